/*
 * Shows the signed makers for the logged-in user's maker id as a paged, pull-to-refresh list, and
 * returns the row the user taps. initView reads makerId and wires up the refresh layout and the
 * adapter. initModel then asks SignMakerModel for data, passing this activity as the
 * ISignMakerView that receives the results. Refresh and load-more requests reuse the same model
 * call, whose answers arrive through the view methods below.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.SignMakerResponse;
import com.norravex.wld.event.SignMakerEvent;
import com.norravex.wld.mvp.adapter.SignMakerAdapter;
import com.norravex.wld.mvp.model.SignMakerModel;
import com.norravex.wld.mvp.view.ISignMakerView;
import com.norravex.wld.utils.RefreshUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 签约创客
 */
public class SignMakerActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ISignMakerView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SignMakerAdapter mAdapter;
    private SignMakerModel mSignMakerModel;
    /**
     * Read once in initView and sent with every list request.
     */
    private String makerId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_sign_maker;
    }

    @Override
    public void initView() {
        setTitle("签约创客");
        makerId = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        initRefreshLayout();
        initRecycleyView();
    }

    @Override
    public void initModel() {
        // getModelInfo needs makerId and the adapter, so this relies on initView having run first.
        // The first load passes false, and only a pull-to-refresh passes true.
        mSignMakerModel = new SignMakerModel();
        getModelInfo(false);
    }

    private void getModelInfo(boolean isRefresh) {
        mSignMakerModel.getSignMakerList(this, makerId, isRefresh, this);
    }

    private void initRefreshLayout() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SignMakerAdapter(R.layout.item_bank_list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The chosen row's id and name go back through EventBus, not an activity result, so a
        // receiver must already be registered when this posts.
        EventBus.getDefault().post(new SignMakerEvent(mAdapter.getData().get(position).getId(),mAdapter.getData().get(position).getName()));
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        getModelInfo(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        getModelInfo(true);
    }

    @Override
    public void loadNoMore(boolean isNoMore) {
        // In BaseQuickAdapter, true hides the load-more footer instead of showing an end-of-list
        // view.
        mAdapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadData(List<SignMakerResponse> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<SignMakerResponse> list) {
        mAdapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // Finishes only a running pull-to-refresh, so replies to the first load or to a load-more
        // leave the layout alone.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // The adapter shows its empty view only while its data is empty, so the list is cleared
        // first; setError and setLoading keep the same order.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String errorMsg) {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        tv_error.setText(errorMsg);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(R.layout.include_loading);
    }
}
