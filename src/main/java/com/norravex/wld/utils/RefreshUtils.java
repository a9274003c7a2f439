/*
 * Shared helper that sets up a SmartRefreshLayout for pull-to-refresh only.
 */
package com.norravex.wld.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新统一设置，加载更多由列表的 adapter 处理
 */
public class RefreshUtils {

    private static RefreshUtils instance;

    private RefreshUtils() {
    }

    public static synchronized RefreshUtils getInstance() {
        if (instance == null) {
            instance = new RefreshUtils();
        }
        return instance;
    }

    public void initRefresh(SmartRefreshLayout refreshLayout, Context context) {
        refreshLayout.setEnableRefresh(true);
        // Both flags are set explicitly, so a layout whose XML enabled load-more is switched back
        // to pull-down only.
        refreshLayout.setEnableLoadMore(false);
    }
}
