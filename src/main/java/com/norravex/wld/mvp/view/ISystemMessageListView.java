/*
 * Paged list of MessageResponse items with first-page and more-page loads, a no-more flag, refresh
 * dismissal, and error, loading and empty states; it is not an IBaseView.
 */
package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.MessageResponse;

import java.util.List;

public interface ISystemMessageListView {
    void loadData(List<MessageResponse> messageResponses);
    void loadMoreData(List<MessageResponse> messageResponses);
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
