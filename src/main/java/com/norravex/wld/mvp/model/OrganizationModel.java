/*
 * Loads the organization list a page at a time into a paged list view. A first load or refresh
 * replaces the rows, later calls append them, and a short or empty page ends paging. The instance
 * keeps the next page number and whether any non-empty page has arrived, so the same object must
 * be reused for paging to advance. The request runs on io, and the full loading state shows only
 * before the first rows load. dismissRefresh is called once the stream terminates.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.constant.Constant;
import com.norravex.wld.mvp.view.IOrganizationView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrganizationModel {
    /**
     * Next page to request; a refresh resets it to 1 and only a full page advances it.
     */
    private int page = 1;
    /**
     * Stays true until a non-empty page arrives, and a refresh does not reset it. So setLoading
     * shows only before the first rows ever load.
     */
    private boolean isFirst = true;

    public void getOrganizationList(BaseActivity baseActivity, boolean isRefresh, final IOrganizationView listener) {
        if (isRefresh) {
            page = 1;
        }
        // The request is subscribed on io. The later subscribeOn(mainThread) makes the
        // doOnSubscribe callback run on the main thread, so setLoading touches the view there.
        RetrofitHelper.getWldApi().shopList("2", page, Constant.DEFUALT_SIZE, "")
                .compose(baseActivity.<BaseResponse<OrganizationResponse>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseResponse<OrganizationResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OrganizationResponse> response) {
                        if (response.isStatus()) {
                            if (response.getData() != null && response.getData().getDataList() != null
                                    && response.getData().getDataList().size() > 0) {
                                isFirst = false;
                                if (page == 1) {
                                    listener.loadData(response.getData().getDataList());
                                } else {
                                    listener.loadMoreData(response.getData().getDataList());
                                }
                                // A page under 20 rows is the last one. For example, 45 rows come
                                // back as 20, 20 and 5; after the third page loadNoMore(true)
                                // fires and page stays at 3.
                                if (response.getData().getDataList().size() < Constant.DEFUALT_SIZE) {
                                    listener.loadNoMore(true);
                                } else {
                                    page++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty page on a first load or refresh shows the no-data
                                // state; during load-more it only closes the footer. Both paths
                                // then stop further paging.
                                if (isFirst | isRefresh) {
                                    listener.setNodata();
                                } else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A false status splits the same way but shows setError, and the
                            // server message is also toasted.
                            if (isFirst | isRefresh) {
                                listener.setError(response.getMessage());
                            } else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.shortToast(response.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMsg) {
                        // Only isFirst decides here, so a failed refresh after rows have loaded
                        // ends with loadMoreComplete rather than setError.
                        if (isFirst) {
                            listener.setError(errorMsg);
                        } else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
