package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.CategoryListRequest;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.beans.response.CategoryRespone;
import com.norravex.wld.mvp.view.ICategoryView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

import java.util.List;

public class CategoryModel {
    /**
     * show is true when the user tapped and waits for the picker; it is passed back with the list.
     * An empty list is reported as a failure, because the views ask again with show=true whenever
     * they have no categories.
     */
    public void getCategoryList(BaseActivity activity, CategoryListRequest request, final boolean show, final ICategoryView view){
        RetrofitHelper.getWldApi()
                .categoryList(request)
                .compose(RxUtils.<BaseResponse<List<CategoryRespone>>>applySchedulers(activity, view))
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
