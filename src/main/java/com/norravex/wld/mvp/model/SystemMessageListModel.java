/*
 * Serves two views from getUserApi(): a paged system message list and a message count.
 * getSystemMessageList keeps page and isFirst in fields so repeated calls on one instance continue
 * after the last full page, while getMessageCount keeps no state. Both run the request on io,
 * deliver on the main thread and tie the stream to the activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.MessageResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IMessageCountView;
import com.norravex.wld.mvp.view.ISystemMessageListView;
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
 * 消息Model
 */

public class SystemMessageListModel {
    /**
     * Next page to request; reset to 1 by a refresh and advanced only after a full page.
     */
    private int page = 1;
    /**
     * True until a non-empty page arrives; decides whether loading is shown and whether errors
     * become an error state.
     */
    private boolean isFirst=true;

    public void getSystemMessageList(final BaseActivity activity, final boolean isRefresh, final ISystemMessageListView listener){
        // A refresh restarts at page 1 but leaves isFirst alone, so loading appears only before
        // data has ever loaded.
        if(isRefresh) page = 1;
        RetrofitHelper
                .getUserApi()
                .messageList(page,Constant.DEFUALT_SIZE)
                .compose(activity.<BaseResponse<List<MessageResponse>>>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseResponse<List<MessageResponse>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MessageResponse>> response) {
                        if (response.isStatus()){
                            if (response.getData() != null && response.getData().size() > 0){
                                // Cleared only by a non-empty page; an empty or failed first load
                                // leaves isFirst true, so the next call shows loading again.
                                isFirst = false;
                                if (page == 1) listener.loadData(response.getData());
                                else listener.loadMoreData(response.getData());
                                // Fewer than 20 items means no more pages. page is not
                                // advanced, so a repeat load-more asks for the same page.
                                if (response.getData().size()<Constant.DEFUALT_SIZE) listener.loadNoMore(true);
                                else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            }else {
                                // Empty data on first load or refresh shows the empty state,
                                // otherwise it only ends load-more; loadNoMore follows in both
                                // cases.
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
                        // Checks only isFirst, so a refresh failing after data was shown ends with
                        // loadMoreComplete.
                        if(isFirst){
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }

    public void getMessageCount(final BaseActivity activity, final IMessageCountView listener){
        RetrofitHelper
                .getUserApi()
                .messageCount()
                .compose(activity.<BaseResponse<Integer>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.isStatus()){
                            // A count of zero or less makes no call, so the view hears only about
                            // positive counts.
                            if (response.getData() > 0){
                                listener.succesCount(response.getData());
                            }
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    // onError is overridden without super and getErrorMessge is empty, so a failed
                    // count request reaches the view in no way.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
