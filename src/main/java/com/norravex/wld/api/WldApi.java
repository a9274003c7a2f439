/*
 * Retrofit declarations for the demand and task workflow: listing and viewing demands, taking and
 * cancelling tasks, install results, order settlement, maker authentication, shops, devices,
 * statistics, notices, categories and sign-ups. Several calls share one path and method but differ
 * in bean type, for example orderListIn and settleTaskList both GET app/order/task/in and differ
 * only in the query keys sent and the payload type read. Array query values, such as bitwises in
 * signsquery, go out as one repeated parameter per element.
 */
package com.norravex.wld.api;

import com.norravex.wld.beans.request.AuthRequest;
import com.norravex.wld.beans.request.CategoryListRequest;
import com.norravex.wld.beans.request.CommitInstallTaskRequset;
import com.norravex.wld.beans.request.CommitNotInstallTaskRequest;
import com.norravex.wld.beans.request.InstallRequest;
import com.norravex.wld.beans.request.NotInstallRequest;
import com.norravex.wld.beans.request.ReceivedTaskRequst;
import com.norravex.wld.beans.request.SettleAccountsRequset;
import com.norravex.wld.beans.request.SubmitTaskRequest;
import com.norravex.wld.beans.request.TaskStateRequest;
import com.norravex.wld.beans.response.ADResponse;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.CategoryRespone;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.beans.response.EquipmentResponse;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.beans.response.SettleTaskResponse;
import com.norravex.wld.beans.response.SignMakerResponse;
import com.norravex.wld.beans.response.StatisticsResponse;
import com.norravex.wld.beans.response.TaskReceiveResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WldApi {
    /**
     * The caller builds the filter map; each entry becomes one query parameter on app/demand,
     * while getDemandList sends the same kind of map to app/demand/all.
     */
    @GET("app/demand")
    Observable<BaseResponse<List<DemandResponse>>> getTaskList(@QueryMap Map<String,String> maps);
    @GET("app/demand/all")
    Observable<BaseResponse<List<DemandResponse>>> getDemandList(@QueryMap Map<String,String> maps);
    /**
     * The id is URL-encoded and substituted into the path.
     */
    @GET("app/demand/{id}")
    Observable<BaseResponse<DemandInfoResponse>> getDemandInfo(@Path("id")String id);
    //设置需求状态
    @PUT("app/demand/set_state")
    Observable<BaseResponse> setDemandState(@Query("id") String id,@Query("state") int state);
    //提交任务
    @POST("app/demand/task")
    Observable<BaseResponse> receivedTask(@Body ReceivedTaskRequst receivedTaskRequst);

    //需求断流
    @PUT("app/demand/cancel/{id}")
    Observable<BaseResponse> cancelTask(@Path("id")String id);

    //安装任务详情
    @GET("app/install/detail")
    Observable<BaseResponse<InstallTaskInfoRespon>> getInstallTaskInfo(@Query("demandId") String demandId);

    /**
     * Sends id and state inside a body bean to order/task, whereas setTaskState below sends them
     * as query parameters to demand/task.
     */
    @PUT("app/order/task/set_state")
    Observable<BaseResponse> setTakeState(@Body TaskStateRequest taskStateRequest);

    /**
     * Same PUT path as the four-argument overload further down; Retrofit leaves out query
     * parameters whose value is null, so that overload called with null finishDesc and
     * finishVoucher sends the same request as this one.
     */
    @PUT("app/demand/task/set_state")
    Observable<BaseResponse> setTaskState(@Query("id")String id,@Query("state")int state);

    //支付
    @PUT("app/pay/under")
    Observable<BaseResponse> payOrder(@Query("demandId")String demandId,@Query("payDesc")String payDesc);

    /**
     * PUT app/install is declared again as submitInstall with an InstallRequest body; the two
     * differ only in which bean is serialized.
     */
    @PUT("app/install")
    Observable<BaseResponse> commitInstallTask(@Body CommitInstallTaskRequset commitInstallTaskRequset);

    /**
     * PUT app/install/not_installed is declared twice, here with NotInstallRequest and next with
     * CommitNotInstallTaskRequest.
     */
    @PUT("app/install/not_installed")
    Observable<BaseResponse> notInstall(@Body NotInstallRequest notInstallRequest);

    @PUT("app/install/not_installed")
    Observable<BaseResponse> commitNotInstallTask(@Body CommitNotInstallTaskRequest commitNotInstallTaskRequest);

    @PUT("app/install")
    Observable<BaseResponse> submitInstall(@Body InstallRequest installRequest);

    //未下单或者已下单整场入账列表
    @GET("app/order/task/in")
    Observable<BaseResponse<List<FinalStatementResponse>>> orderListIn(@Query("state")String state, @Query("page") int page, @Query("size") int size);
    //已下单并且以上账列表
    @GET("app/order/task/out")
    Observable<BaseResponse<List<FinalStatementResponse>>> orderListOut(@Query("state")String state,@Query("page") int page, @Query("size") int size);
    //结算订单任务
    @GET("app/order/task/in")
    Observable<BaseResponse<List<SettleTaskResponse>>> settleTaskList(@Query("demandId")String demandId, @Query("page") int page, @Query("size") int size);
    //设置小票
    @PUT("app/order/task/ticket")
    Observable<BaseResponse> setTakeTicket(@Query("id")String id, @Query("files")String files);
    /**
     * Posts the settlement bean to app/order; the response payload is left untyped.
     */
    @POST("app/order")
    Observable<BaseResponse> settleAccounts(@Body SettleAccountsRequset settleAccountsRequset);

    /**
     * Creates the maker record by POST to app/maker; changeMakerInfo below sends the same
     * AuthRequest shape with PUT and the id in the path.
     */
    @POST("app/maker")
    Observable<BaseResponse> toAuth(@Body AuthRequest authRequest);

    @PUT("app/maker/{id}")
    Observable<BaseResponse> changeMakerInfo(@Path("id") String id,@Body AuthRequest authRequest);
    //服务机构列表
    @GET("app/install/shop")
    Observable<BaseResponse<OrganizationResponse>> shopList(@Query("devicetype") String devicetype, @Query("page") int page, @Query("size") int size,@Query("name") String name);
    //设备列表
    @GET("app/install/device")
    Observable<BaseResponse<List<EquipmentResponse>>> equipmentList(@Query("devicetype") String devicetype,@Query("page") int page, @Query("size") int size);
    //判断校验码是否连接
    @GET("app/install/device/check/{code}")
    Observable<BaseResponse<String>> isOnline(@Path("code") String code);
    //统计
    @GET("app/makerStatistics/statistics")
    Observable<BaseResponse<StatisticsResponse>> getStatistics();
    //任务接单信息
    @GET("app/demand/task/receive")
    Observable<BaseResponse<TaskReceiveResponse>> taskReceiveInfo(@Query("demandId")String id);
    //设置任务状态
    @PUT("app/demand/task/set_state")
    Observable<BaseResponse> setTaskState(@Query("id")String id, @Query("state")int state, @Query("finishDesc")String finishDesc, @Query("finishVoucher")String finishVoucher);
    //广告详情
    @GET("app/notice")
    Observable<BaseResponse<List<ADResponse>>> getADInfo(@Query("insideCode")String insideCode, @Query("page") int page, @Query("size") int size);
    //产品分类
    @POST("app/category/list")
    Observable<BaseResponse<List<CategoryRespone>>> categoryList(@Body CategoryListRequest categoryListRequest);
    //报名师傅列表
    @GET("app/maker/signsquery")
    Observable<BaseResponse<List<SignMakerResponse>>> signsquery(@Query("amakerid")String id, @Query("active")int active, @Query("bitwises")int[]bitwises,@Query("page") int page, @Query("size") int size);
    //提交需求任务
    @POST("app/demand")
    Observable<BaseResponse> submitTask(@Body SubmitTaskRequest submitTaskRequest);
}
