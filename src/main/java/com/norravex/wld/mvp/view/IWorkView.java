package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.DemandResponse;

import java.util.List;

/**
 * This does not extend IBaseView. It declares the same paged-list contract as ITaskView, with
 * DemandResponse items, but none of the IBaseView methods.
 */
public interface IWorkView  {
    /**
     * 加载更新数据
     * @param homeWorks homeWorks
     */
    void loadData(List<DemandResponse> homeWorks);

    /**
     * 加载新数据
     * @param homeWorks homeWorks
     */
    void loadMoreData(List<DemandResponse> homeWorks);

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
}
