/*
 * Retrofit declarations for messages, the employee profile, maker details, mobile number change
 * and password reset. The list call is paged by page and size, and each {id} path takes a string
 * that Retrofit URL-encodes before substituting it.
 */
package com.norravex.wld.api;

import com.norravex.wld.beans.request.ChangeMobileRequest;
import com.norravex.wld.beans.request.ResetPassWordRequest;
import com.norravex.wld.beans.request.UserInfoRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.MakerResponse;
import com.norravex.wld.beans.response.MessageResponse;
import com.norravex.wld.beans.response.UserInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * The payload is a single Integer.
     */
    @GET("app/message/GetNotReadModel")
    Observable<BaseResponse<Integer>> messageCount();

    @GET("app/message")
    Observable<BaseResponse<List<MessageResponse>>> messageList(@Query("page") int page, @Query("size") int size);

    @PUT("app/employee")
    Observable<BaseResponse> changeUserInfo(@Body UserInfoRequest userInfoRequest);

    /**
     * Same GET path as getMakerInfo; this one parses the payload as UserInfoResponse and the other
     * as MakerResponse, so the two differ only in which fields are read from the reply.
     */
    @GET("app/maker/{id}")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Path("id") String id);

    @GET("app/maker/{id}")
    Observable<BaseResponse<MakerResponse>> getMakerInfo(@Path("id") String id);

    @PUT("api/user/mobile")
    Observable<BaseResponse> changeMobile(@Body ChangeMobileRequest changeMobileRequest);

    //重置密码
    @PUT("app/employee/password/reset")
    Observable<BaseResponse> resetPassWord(@Body ResetPassWordRequest resetPassWordRequest);

}
