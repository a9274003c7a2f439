/*
 * Submits an AddBankCardRequest and reports the outcome to an IAddBankCardView. Threading and
 * lifecycle binding come from RxUtils.applySchedulers, which gets the activity and the view, and
 * the response status picks the callback.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.AddBankCardRequest;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IAddBankCardView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class AddBankCardModel {
    public void addBnakCard(BaseActivity activity, AddBankCardRequest addBankCardRequest,final IAddBankCardView listner){
        RetrofitHelper.getBankApi()
                .addBankCard(addBankCardRequest)
                .compose(RxUtils.applySchedulers(activity,listner))
                .subscribe(new ErrorSubscribe<BaseResponse<BankCardResponse>>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<BankCardResponse> listBaseResponse) {
                        // Only the status flag decides. On success the returned card data is
                        // passed on as it is, even when null. On failure the server's message goes
                        // to the view.
                        if (listBaseResponse.isStatus()){
                            listner.succesAddBankCard(listBaseResponse.getData());
                        }else{
                            listner.fialedAddBankCard(listBaseResponse.getMessage());
                        }
                    }
                });
    }
}
