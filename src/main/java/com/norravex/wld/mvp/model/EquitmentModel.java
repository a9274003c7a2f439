/*
 * Loads the equipment list with fixed query arguments and gives it to an IEquitmentView, showing a
 * progress indicator only when asked to. The network call runs on io, the view callbacks run on
 * the main thread, and the request is bound to the activity's lifecycle.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.EquipmentResponse;
import com.norravex.wld.mvp.view.IEquitmentView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EquitmentModel {
    /**
     * isShowLoading is a boxed Boolean. It is unboxed in doOnSubscribe, where a null value throws,
     * and it is passed back with the list through succesEquitmentList.
     */
    public void getEquitmentList(BaseActivity activity, final Boolean isShowLoading, final IEquitmentView listener){
        RetrofitHelper.getWldApi()
                .equipmentList("2",1,100)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The subscribeOn(mainThread) after this step runs showProgress on the main
                    // thread; the io subscribeOn above it still carries the request.
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (isShowLoading){
                            listener.showProgress();
                        }

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs after success, error or disposal, so hideProgress is called
                    // even when no progress was shown.
                    @Override
                    public void run() {
                        listener.hideProgress();
                    }
                })
                .compose(activity.bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<List<EquipmentResponse>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        listener.failedEquitmentList(msg);
                    }

                    @Override
                    public void onNext(BaseResponse<List<EquipmentResponse>> listBaseResponse) {
                        // A false status, missing data or an empty list calls no listener method,
                        // so the view keeps whatever it showed before.
                        if (listBaseResponse.isStatus()&&listBaseResponse.getData()!=null&&listBaseResponse.getData().size()>0){
                            listener.succesEquitmentList(listBaseResponse.getData(),isShowLoading);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
