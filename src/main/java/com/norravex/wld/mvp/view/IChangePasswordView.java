/*
 * Generic outcome pair: succes takes no data, and failde takes a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

/**
 * 忘记密码页面接口
 */
public interface IChangePasswordView extends IBaseView{
    void succes();
    void failde(String message);
}
