/*
 * Fetches two detail records: the receive details of a task item and the details of a purchase
 * demand. The methods are independent and keep no state. Each reports to its own view as a success
 * callback with the data or a failure callback with a message. taskReceiveInfo leaves threading to
 * RxUtils.applySchedulers, while getDemandInfo builds its chain inline and shows a loading view
 * itself.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.beans.response.TaskReceiveResponse;
import com.norravex.wld.mvp.view.IDemandInfoView;
import com.norravex.wld.mvp.view.IPublisherTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PublisherTaskModel {

    public void taskReceiveInfo(BaseActivity baseActivity, String itemId, final IPublisherTaskView listener) {
        RetrofitHelper.getWldApi().taskReceiveInfo(itemId)
                .compose(RxUtils.<BaseResponse<TaskReceiveResponse>>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse<TaskReceiveResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TaskReceiveResponse> response) {
                        // A true status with null data counts as a failure. A reported error also
                        // goes to failedTaskInfo, so the view sees one failure callback for either
                        // path.
                        if (response.isStatus() && response.getData() != null) {
                            listener.succesTaskInfo(response.getData());
                        } else {
                            listener.failedTaskInfo(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        listener.failedTaskInfo(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getDemandInfo(BaseActivity baseActivity, String purchaseId ,final IDemandInfoView listener){
        // doOnSubscribe sits below subscribeOn(io) with no later subscribeOn, so showLoadView runs
        // on the thread that calls getDemandInfo, before the request is sent. Nothing here hides
        // the load view; the success and failure callbacks are the only signals that it finished.
        RetrofitHelper.getWldApi().getDemandInfo(purchaseId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        listener.showLoadView();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseResponse<DemandInfoResponse>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<DemandInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DemandInfoResponse> response) {
                        if (response.isStatus() && response.getData() != null) {
                            listener.succesDemandInfo(response.getData());
                        }else {
                            listener.failedDemandInfo(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        // Transport errors and server failures share failedDemandInfo, each with
                        // its own message.
                        listener.failedDemandInfo(errorMsg);
                    }
                });
    }
}
