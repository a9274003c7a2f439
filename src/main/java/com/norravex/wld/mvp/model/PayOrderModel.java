/*
 * Submits a payment for a template with the chosen pay type and reports success or the server's
 * failure message to the pay view.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IPayOrderView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class PayOrderModel {

    public void payOrder(BaseActivity baseActivity, String templetId, String payType, final IPayOrderView listener) {
        // Scheduling is not set here; the chain is wrapped by RxUtils.applySchedulers, which
        // receives both the activity and the view. Success depends only on the status flag.
        RetrofitHelper.getWldApi().payOrder(templetId, payType).compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()){
                            listener.succesPay();
                        }else {
                            listener.failedPay(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }
}
