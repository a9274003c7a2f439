/*
 * Shows a paged list of banks from BankModel with pull-to-refresh, and returns the tapped bank by
 * posting a BankEvent and closing, which AddBankCardActivity's getBank receives. As an
 * IBaseListView of BankResponse, the activity receives the model's page data and its empty, error
 * and loading states through the same callbacks. getBankList is called with false for the first
 * load and for load-more, and with true on pull-to-refresh.
 */
package com.norravex.wld.ui.activity.money;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.base.IBaseListView;
import com.norravex.wld.beans.response.BankResponse;
import com.norravex.wld.event.BankEvent;
import com.norravex.wld.mvp.adapter.BankAdapter;
import com.norravex.wld.mvp.model.BankModel;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseBankActivity extends BaseToolbarActivity implements IBaseListView<BankResponse>, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BankModel mModel;
    private BankAdapter mAdapter;

    /**
     * Sets up the refresh layout and the adapter that the model's callbacks write into.
     */
    @Override
    public void initView() {
        setTitle("选择银行");
        initRefresh();
        initRecycleyView();
    }

    @Override
    public void initModel() {
        mModel = new BankModel();
        // Sends the first request as soon as the model exists.
        mModel.getBankList(this, false, this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_choose_bank;
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }


    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BankAdapter(R.layout.item_bank, this);
        recyclerView.setAdapter(mAdapter);
        // This activity handles both item taps and load-more requests.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mModel.getBankList(this, true, this);
    }


    @Override
    public void loadNoMore(boolean isScreened) {
        // A true isScreened hides the load-more footer, as in BaseQuickAdapter.loadMoreEnd.
        mAdapter.loadMoreEnd(isScreened);
    }

    @Override
    public void loadData(List<BankResponse> data) {
        // Replaces the list with the first page, while loadMoreData appends later pages.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<BankResponse> data) {
        mAdapter.addData(data);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // Sets the shared tv_nodata text before showing mNodataView as the empty view of a cleared
        // list.
        mAdapter.setNewData(new ArrayList<>());
        tv_nodata.setText("没有可以选择的银行");
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String failed) {
        mAdapter.setNewData(new ArrayList<>());
        // The message goes into tv_error after the error view is attached.
        mAdapter.setEmptyView(mErrorView);
        tv_error.setText(failed);


    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(R.layout.include_loading);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posts the bank at the tapped position, then closes so the user is back on the screen
        // that opened this one.
        EventBus.getDefault().post(new BankEvent(mAdapter.getItem(position)));
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        mModel.getBankList(this, false, this);
    }


}
