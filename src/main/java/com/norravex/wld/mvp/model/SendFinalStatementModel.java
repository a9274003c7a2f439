/*
 * Loads the outgoing final statement list page by page, following the incoming list's flow but
 * calling orderListOut. The caller passes isFirst and isRefresh on each call, and the instance
 * keeps only the page number. A first load or refresh starts at page 1 and replaces the rows. A
 * full page advances the page, and a short or empty page ends paging. dismissRefresh follows each
 * request once it terminates.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IFinalStatementView;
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
 * Paged outgoing statement list. page carries over between calls on the same instance.
 */
public class SendFinalStatementModel{

    /**
     * Next page to request; a first load or refresh resets it, and only a full page advances it.
     */
    private int page = 1;

    public void getSendFinalStatement(BaseActivity baseActivity, String input, boolean isRefresh, final boolean isFirst, final IFinalStatementView listener){
        if (isRefresh | isFirst) {
            page = 1;
        }
        RetrofitHelper.getWldApi().orderListOut(input,page,Constant.DEFUALT_SIZE)
                .compose(baseActivity.<BaseResponse<List<FinalStatementResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<FinalStatementResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<FinalStatementResponse>> response) {
                        if (response.isStatus()) {
                            if (response.getData() != null && response.getData().size() > 0) {

                                // After a reset, page is still 1 here, so the rows replace the
                                // list; on later pages they are appended.
                                if (page == 1) {
                                    listener.loadData(response.getData());
                                } else {
                                    listener.loadMoreData(response.getData());
                                }
                                // For example, 20 rows move page from 1 to 2, while 12 rows
                                // leave it and signal that no more pages exist.
                                if (response.getData().size() < Constant.DEFUALT_SIZE) {
                                    listener.loadNoMore(true);
                                } else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // With empty data, a first load or refresh shows the empty state
                                // and load-more closes its footer; paging stops in both cases.
                                if (isFirst | isRefresh) {
                                    listener.setNodata();
                                } else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A false status shows setError only for a first load or refresh and
                            // toasts the server message either way.
                            if (isFirst | isRefresh) {
                                listener.setError(response.getMessage());
                            } else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        // Only isFirst is checked, so an error while refreshing rows that are
                        // already loaded ends with loadMoreComplete.
                        if (isFirst) {
                            listener.setError(errorMsg);
                        } else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
