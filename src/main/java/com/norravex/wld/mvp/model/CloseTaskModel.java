/*
 * Sends a SettleAccountsRequset to the settleAccounts endpoint and reports success or failure to
 * an ICloseTaskView, using RxUtils.applySchedulers for threading and lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.SettleAccountsRequset;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.ICloseTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class CloseTaskModel {
    public void closeTask(BaseActivity activity, SettleAccountsRequset settleAccountsRequset, final ICloseTaskView listener){
        RetrofitHelper.getWldApi()
                .settleAccounts(settleAccountsRequset)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Status alone picks the callback and no data from the response is used. A
                        // failure passes the server message to failedCloseTaks.
                        if (baseResponse.isStatus()){
                            listener.succesCloseTask();
                        }else{
                            listener.failedCloseTaks(baseResponse.getMessage());
                        }
                    }
                });
    }


}
