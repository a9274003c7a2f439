/*
 * Pages through withdrawal records from getBankApi().withdrawDepositList for an
 * IWithdrawDepositRecord view. The page and isFirst fields persist between calls on one instance,
 * so each load-more asks for the page after the last full one, and a short or empty page ends the
 * list. The request runs on io, results arrive on the main thread and the stream is bound to the
 * activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.WithdrawDepositListResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IWithdrawDepositRecord;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 提现记录
 */

public class WithdrawDepositRecordModel {
    /**
     * Next page to request; reset to 1 by a refresh.
     */
    private int page = 1;
    /**
     * True until a non-empty page arrives; controls the loading view and whether errors become an
     * error state.
     */
    private boolean isFirst=true;

    public void getWithdrawDepositRecord(final BaseActivity activity, final boolean isRefresh, final IWithdrawDepositRecord listener){
        // A refresh restarts paging but keeps isFirst, so loading is not shown again once data has
        // loaded.
        if(isRefresh) page = 1;
        RetrofitHelper
                .getBankApi()
                .withdrawDepositList(page,Constant.DEFUALT_SIZE)
                .compose(activity.<BaseResponse<List<WithdrawDepositListResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) makes this callback run on the main
                        // thread while the request itself runs on io.
                        if(isFirst){
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<WithdrawDepositListResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<WithdrawDepositListResponse>> response) {
                        if (response.isStatus()){
                            if (response.getData() != null && response.getData().size() > 0){
                                // Cleared only by a non-empty page, so an empty or failed first
                                // load shows loading again on the next call.
                                isFirst = false;
                                if (page == 1) listener.loadData(response.getData());
                                else listener.loadMoreData(response.getData());
                                // Fewer than 20 means the last page. page is left as is, so it
                                // points at the next page only after a full page.
                                if (response.getData().size()<Constant.DEFUALT_SIZE) listener.loadNoMore(true);
                                else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            }else {
                                // Empty data on first load or refresh shows the empty state,
                                // otherwise it only ends load-more; loadNoMore follows either way.
                                if (isFirst|isRefresh) listener.setNodata();
                                else listener.loadMoreComplete();
                                listener.loadNoMore(true);
                            }
                        }else {
                            // A false status becomes an error state on first load or refresh and
                            // otherwise only ends load-more; the toast shows in both cases.
                            if (isFirst|isRefresh) listener.setError(response.getMessage());
                            else listener.loadMoreComplete();
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Checks only isFirst, so a refresh failing after records were shown ends
                        // with loadMoreComplete.
                        if(isFirst){
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
