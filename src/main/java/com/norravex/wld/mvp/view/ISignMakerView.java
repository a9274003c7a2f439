/*
 * Paged list of SignMakerResponse items: a first-page load and a load-more page, end-of-list and
 * refresh-dismissal controls, and error, loading and empty states.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.SignMakerResponse;

import java.util.List;

public interface ISignMakerView extends IBaseView {
    void loadData(List<SignMakerResponse> makerResponses);
    void loadMoreData(List<SignMakerResponse> makerResponses);
    void loadNoMore(boolean isLoadNomore);
    void loadMoreComplete();
    void dismissRefresh();
    void setError(String message);

    /**
     * 设置正在加载背景
     */
    void setLoading();

    /**
     * 设置无数据背景
     */
    void setNodata();
}
