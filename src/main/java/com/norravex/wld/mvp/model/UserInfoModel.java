/*
 * Sends a UserInfoRequest to getUserApi().changeUserInfo and tells the IUserInfoView whether the
 * server accepted it; scheduling is delegated to RxUtils.applySchedulers along with the view.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.UserInfoRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IUserInfoView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

/**
 * 修改用户信息Model
 */

public class UserInfoModel {

    public void changeUserInfo(final BaseActivity activity, UserInfoRequest request, final IUserInfoView iUserInfoView){

        RetrofitHelper
                .getUserApi()
                .changeUserInfo(request)
                .compose(RxUtils.applySchedulers(activity,iUserInfoView))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A false status passes the server message to faildeUserInfo.
                        if (response.isStatus()){
                            iUserInfoView.succesUserInfo();
                        }else {
                            iUserInfoView.faildeUserInfo(response.getMessage());
                        }
                    }

                    // Empty, so a request error produces neither succesUserInfo nor
                    // faildeUserInfo.
                    @Override
                    public void getErrorMessge(String msg) {
                    }
                });
    }
}
