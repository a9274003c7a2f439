/*
 * Two independent outcome pairs: auth, whose failure gives a message, and MakerResponse loading,
 * whose failure gives none.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.MakerResponse;

public interface IAuthView extends IBaseView {
    void succesAuth();
    void failedAuth(String message);
    void failedMakerInfo();
    void  succesMakerInfo(MakerResponse makerResponse);
}
