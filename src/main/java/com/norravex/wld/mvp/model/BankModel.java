/*
 * Loads the bank list in pages of 200 for an IBaseListView. page and isFirst are kept between
 * calls, so a later call continues after the last full page. The network call runs on io and the
 * view callbacks run on the main thread. The loading state shows only before any data arrives, and
 * dismissRefresh is called after each request ends.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.IBaseListView;
import com.norravex.wld.beans.response.BankResponse;
import com.norravex.wld.beans.response.BaseResponse;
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

public class BankModel {
    /**
     * Next page to request. It only advances after a page of exactly 200 items.
     */
    private int page=1;
    /**
     * Stays true until a non-empty page arrives, and picks between full-screen states and
     * load-more endings.
     */
    private boolean isFirst=true;

    public void getBankList(BaseActivity activity,boolean isPull,final IBaseListView listener){
        // A pull restarts at page 1.
        if (isPull){
            page=1;
        }
        // The page size of 200 is fixed both here and in the short-page check below, so the two
        // numbers must change together.
        RetrofitHelper.getBankApi()
                .bankList(page, 200)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The subscribeOn(mainThread) after this step runs setLoading on the main
                    // thread; the io subscribeOn above it still carries the request.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (isFirst){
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
                .subscribe(new ErrorSubscribe<BaseResponse<List<BankResponse>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        // Only isFirst decides here. After data has loaded once, a failed refresh
                        // only ends load-more.
                        if (isFirst){
                            listener.setError(msg);
                        }else{
                            listener.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<BankResponse>> lsitBaseResponse) {
                        if (lsitBaseResponse.isStatus()){
                            if (lsitBaseResponse.getData()!=null&&lsitBaseResponse.getData().size()>0){
                                isFirst=false;
                                if (page==1){
                                    listener.loadData(lsitBaseResponse.getData());
                                }else{
                                    listener.loadMoreData(lsitBaseResponse.getData());
                                }
                                // Example: 250 banks come back as 200 and then 50. Page 1 calls
                                // loadData and moves page to 2; page 2 calls loadMoreData and then
                                // loadNoMore. With exactly 200 banks, page 2 comes back empty and
                                // the else branch below ends paging.
                                if (lsitBaseResponse.getData().size()<200){
                                    listener.loadNoMore(true);
                                }else{
                                    page++;
                                    listener.loadMoreComplete();
                                }

                            }else{
                                // On booleans, | gives the same result as ||. An empty first load
                                // or refresh shows the empty state, while an empty later page only
                                // ends load-more.
                                if (isFirst|isPull){
                                    listener.setNodata();
                                }else{
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else{
                            // A false status shows the server message as the error state on a
                            // first load or refresh, and as a toast every time.
                            if (isFirst|isPull){
                                listener.setError(lsitBaseResponse.getMessage());
                            }else{
                                listener.loadMoreComplete();
                            }
                            ToastUtils.shortToast(lsitBaseResponse.getMessage());
                        }
                    }
                });
    }
}
