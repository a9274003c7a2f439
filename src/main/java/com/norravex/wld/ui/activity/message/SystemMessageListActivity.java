/*
 * Shows a pageable list of system messages with pull-to-refresh and load-more on scroll. The
 * activity passes itself to SystemMessageListModel as both context and view, so fetch results come
 * back through the ISystemMessageListView callbacks here. Those callbacks update the adapter, the
 * refresh header and the empty state. They rely on mAdapter, which initView creates.
 */
package com.norravex.wld.ui.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.MessageResponse;
import com.norravex.wld.event.MessageCountEvent;
import com.norravex.wld.mvp.adapter.SystemMessageListAdapter;
import com.norravex.wld.mvp.model.SystemMessageListModel;
import com.norravex.wld.mvp.view.ISystemMessageListView;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageListActivity extends BaseToolbarActivity implements ISystemMessageListView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private SystemMessageListModel mModel;
    private SystemMessageListAdapter mAdapter;

    @Override
    protected int getContentResId() {
        return R.layout.activity_system_message_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.message_center);
        initRefreshLayout();
        initRecycleView();
    }

    @Override
    public void initModel() {
        mModel = new SystemMessageListModel();
        // The initial fetch uses the same false flag as load-more; only pull-to-refresh passes
        // true.
        mModel.getSystemMessageList(this, false, this);
    }

    private void initRefreshLayout() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SystemMessageListAdapter(R.layout.item_msg_system);
        recyclerView.setAdapter(mAdapter);
        // Registers this activity to be asked for the next page when the list is scrolled to its
        // end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void loadNoMore(boolean isFirstLoading) {
        // When the flag is true, BaseQuickAdapter hides the load-more footer instead of showing
        // its end-of-list view.
        mAdapter.loadMoreEnd(isFirstLoading);
    }

    @Override
    public void loadData(List<MessageResponse> data) {
        // Each full reload posts a MessageCountEvent, so EventBus subscribers hear that the list
        // was fetched again.
        EventBus.getDefault().post(new MessageCountEvent());
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<MessageResponse> data) {
        mAdapter.addData(data);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // Ends the header animation only if a pull-to-refresh is actually running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // The adapter shows its empty view only while its data list is empty, so the list is
        // cleared first; tv_nodata and mNodataView are inherited.
        mAdapter.setNewData(new ArrayList<>());
        tv_nodata.setText("暂无消息");
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String message) {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        tv_error.setText(message);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        // The loading layout is passed by resource id, so the adapter inflates it itself.
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void onLoadMoreRequested() {
        mModel.getSystemMessageList(this, false, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mModel.getSystemMessageList(this, true, this);
    }

}
