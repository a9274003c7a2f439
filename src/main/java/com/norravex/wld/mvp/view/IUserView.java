/*
 * Delivers a UserInfoResponse through userSucces, or a message through userFailed, to an
 * IBaseView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.UserInfoResponse;

public interface IUserView extends IBaseView{
    void userSucces(UserInfoResponse userInfoResponse);
    void userFailed(String message);

}
