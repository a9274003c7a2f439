/*
 * Multipart upload calls that send the action query parameter with each upload; the leading slash
 * makes Retrofit resolve /uploader/ from the host root, dropping any path in the base URL.
 */
package com.norravex.wld.api;

import com.norravex.wld.beans.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileApi {
    @Multipart
    @POST("/uploader/")
    Observable<BaseResponse<List<String>>> uploadImage(@Query("action") String action, @Part List<MultipartBody.Part> filepart);

    /**
     * Takes one part here, where uploadImage takes a list of parts.
     */
    @POST("/uploader/")
    @Multipart
    Observable<BaseResponse<List<String>>> uploadFile(@Query("action") String action, @Part MultipartBody.Part file);
}
