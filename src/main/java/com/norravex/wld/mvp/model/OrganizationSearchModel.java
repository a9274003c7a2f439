/*
 * Runs one keyword search over the organization list and reports rows, an empty result or an error
 * to the search view. Each call fetches page 1 with a fixed size of 100 and keeps no state, so
 * there is no paging. Loading is shown at subscription and hidden after the stream terminates.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.mvp.view.IOrganizationSearchView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrganizationSearchModel{

    public void secrchOrganization(BaseActivity activity,String keyword,final IOrganizationSearchView listener){
        // As in the paged list, the last subscribeOn(mainThread) puts setLoading on the main
        // thread while the request itself subscribes on io.
        RetrofitHelper.getWldApi().shopList("2", 1, 100, keyword)
                .compose(activity.<BaseResponse<OrganizationResponse>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        listener.setLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.hideLodaing();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<OrganizationResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrganizationResponse> response) {
                        // A true status with a null or empty list gives noData. A false status and
                        // a reported error both go to errorData, the first with the server
                        // message.
                        if (response.isStatus()) {
                            if (response.getData() != null && response.getData().getDataList() != null
                                    && response.getData().getDataList().size() > 0) {
                                listener.loadData(response.getData().getDataList());
                            } else {
                                listener.noData();
                            }
                        }else {
                            listener.errorData(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        listener.errorData(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
}
