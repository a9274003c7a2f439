/*
 * Loads the incoming final statement list page by page and updates a task's state from the same
 * view. Unlike the organization list, the caller passes the first-load flag on every call, and
 * only the page number is kept in the instance. A first load or refresh starts at page 1 and
 * replaces the rows. A full page advances the page for the next call, and a short or empty page
 * ends paging. setTaskState is a separate one-shot request wrapped by RxUtils.applySchedulers.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.TaskStateRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IFinalStatementView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;
import com.norravex.wld.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged incoming statement list. page carries over between calls on the same instance.
 */
public class ReceiveFinalStatementModel {
    /**
     * Next page to request; only a full page moves it forward.
     */
    private int page = 1;

    public void getReceiveFinalStatement(BaseActivity baseActivity, String input, boolean isRefresh, final boolean isFirst, final IFinalStatementView listener) {
        // Either flag restarts at page 1, so a first load on a reused instance does not continue
        // from an earlier page.
        if (isRefresh | isFirst) {
            page = 1;
        }
        RetrofitHelper.getWldApi().orderListIn(input, page, Constant.DEFUALT_SIZE)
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
                            // Here the data is the row list itself, not a wrapper holding a list.
                            if (response.getData() != null && response.getData().size() > 0) {

                                // page is still 1 after a refresh or first load, so the list
                                // is replaced; otherwise rows are appended.
                                if (page == 1) {
                                    listener.loadData(response.getData());
                                } else {
                                    listener.loadMoreData(response.getData());
                                }
                                // With 20 rows, page goes from 1 to 2. With 7 rows it stays
                                // put and loadNoMore(true) ends paging.
                                if (response.getData().size() < Constant.DEFUALT_SIZE) {
                                    listener.loadNoMore(true);
                                } else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // With no rows, a first load or refresh shows the empty state and
                                // load-more only closes its footer; either way paging stops.
                                if (isFirst | isRefresh) {
                                    listener.setNodata();
                                } else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A false status splits the same way with setError and also toasts the
                            // server message.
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
                        // Only isFirst is checked, so a failed refresh that is not a first load
                        // gets loadMoreComplete instead of setError.
                        if (isFirst) {
                            listener.setError(errorMsg);
                        } else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Posts the new task state and reports succesSetTaskState or the server message through the
     * same statement view.
     */
    public void setTaskState(BaseActivity baseActivity, TaskStateRequest request, final IFinalStatementView listener) {
        RetrofitHelper.getWldApi().setTakeState(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()) {
                            listener.succesSetTaskState();
                        } else {
                            listener.failedSetTaskState(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }

}
