/*
 * Fetches advertisement entries with fixed request arguments and gives them to an IAdView. The
 * network call runs on the io scheduler, results are observed on the main thread, and the request
 * is bound to the activity's lifecycle. Each reply ends in one callback: succesAdInfo with a
 * non-empty list, or failedAdInfo.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.ADRequest;
import com.norravex.wld.beans.response.ADResponse;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IAdView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdModel {
    public void getAdInfo(BaseActivity activity, ADRequest adRequest, final IAdView listener){
        RetrofitHelper.getWldApi()
                .getADInfo("1001", 1, 5)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseResponse<List<ADResponse>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
// The error text is not passed on, so the view learns only that loading failed, the same as for an
// empty answer.
listener.failedAdInfo();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ADResponse>> listBaseResponse) {
                        // Success needs all three conditions: a true status, data present and at
                        // least one entry. Example: a true status with an empty list still goes to
                        // failedAdInfo.
                        if (listBaseResponse.isStatus()&&listBaseResponse.getData()!=null&&listBaseResponse.getData().size()>0){
                            listener.succesAdInfo(listBaseResponse.getData());
                        }else{
                            listener.failedAdInfo();
                        }
                    }
                });
    }
}
