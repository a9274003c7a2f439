/*
 * Sends a request to receive a task and tells the view whether the server accepted it, passing the
 * server message on refusal. Scheduling is left to RxUtils.applySchedulers, which is given the
 * activity and the view.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.ReceivedTaskRequst;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IReceivedTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class ReceivedTaskModel {

    public void receiveTask(BaseActivity baseActivity, ReceivedTaskRequst requst, final IReceivedTaskView listener) {
        RetrofitHelper.getWldApi().receivedTask(requst).compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The outcome depends only on the status flag; no response data is read.
                        if (response.isStatus()){
                            listener.succesReceived();
                        }else {
                            listener.faildeReceived(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }
}
