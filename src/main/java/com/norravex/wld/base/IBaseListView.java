/*
 * List screen contract that adds callbacks for refresh, first and further pages, errors, and the
 * empty and loading states.
 */
package com.norravex.wld.base;

import java.util.List;

public interface IBaseListView<T> extends IBaseView {

    void dismissRefresh();

    void loadData(List<T> list);

    void loadMoreData(List<T> list);

    void setError(String msg);

    void loadMoreComplete();

    void loadNoMore(boolean gone);

    void setNodata();

    void setLoading();
}
