/*
 * Sends four account requests that share one register view: a verification code, a registration, a
 * password reset and a mobile number change. Each method posts its request object and wraps the
 * call with RxUtils.applySchedulers. It then maps the status flag to the matching success or
 * failure callback on the view. Every failure callback receives the server's message from the
 * response. No state is kept between calls.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.ChangeMobileRequest;
import com.norravex.wld.beans.request.RegisterRequest;
import com.norravex.wld.beans.request.ResetPassWordRequest;
import com.norravex.wld.beans.request.SendCodeRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IRegisterView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class RegisterModel {

    public void sendCode(BaseActivity baseActivity, SendCodeRequest request, final IRegisterView iRegisterView) {
        // The server message goes to the view in both outcomes, so even a successful send shows
        // the text the server returned.
        RetrofitHelper.getAccountApi().sendCode(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, iRegisterView))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A true status alone means success; the response data is never read.
                        if (response.isStatus()) {
                            iRegisterView.succesSendCode(response.getMessage());
                        } else {
                            iRegisterView.failedSendCode(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }

    public void toRegister(BaseActivity baseActivity, RegisterRequest request, final IRegisterView iRegisterView) {
        // Registration and code sending go to the account API, while the password and mobile
        // changes below go to the user API.
        RetrofitHelper.getAccountApi().register(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, iRegisterView))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()) {
                            iRegisterView.succesRegister();
                        } else {
                            iRegisterView.failedRegister(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }


    public void resetPsd(BaseActivity baseActivity, ResetPassWordRequest request, final IRegisterView iRegisterView) {
        // Success carries no data or message; only the status flag picks the callback.
        RetrofitHelper.getUserApi().resetPassWord(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, iRegisterView))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()) {
                            iRegisterView.succesResetPsd();
                        } else {
                            iRegisterView.failedResetPsd(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }

    public void resetMobile(BaseActivity baseActivity, ChangeMobileRequest request, final IRegisterView iRegisterView) {
        // Same shape as resetPsd, with the change-mobile request and its own pair of callbacks.
        RetrofitHelper.getUserApi().changeMobile(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, iRegisterView))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()) {
                            iRegisterView.succesResetMobile();
                        } else {
                            iRegisterView.failedResetMobile(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }
}
