package com.norravex.wld.mvp.view;

import com.norravex.wld.base.IBaseView;
import com.norravex.wld.beans.response.BankCardResponse;

import java.util.List;

/**
 * This view combines a paged list (setError, setLoading, setNodata, loadData, loadMoreData and the
 * load-more controls) with delete results. One implementer must therefore handle both the list
 * state and the delete outcomes.
 */
public interface IBankCardManageView extends IBaseView{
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
     * @param bankCardResponses bankCardResponses
     */
    void loadData(List<BankCardResponse> bankCardResponses);

    /**
     * 加载新数据
     * @param bankCardResponses bankCardResponses
     */
    void loadMoreData(List<BankCardResponse> bankCardResponses);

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
     * 删除失败
     * @param message 错误message
     */
    void failedDelete(String message);

    /**
     * 删除成功
     */
    void succesDelete();
}
