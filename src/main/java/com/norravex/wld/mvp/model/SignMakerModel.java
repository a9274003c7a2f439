/*
 * Loads a paged list from getWldApi().signsquery for an ISignMakerView, sending the address, the
 * fixed value 3, the bitwis array, the current page and Constant.DEFUALT_SIZE. The page and
 * isFirst fields persist between calls on one instance, so repeated calls walk through pages until
 * a short or empty page ends the list. The request runs on the io scheduler, results arrive on the
 * main thread, and the stream is tied to the activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.SignMakerResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.ISignMakerView;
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
 * 签契人Model
 */

public class SignMakerModel {
    /**
     * Next page to request: starts at 1, goes back to 1 on a refresh and moves on only after a
     * full page arrives.
     */
    private int page = 1;
    /**
     * True until the first non-empty page arrives; while true, the loading view is shown on
     * subscribe and request errors go to setError instead of loadMoreComplete.
     */
    private boolean isFirst = true;
    private int[] bitwis = new int[]{2};

    public void getSignMakerList(final BaseActivity activity, String address, final boolean isRefresh, final ISignMakerView listener){
        if (isRefresh) page = 1;
        RetrofitHelper
                .getWldApi()
                .signsquery(address, 3,bitwis, page, Constant.DEFUALT_SIZE)
                .compose(activity.<BaseResponse<List<SignMakerResponse>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The later subscribeOn(mainThread) makes the subscription, and so this
                        // call, run on the main thread, while the request itself still runs on io.
                        if (isFirst) listener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<List<SignMakerResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SignMakerResponse>> response) {
                        if (response.isStatus()) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                isFirst = false;
                                if (page == 1) listener.loadData(response.getData());
                                else listener.loadMoreData(response.getData());
                                // Example: page 1 comes back full, so page becomes 2 and the next
                                // non-refresh call sends page 2, whose items go to loadMoreData; a
                                // shorter page calls loadNoMore and leaves page unchanged.
                                if (response.getData().size()<Constant.DEFUALT_SIZE) listener.loadNoMore(true);
                                else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty page on first load or refresh shows the empty state;
                                // during load-more it only ends the load-more. Either way no more
                                // pages are offered. The single | gives the same result as ||
                                // here.
                                if (isFirst|isRefresh) listener.setNodata();
                                else listener.loadMoreComplete();
                                listener.loadNoMore(true);
                            }
                        } else {
                            if (isFirst|isRefresh) listener.setError(response.getMessage());
                            else listener.loadMoreComplete();
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        // Tests only isFirst, so a refresh that fails after data was shown ends
                        // with loadMoreComplete rather than setError.
                        if (isFirst) listener.setError(msg);
                        else listener.loadMoreComplete();
                    }
                });
    }
}
