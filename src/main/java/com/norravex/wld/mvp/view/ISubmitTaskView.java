/*
 * Submit outcome: success with no data, or failure with a message.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface ISubmitTaskView extends IBaseView {
   void succesSubmit();
    void failedSubmit(String message);
}
