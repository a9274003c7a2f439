package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.DemandResponse;

import java.util.List;

/**
 * This is a paged list of DemandResponse items. IHomeTaskView, ISearchTaskView and IWorkView use
 * the same element type, so changes to DemandResponse affect all four.
 */
public interface ITaskView extends IBaseView {
    /**
     * 设置错误背景
     * @param message 错误提示
     */
    void setError(String message);

    /**
     * 设置正在加载背景
     */
    void setLoading();

    /**
     * 设置无数据背景
     */
    void setNodata();

    /**
     * 加载更新数据
     * @param demandResponses demandResponses
     */
    void loadData(List<DemandResponse> demandResponses);

    /**
     * 加载新数据
     * @param orderDatas orderDatas
     */
    void loadMoreData(List<DemandResponse> orderDatas);

    /**
     * 取消或添加加载MORE条目
     * @param isLoadNomore 是否加载
     */
    void loadNoMore(boolean isLoadNomore);

    /**
     * 加载完成
     */
    void loadMoreComplete();

    /**
     * 取消下拉刷新
     */
    void dismissRefresh();
}
