package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.FinalStatementResponse;

import java.util.List;

/**
 * This paged list view also reports task state changes. The implementer handles list loading as
 * well as succesSetTaskState and failedSetTaskState on the same screen.
 */
public interface IFinalStatementView extends IBaseView {

    /**
     * 加载更新数据
     * @param finalStatementResponses finalStatementResponses
     */
    void loadData(List<FinalStatementResponse> finalStatementResponses);

    /**
     * 加载新数据
     * @param finalStatementResponses finalStatementResponses
     */
    void loadMoreData(List<FinalStatementResponse> finalStatementResponses);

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

    /**
     * 修改状态成功
     */
    void succesSetTaskState();

    /**
     * 修改状态失败
     * @param message 失败信息
     */
    void failedSetTaskState(String message);

}
