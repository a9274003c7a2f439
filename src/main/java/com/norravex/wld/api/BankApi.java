/*
 * Retrofit declarations for the bank catalogue, the user's bank cards and cash withdrawals. Paged
 * lists take page and size as query parameters, and card lookups take a free-form map whose
 * entries each become one query parameter.
 */
package com.norravex.wld.api;

import com.norravex.wld.beans.request.AddBankCardRequest;
import com.norravex.wld.beans.request.DeleteBankCardRequest;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.beans.response.BankResponse;
import com.norravex.wld.beans.response.BankStatusResponse;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.WithdrawDepositListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BankApi {
    @GET("api/bank/basic")
    Observable<BaseResponse<List<BankResponse>>> bankList(@Query("page") int page, @Query("size") int size);

    @GET("api/bank")
    Observable<BaseResponse<List<BankCardResponse>>> bankCardList(@QueryMap Map<String,String> maps);

    @POST("api/bank")
    Observable<BaseResponse<BankCardResponse>> addBankCard(@Body AddBankCardRequest addBankCardRequest);

    @GET("api/bank/single")
    Observable<BaseResponse<BankStatusResponse>> bankCardStatus(@QueryMap Map<String,String> maps);

    /**
     * Removal is a PUT to set_state carrying the request bean, not an HTTP DELETE.
     */
    @PUT("api/bank/set_state")
    Observable<BaseResponse> deleteBankCard(@Body DeleteBankCardRequest deleteBankCardRequest);

    /**
     * Same path and request type as addBankCard; only the HTTP method tells the two calls apart.
     */
    @PUT("api/bank")
    Observable<BaseResponse> changeBankCard(@Body AddBankCardRequest addBankCardRequest);

    @GET("app/cash")
    Observable<BaseResponse<List<WithdrawDepositListResponse>>> withdrawDepositList(@Query("page") int page, @Query("size") int size);

    /**
     * The amount travels as a query string parameter rather than a body, and the payload is read
     * as a Double.
     */
    @POST("app/cash")
    Observable<BaseResponse<Double>> withdrawDeposit(@Query("amount")String amount);
}
