/*
 * Sets the state of the record with the given id to the fixed value 11 and tells an
 * IDemandStateView whether the server accepted it. Scheduling and lifecycle come from
 * RxUtils.applySchedulers.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IDemandStateView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class DemandStateModel {
    public void setDemandState(BaseActivity activity,String id,final IDemandStateView listener){
        RetrofitHelper.getWldApi()
                .setDemandState(id,11)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse booleanBaseResponse) {
                        // Only the status flag is read. On failure, the server message is handed
                        // to the view.
                        if (booleanBaseResponse.isStatus()){
                            listener.succesDemandState();
                        }else {
                            listener.failedDemandState(booleanBaseResponse.getMessage());
                        }
                    }
                });
    }
}
