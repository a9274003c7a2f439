/*
 * Loads one install task's details by id and sends the follow-up requests for it: an
 * InstallRequest, a NotInstallRequest, an online check and a cancel. Each method makes a single
 * network call, and the response status picks a success or a failure callback. getInstallTaskInfo
 * sets up its own threading and lifecycle, while the other methods compose RxUtils.applySchedulers
 * with the activity and the view. cancleTask reports to an ICancelTaskView and the rest report to
 * an InstallTaskView.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.InstallRequest;
import com.norravex.wld.beans.request.NotInstallRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.mvp.view.ICancelTaskView;
import com.norravex.wld.mvp.view.InstallTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InstallTaskModel {
    /**
     * The request runs on io, and results arrive on the main thread bound to the activity's
     * lifecycle.
     */
    public void getInstallTaskInfo(BaseActivity activity, String id, final InstallTaskView listener){
        RetrofitHelper.getWldApi()
                .getInstallTaskInfo(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No subscribeOn follows this step, so showLoadView runs on the thread that
                    // called getInstallTaskInfo, before the request starts.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        listener.showLoadView();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<InstallTaskInfoRespon>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        // Errors and unsuccessful responses both end in fialed, with the error
                        // text or the server message.
                        listener.fialed(msg);
                    }

                    @Override
                    public void onNext(BaseResponse<InstallTaskInfoRespon> installTaskInfoResponBaseResponse) {
                        // A true status with no data counts as a failure, so succes never receives
                        // null.
                        if (installTaskInfoResponBaseResponse.isStatus()&&installTaskInfoResponBaseResponse.getData()!=null){
                            listener.succes(installTaskInfoResponBaseResponse.getData());
                        }else{
                            listener.fialed(installTaskInfoResponBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts the InstallRequest. Status alone picks succesSubmit, or failedSubmit with the server
     * message.
     */
    public void submitInstall(BaseActivity activity, InstallRequest installRequest, final InstallTaskView listener){
        RetrofitHelper.getWldApi()
                .submitInstall(installRequest)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()){
                            listener.succesSubmit();
                        }else{
                            listener.failedSubmit(baseResponse.getMessage());
                        }
                    }
                });

    }

    /**
     * Reports through the same succesSubmit and failedSubmit callbacks as submitInstall, so the
     * view handles the outcomes of both requests in the same way.
     */
    public void notInstall(BaseActivity activity, NotInstallRequest notInstallRequest, final InstallTaskView listener){
        RetrofitHelper.getWldApi()
                .notInstall(notInstallRequest)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()){
                            listener.succesSubmit();
                        }else{
                            listener.failedSubmit(baseResponse.getMessage());
                        }
                    }
                });

    }

    /**
     * Asks isOnline about the id and judges the answer by its returned text as well as its status.
     */
    public void check(BaseActivity activity, String id, final InstallTaskView listener){
        RetrofitHelper.getWldApi()
                .isOnline(id)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse<String>>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> booleanBaseResponse) {
                        // The check passes only with a true status and non-null data that differs
                        // from the fixed string literal. Example: a true status with null data, or
                        // with data equal to that string, calls failedCheck with the server
                        // message.
                        if (booleanBaseResponse.isStatus()&&booleanBaseResponse.getData()!=null&&!booleanBaseResponse.getData().equals("未上线")){
                            listener.succesCheck();
                        }else{
                            listener.failedCheck(booleanBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the id to cancelTask and reports to an ICancelTaskView. Status alone decides, and
     * failedCancel receives the server message.
     */
    public void cancleTask(BaseActivity activity, String id, final ICancelTaskView listener){
        RetrofitHelper.getWldApi()
                .cancelTask(id)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse booleanBaseResponse) {
                        if (booleanBaseResponse.isStatus()){
                            listener.succesCancel();
                        }else{
                            listener.failedCancel(booleanBaseResponse.getMessage());
                        }
                    }
                });
    }
}
