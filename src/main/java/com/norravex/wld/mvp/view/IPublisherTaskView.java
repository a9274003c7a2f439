/*
 * Delivers a task's TaskReceiveResponse, or a failure message, to an IBaseView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.TaskReceiveResponse;

public interface IPublisherTaskView extends IBaseView {
    void succesTaskInfo(TaskReceiveResponse taskReceiveResponse);
    void failedTaskInfo(String message);
}
