/*
 * Retrofit declarations for the employee account endpoints: login, registration, third-party
 * registration, password change, profile lookup and sending a verification code. Each call returns
 * a cold RxJava Observable, so no request goes out until it is subscribed, and each subscription
 * sends its own request.
 */
package com.norravex.wld.api;

import com.norravex.wld.beans.request.ChangePsdRequest;
import com.norravex.wld.beans.request.LoginRequest;
import com.norravex.wld.beans.request.RegisterPlatformRequest;
import com.norravex.wld.beans.request.RegisterRequest;
import com.norravex.wld.beans.request.SendCodeRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.LoginResponse;
import com.norravex.wld.beans.response.UserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AccountApi {
    /**
     * The request bean is written as the body by the converter on the Retrofit instance, and the
     * payload is parsed into LoginResponse.
     */
    @POST("app/employee/login")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginRequest loginRequest);

    @POST("app/employee/register")
    Observable<BaseResponse> register(@Body RegisterRequest registerRequest);
    //第三方注册
    @POST("api/third")
    Observable<BaseResponse> registerPlatform(@Body RegisterPlatformRequest registerPlatformRequest);

    //修改密码
    @PUT("app/employee/password/edit")
    Observable<BaseResponse> changePsd(@Body ChangePsdRequest changePsdRequest);
    //获取用户信息
    @GET("app/employee/detail")
    Observable<BaseResponse<UserInfoResponse>> userInfo();
    //获取验证码
    @POST("app/employee/vcode/send")
    Observable<BaseResponse> sendCode(@Body SendCodeRequest sendCodeRequest);
}
