/*
 * Changes a task's state through getWldApi().setTaskState using one of two overloads and reports
 * the outcome to an ITaskStateView; neither overload keeps any state. Scheduling is delegated to
 * RxUtils.applySchedulers, which receives both the activity and the view.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.ITaskStateView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

/**
 * 任务状态修改
 */

public class TaskStateModel {

    /**
     * 将任务状态设为2
     */
    public void setTaskState(final BaseActivity activity, String id,final ITaskStateView listener){
        // Sets state 2 for the given id. A false status and a request error both reach
        // failedTaskState.
        RetrofitHelper
                .getWldApi()
                .setTaskState(id, 2)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // A true status means the change was accepted; otherwise the server's
                        // message goes to failedTaskState.
                        if (response.isStatus()){
                            listener.succesTaskState();
                        }else {
                            listener.failedTaskState(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        listener.failedTaskState(msg);
                    }
                });
    }

    /**
     * 将任务状态设为4，并附带两个参数
     */
    public void setTaskState(final BaseActivity activity, String id, String price, String stateResean, final ITaskStateView listener){
        // Sets state 4 and passes price and stateResean exactly as given; neither is checked here.
        // As in the other overload, errors reach failedTaskState.
        RetrofitHelper
                .getWldApi()
                .setTaskState(id, 4, price, stateResean)
                .compose(RxUtils.applySchedulers(activity,listener))
                .subscribe(new ErrorSubscribe<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Same outcome handling as the state-2 overload, so the view cannot tell
                        // from the callback which state was set.
                        if (response.isStatus()){
                            listener.succesTaskState();
                        }else {
                            listener.failedTaskState(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String msg) {
                        listener.failedTaskState(msg);
                    }
                });
    }
}
