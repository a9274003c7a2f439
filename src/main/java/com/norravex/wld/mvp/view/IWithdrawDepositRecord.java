package com.norravex.wld.mvp.view;

import com.norravex.wld.beans.response.WithdrawDepositListResponse;

import java.util.List;

/**
 * This is a paged list of WithdrawDepositListResponse items. It does not extend IBaseView, so
 * implementers get only the list, paging and state methods declared below.
 */
public interface IWithdrawDepositRecord {

    /**
     * 加载更新数据
     * @param withdrawDepositListResponses withdrawDepositListResponses
     */
    void loadData(List<WithdrawDepositListResponse> withdrawDepositListResponses);

    /**
     * 加载新数据
     * @param withdrawDepositListResponses withdrawDepositListResponses
     */
    void loadMoreData(List<WithdrawDepositListResponse> withdrawDepositListResponses);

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
