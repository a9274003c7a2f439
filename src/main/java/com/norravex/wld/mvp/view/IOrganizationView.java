package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.OrganizationResponse;

import java.util.List;

/**
 * This does not extend IBaseView, so it exposes only the list-state and paging methods below. List
 * items are OrganizationResponse.DataListBean entries.
 */
public interface IOrganizationView {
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
     * @param dataListBeans dataListBeans
     */
    void loadData(List<OrganizationResponse.DataListBean> dataListBeans);

    /**
     * 加载新数据
     * @param dataListBeans dataListBeans
     */
    void loadMoreData(List<OrganizationResponse.DataListBean> dataListBeans);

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
