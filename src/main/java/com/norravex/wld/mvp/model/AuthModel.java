/*
 * Submits an AuthRequest, updates the record for an id with one, and loads a MakerResponse for an
 * id, each with a single network call that reports to the same IAuthView. toAuth and
 * changeAuthInfo share the succesAuth and failedAuth callbacks, so the view cannot tell which
 * request answered. getMakerInfo uses its own callback pair. Every call is composed with
 * RxUtils.applySchedulers using the activity and the view.
 */
package com.norravex.wld.mvp.model;

import android.util.Log;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.AuthRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.MakerResponse;
import com.norravex.wld.mvp.view.IAuthView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class AuthModel {
    public void toAuth(BaseActivity activity, AuthRequest authRequest, IAuthView litener){
        RetrofitHelper.getWldApi()
                .toAuth(authRequest)
                .compose(RxUtils.applySchedulers(activity,litener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Status alone decides here; no data is read from the response.
                        if (baseResponse.isStatus()){
                            litener.succesAuth();
                        }else{
                            litener.failedAuth(baseResponse.getMessage());
                        }
                    }
                });
    }


    /**
     * Same as toAuth, except the request goes to changeMakerInfo along with the id of the record
     * to update.
     */
    public void changeAuthInfo(BaseActivity activity,String id, AuthRequest authRequest, IAuthView litener){
        RetrofitHelper.getWldApi()
                .changeMakerInfo(id,authRequest)
                .compose(RxUtils.applySchedulers(activity,litener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void getErrorMessge(String msg) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isStatus()){
                            litener.succesAuth();
                        }else{
                            litener.failedAuth(baseResponse.getMessage());
                        }
                    }
                });
    }

    public void getMakerInfo(BaseActivity activity,String id,final IAuthView litener){
        RetrofitHelper.getUserApi()
                .getMakerInfo(id)
                .compose(RxUtils.applySchedulers(activity,litener))
                .subscribe(new ErrorSubscribe<BaseResponse<MakerResponse>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        // failedMakerInfo takes no message, so the error text does not reach the
                        // view.
                        litener.failedMakerInfo();
                    }

                    @Override
                    public void onNext(BaseResponse<MakerResponse> booleanBaseResponse) {
                        // A true status with no data counts as a failure, so succesMakerInfo never
                        // receives null.
                        if (booleanBaseResponse.isStatus()&&booleanBaseResponse.getData()!=null){
                            litener.succesMakerInfo(booleanBaseResponse.getData());
                        }else{
                            litener.failedMakerInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("cxb",t.toString());
                        litener.failedMakerInfo();
                    }
                });
    }
}
