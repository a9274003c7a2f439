/*
 * Reads task lists from getWldApi().getTaskList, built from a map of page, size and, for search, a
 * key, for three views. getTaskList pages through the full list for an ITaskView using the page
 * field, getHomeTaskList fetches a single page of 3 for the home screen, and searchTask fetches
 * one page of up to 100 matches for a key. Each call runs the request on io, delivers on the main
 * thread and is bound to the activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IHomeTaskView;
import com.norravex.wld.mvp.view.ISearchTaskView;
import com.norravex.wld.mvp.view.ITaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表页面及首页尚未接单的任务列表
 */

public class TaskModel {
    /**
     * Holds the page number for getTaskList. Each page has 20 items.
     */
    private int page = 1;
    /**
     * Read and cleared only by getHomeTaskList, so home progress shows until the first response of
     * any kind; getTaskList's isFirst parameter hides this field inside that method.
     */
    private Boolean isFirst = true;

    public void getTaskList(final BaseActivity activity, final boolean isRefresh, final boolean isFirst, final ITaskView listener){
        // Either a refresh or a first load restarts at page 1; the caller decides isFirst, since
        // this method never changes it.
        if(isRefresh|isFirst) page = 1;
        Map<String,String> map = new HashMap<>();
        map.put("page",""+page);
        map.put("size","20");
        RetrofitHelper
                .getWldApi()
                .getTaskList(map)
                .compose(activity.<BaseResponse<List<DemandResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Shows loading only when the caller marks this as the first load; the
                        // later subscribeOn(mainThread) runs this on the main thread while the
                        // request runs on io.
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
                                // page is still the page just requested, so 1 means the list is
                                // replaced and any other value appends.
                                if (page == 1) listener.loadData(response.getData());
                                else listener.loadMoreData(response.getData());
                                // Fewer than 20 items means the last page. page grows only
                                // after a full page, for example from 1 to 2 after 20 items.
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
                    public void getErrorMessge(String msg) {
                        // Uses the isFirst parameter only, so a failed refresh after a first load
                        // ends with loadMoreComplete.
                        if(isFirst){
                            listener.setError(msg);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }

    public void getHomeTaskList(final BaseActivity activity, final boolean isRefresh, final IHomeTaskView listener){
        Map<String,String> map = new HashMap<>();
        // Always page 1 with size 3 and no paging state, so every call asks for the same first
        // three tasks.
        map.put("page",""+1);
        map.put("size","3");
        RetrofitHelper
                .getWldApi()
                .getTaskList(map)
                .compose(activity.<BaseResponse<List<DemandResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Reads the field, so progress appears only until some response has
                        // arrived once; an error alone leaves it true.
                        if(isFirst){
                            listener.showProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.hideProgress();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<DemandResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DemandResponse>> response) {
                        // Set before checking status, so even a failed or empty response stops
                        // later calls from showing progress.
                        isFirst=false;
                        // A false status, null data and an empty list all go to failedTask, as
                        // does a request error below.
                        if (response.isStatus()&&response.getData()!=null&&response.getData().size()>0) {
                            listener.succesTask(response.getData());
                        }else listener.failedTask();
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        listener.failedTask();
                    }
                });
    }

    public void searchTask(final BaseActivity activity, String key, final ISearchTaskView listener){
        Map<String,String> map = new HashMap<>();
        map.put("page",""+1);
        // One page of up to 100 results for the key, with no load-more.
        map.put("size","100");
        map.put("key",key);
        RetrofitHelper
                .getWldApi()
                .getTaskList(map)
                .compose(activity.<BaseResponse<List<DemandResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Unlike the list calls, loading is shown on every search, and hideLodaing
                        // runs once the request ends.
                        listener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.hideLodaing();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<DemandResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DemandResponse>> response) {
                        // Three outcomes: results go to loadData, a true status with no items to
                        // noData, and a false status's message to errorData.
                        if (response.isStatus()){
                            if (response.getData() != null && response.getData().size() > 0){
                                listener.loadData(response.getData());
                            }else {
                                listener.noData();
                            }
                        }else {
                            listener.errorData(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        listener.errorData(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps ErrorSubscribe's own onError handling for this
                        // request.
                        super.onError(e);
                    }
                });
    }
}
