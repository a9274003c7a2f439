/*
 * Cancel outcome callbacks: success carries nothing, and failure carries a message string.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface ICancelTaskView extends IBaseView{
    void succesCancel();
    void failedCancel(String message);
}
