/*
 * Sends a SubmitTaskRequest through getWldApi().submitTask and reports the server's status to the
 * view; scheduling comes from RxUtils.applySchedulers, which receives both the activity and the
 * view.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.SubmitTaskRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.ISubmitTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

/**
 * 提交任务进度
 */

public class SubmitTaskModel {

    public void submitTask(final BaseActivity activity, SubmitTaskRequest request, final ISubmitTaskView listener){
        RetrofitHelper
                .getWldApi()
                .submitTask(request)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A true status calls succesSubmit; a false one passes the server's
                        // message to failedSubmit.
                        if (response.isStatus()){
                            listener.succesSubmit();
                        }else {
                            listener.failedSubmit(response.getMessage());
                        }
                    }

                    // Empty, so a failed request calls neither succesSubmit nor failedSubmit.
                    @Override
                    public void getErrorMessge(String msg) {
                    }
                });
    }
}
