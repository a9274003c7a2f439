/*
 * Sends two task requests, a state change and a ticket with a path, and reports both through the
 * same pair of view callbacks. setTaskState and setTaskTicket both end in setTaskStateSucces or
 * faildeSetTask. So when both are used, the view cannot tell from the callback alone which request
 * finished. Neither method keeps state.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.TaskStateRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.ISettleTaskView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

public class SettleTaskModel {

    public void setTaskState(BaseActivity baseActivity, TaskStateRequest request, final int index,final ISettleTaskView listener){
    }

    public void setTaskState(BaseActivity baseActivity, TaskStateRequest request , final ISettleTaskView listener) {
        // Posts the state request through setTakeState. Scheduling is left to
        // RxUtils.applySchedulers, and success depends only on the status flag.
        RetrofitHelper.getWldApi().setTakeState(request)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()){
                            listener.setTaskStateSucces();
                        }else {
                            listener.faildeSetTask(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }

    public void setTaskTicket(BaseActivity baseActivity, String taskId, String requstPath, final ISettleTaskView listener){
        // Passes the task id and requstPath to setTakeTicket and reuses the state-change
        // callbacks, with the server message on failure.
        RetrofitHelper.getWldApi().setTakeTicket(taskId,requstPath)
                .compose(RxUtils.<BaseResponse>applySchedulers(baseActivity, listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isStatus()){
                            listener.setTaskStateSucces();
                        }else {
                            listener.faildeSetTask(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {

                    }
                });
    }
}
