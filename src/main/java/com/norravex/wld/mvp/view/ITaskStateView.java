/*
 * Task state outcome: success with no data, and failure with a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface ITaskStateView extends IBaseView{
    void succesTaskState();
    void failedTaskState(String message);
}
