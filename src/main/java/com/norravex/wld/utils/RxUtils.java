/*
 * Transformers that network calls compose so the request runs on an I/O thread, results and
 * progress callbacks run on the main thread, and the stream is tied to the activity's lifecycle.
 * One overload serves plain views and shows and hides a progress indicator. The other serves list
 * views, showing a loading layout on the first load and stopping the refresh when the stream ends.
 */
package com.norravex.wld.utils;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.IBaseListView;
import com.norravex.wld.base.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 线程切换、绑定生命周期，请求期间显示加载框
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseActivity activity, final IBaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription travels upward, so the later subscribeOn(mainThread) makes
                // showProgress run on the main thread before this subscribeOn moves the request
                // itself to I/O.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                view.showProgress();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        // 结束或取消订阅时都关闭加载框
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                view.hideProgress();
                            }
                        })
                        .compose(activity.<T>bindToLifecycle());
            }
        };
    }

    /**
     * 列表请求：首次加载显示加载中布局，结束后停止刷新
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseActivity activity, final IBaseListView view, final boolean isFirst) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Only a call with isFirst true shows the loading layout; later
                                // calls skip it but still stop the refresh in doFinally.
                                if (isFirst) {
                                    view.setLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                view.dismissRefresh();
                            }
                        })
                        .compose(activity.<T>bindToLifecycle());
            }
        };
    }
}
