/*
 * Outcome of setting a task state: success with no data, or a failure message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

/**
 * 结算方式页面
 */
public interface ISettleTaskView extends IBaseView {
    void setTaskStateSucces();
    void faildeSetTask(String message);
}
