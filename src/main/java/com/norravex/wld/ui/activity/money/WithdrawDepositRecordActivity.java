/*
 * Shows a paged, pull-to-refresh list of withdrawal records and opens a detail screen when a
 * record is tapped. initView sets up the SmartRefreshLayout and the RecyclerView adapter before
 * initModel creates the model and asks for the first page, so the adapter exists when results
 * arrive. The model answers through the IWithdrawDepositRecord methods: loadData replaces the
 * list, loadMoreData appends to it, and setNodata, setError and setLoading swap in an empty view.
 * Pull-to-refresh calls the model with true as its second argument, while the initial load and
 * each load-more request pass false.
 */
package com.norravex.wld.ui.activity.money;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.WithdrawDepositListResponse;
import com.norravex.wld.mvp.adapter.WithdrawDepositRecordAdapter;
import com.norravex.wld.mvp.model.WithdrawDepositRecordModel;
import com.norravex.wld.mvp.view.IWithdrawDepositRecord;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositRecordActivity extends BaseToolbarActivity
        implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        IWithdrawDepositRecord {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Created in initRecycleyView, and every view callback below uses it, so they all require
     * initView to have run first.
     */
    private WithdrawDepositRecordAdapter mAdapter;
    private WithdrawDepositRecordModel mModel;

    @Override
    protected int getContentResId() {
        return R.layout.activity_withdraw_deposit_record;
    }

    @Override
    public void initView() {
        setTitle(R.string.withdraw_deposit_record);
        initRefresh();
        initRecycleyView();
    }

    @Override
    public void initModel() {
        mModel = new WithdrawDepositRecordModel();
        // The activity is passed both as the context and as the view callback that receives the
        // results.
        mModel.getWithdrawDepositRecord(this, false, this);
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WithdrawDepositRecordAdapter(R.layout.item_withdraw_deposit_record, getContext());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WithdrawDepositRecordActivity.this, WithdrawDepositInfoActivity.class);
                // The record is passed as a Parcelable under the "data" key.
                intent.putExtra("data", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        // Once this is set, scrolling to the end of recyclerView triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mModel.getWithdrawDepositRecord(this, true, this);
    }

    @Override
    public void loadNoMore(boolean empty) {
        // Forwards the flag as BaseQuickAdapter's argument to loadMoreEnd, which ends further
        // load-more requests.
        mAdapter.loadMoreEnd(empty);
    }

    @Override
    public void loadData(List<WithdrawDepositListResponse> data) {
        // tvCount takes the first record's amount. An empty list leaves its previous text
        // unchanged, so it still shows the value from the last load that had records.
        if (data.size() > 0) {
            tvCount.setText(data.get(0).getAmount() + "");
        }
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<WithdrawDepositListResponse> data) {
        mAdapter.addData(data);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // Guarded so that calls after the initial load or a load-more, when no refresh is running,
        // change nothing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // Each empty state first clears the list, because the adapter shows its empty view only
        // when it has no items. tv_nodata, mNodataView, mErrorView and tv_error are inherited
        // fields.
        mAdapter.setNewData(new ArrayList<>());
        tv_nodata.setText("暂无提现记录");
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
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void onLoadMoreRequested() {
        mModel.getWithdrawDepositRecord(this, false, this);
    }
}
