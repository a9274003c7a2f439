/*
 * Runs the sign-in request and two user-info requests as RxJava chains. Each chain calls the
 * account API, observes on the Android main thread and is composed with the activity's
 * bindToLifecycle. Results reach the screen only through view callbacks, and no state is kept
 * between calls. userInfo and getUserInfo send the same request. userInfo hides progress after a
 * response or a reported error. getUserInfo never touches progress and turns errors into
 * userFailed.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.LoginRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.LoginResponse;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.mvp.view.ILoginView;
import com.norravex.wld.mvp.view.IUserView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginModel {
    //登录接口
    public void login(BaseActivity activity, LoginRequest requst, final ILoginView iLoginView) {
        // Subscribes the request on io. No subscribeOn sits below doOnSubscribe, so showProgress
        // runs on the thread that calls login, before the request is sent.
        RetrofitHelper.getAccountApi().login(requst).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        iLoginView.showProgress();
                    }
                }).compose(activity.<BaseResponse<LoginResponse>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        // Success needs both a true status and non-null data. A true status with
                        // null data counts as a failure and passes the server message. Only the
                        // failure paths hide progress, so after loginSucces the view dismisses it
                        // itself.
                        if (response.isStatus() && response.getData() != null) {
                            iLoginView.loginSucces(response.getData());
                        } else {
                            iLoginView.hideProgress();
                            iLoginView.loginFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        // A reported error only hides progress; loginFailed is not called, so the
                        // view gets no message on this path.
                        iLoginView.hideProgress();
                    }
                });
    }

    //获取用户信息，结束后隐藏进度
    public void userInfo(BaseActivity activity, final IUserView iLoginView) {
        // Shows no progress itself; it only hides it, after userSucces or userFailed and on a
        // reported error.
        RetrofitHelper.getAccountApi().userInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseResponse<UserInfoResponse>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {

                        if (response.isStatus() && response.getData() != null) {
                            iLoginView.userSucces(response.getData());
                        } else {
                            iLoginView.userFailed(response.getMessage());
                        }
                        // Runs after the result callback, so the view still has progress visible
                        // while handling userSucces or userFailed.
                        iLoginView.hideProgress();
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        iLoginView.hideProgress();
                    }
                });
    }


    //获取用户信息，请求出错时回调失败
    public void getUserInfo(BaseActivity activity, final IUserView iLoginView) {
        RetrofitHelper.getAccountApi().userInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseResponse<UserInfoResponse>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {

                        if (response.isStatus() && response.getData() != null) {
                            iLoginView.userSucces(response.getData());
                        } else {
                            iLoginView.userFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        // Unlike userInfo, a reported error becomes userFailed with an empty
                        // string instead of errorMsg, and progress is left alone.
                        iLoginView.userFailed("");
                    }
                });
    }
}
