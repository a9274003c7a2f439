package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.CategoryRespone;

import java.util.List;

public interface ICategoryView extends IBaseView {
    /**
     * show is a boxed Boolean, so check it for null before unboxing.
     */
    void succesCategoryList(List<CategoryRespone> categoryRespones,Boolean show);
    void failedCategoryList(String message);
}
