/*
 * Close-task outcome: success with no data, or failure with a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface ICloseTaskView extends IBaseView {
    void succesCloseTask();
    void failedCloseTaks(String message);
}
