/*
 * Pages through getWldApi().getDemandList for an IWorkView, using filters the caller puts in a
 * map. The page field persists between calls, so each load-more asks for the page after the last
 * full one. The request runs on io, results arrive on the main thread and the stream is bound to
 * the activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IWorkView;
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
import java.util.Map;

/**
 * 工作列表
 */

public class WorkModel {
    /**
     * Holds the page number for getDemandList. Each page has 20 items.
     */
    private int page = 1;

    public void getTaskList(final BaseActivity activity, final Map<String,String> map, final boolean isRefresh, final boolean isFirst, final IWorkView listener){
        // A refresh or first load restarts at page 1; the caller supplies isFirst, and this class
        // keeps no flag of its own.
        if(isRefresh|isFirst) page = 1;
        // Writes page and size into the caller's own map, so after the call that map holds these
        // keys, overwritten again on the next call.
        map.put("page",""+page);
        map.put("size","20");
        RetrofitHelper
                .getWldApi()
                .getDemandList(map)
                .compose(activity.<BaseResponse<List<DemandResponse>>>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseResponse<List<DemandResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DemandResponse>> response) {
                        if (response.isStatus()){
                            if (response.getData() != null && response.getData().size() > 0){
                                // page is still the page just requested, so 1 replaces the list
                                // and any other value appends to it.
                                if (page == 1) listener.loadData(response.getData());
                                else listener.loadMoreData(response.getData());
                                // Fewer than 20 items means the last page. page grows only
                                // after a full page, for example from 2 to 3.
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
                            // A false status becomes an error state on first load or refresh, else
                            // only ends load-more; the toast shows in both cases.
                            if (isFirst|isRefresh) listener.setError(response.getMessage());
                            else listener.loadMoreComplete();
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Tests only isFirst, so a refresh failing after data was shown ends with
                        // loadMoreComplete.
                        if(isFirst){
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
