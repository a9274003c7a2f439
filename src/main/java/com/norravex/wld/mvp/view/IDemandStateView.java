/*
 * Outcome pair for a demand state change, where only the failure passes a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

/**
 * 发布改变需求详情页面接口
 */
public interface IDemandStateView extends IBaseView{
    void succesDemandState();
    void failedDemandState(String message);
}
