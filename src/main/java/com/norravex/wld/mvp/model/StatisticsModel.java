/*
 * Fetches statistics once from getWldApi().getStatistics() on the io scheduler and hands the data
 * to the view on the main thread, with no paging or stored state.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.StatisticsResponse;
import com.norravex.wld.mvp.view.IStatisticsView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统计
 */

public class StatisticsModel {

    public void getStatisticsInfo(final BaseActivity activity, final IStatisticsView listener){
        RetrofitHelper
                .getWldApi()
                .getStatistics()
                .compose(activity.<BaseResponse<StatisticsResponse>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseResponse<StatisticsResponse>>() {
                    @Override
                    public void onNext(BaseResponse<StatisticsResponse> response) {
                        // Only a true status with non-null data reaches the view; any other
                        // response makes no callback at all.
                        if (response.isStatus()){
                            if (response.getData() != null){
                                listener.succesStatistics(response.getData());
                            }
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                    }

                    // Overriding onError without calling super replaces ErrorSubscribe's own
                    // handling, and getErrorMessge is empty too, so a failed request reaches the
                    // view in no way.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
