/*
 * Sends a price string to the withdrawDeposit endpoint and reports the outcome to an
 * IWithdrawDepositView. Threading and lifecycle come from RxUtils.applySchedulers.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IWithdrawDepositView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class BankStatusModel {
    public void withdrawDeposit(BaseActivity activity, String price, final IWithdrawDepositView listener){
        RetrofitHelper.getBankApi()
                .withdrawDeposit(price)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse<Double>>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<Double> doubleBaseResponse) {
                        // On a true status the returned Double goes to the view unchanged and may
                        // be null. On a false status the server message goes to
                        // failedWithdrawDeposit.
                        if (doubleBaseResponse.isStatus()){
                            listener.succesWithdrawDeposit(doubleBaseResponse.getData());
                        }else{
                            listener.failedWithdrawDeposit(doubleBaseResponse.getMessage());
                        }
                    }
                });
    }
}
