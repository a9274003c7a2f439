/*
 * Submits a ChangePsdRequest through the account API and tells an IChangePasswordView whether it
 * was accepted. Threading and lifecycle are handled by RxUtils.applySchedulers.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.ChangePsdRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IChangePasswordView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class ChangePasswordModel {
    public void changepsd(BaseActivity activity, ChangePsdRequest changePsdRequest, final IChangePasswordView listener){
        RetrofitHelper.getAccountApi()
                .changePsd(changePsdRequest)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse booleanBaseResponse) {
                        // Only the status flag decides and no data is read. On failure, the
                        // server's message is passed to failde.
                        if (booleanBaseResponse.isStatus()){
                            listener.succes();
                        }else{
                            listener.failde(booleanBaseResponse.getMessage());
                        }
                    }
                });
    }
}
