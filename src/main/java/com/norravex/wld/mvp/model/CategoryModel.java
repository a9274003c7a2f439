package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.CategoryListRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.CategoryRespone;
import com.norravex.wld.mvp.view.ICategoryView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategoryModel {
    /**
     * show is true when the user tapped and waits for the picker: only then the progress shows.
     * It is passed back with the list. An empty list is reported as a failure, because the views
     * ask again with show=true whenever they have no categories.
     */
    public void getCategoryList(BaseActivity activity, CategoryListRequest request, final boolean show, final ICategoryView view){
        RetrofitHelper.getWldApi()
                .categoryList(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (show){
                            view.showProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Only the progress this call opened is closed.
                        if (show){
                            view.hideProgress();
                        }
                    }
                })
                .compose(activity.<BaseResponse<List<CategoryRespone>>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseResponse<List<CategoryRespone>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        view.failedCategoryList(msg);
                    }

                    @Override
                    public void onNext(BaseResponse<List<CategoryRespone>> response) {
                        if (response.isStatus()){
                            if (response.getData()!=null&&response.getData().size()>0){
                                view.succesCategoryList(response.getData(),show);
                            }else{
                                view.failedCategoryList("暂无分类");
                            }
                        }else{
                            view.failedCategoryList(response.getMessage());
                        }
                    }
                });
    }
}
