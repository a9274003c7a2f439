/*
 * Upload outcome, where both the success and the failure callbacks carry a message string.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;

public interface IUploadPicturesView extends IBaseView{
    void succesUpload(String message);
    void faildeUpload(String message);
}
