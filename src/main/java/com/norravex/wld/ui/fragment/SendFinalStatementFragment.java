/*
 * Shows a paged, filterable list of sent final statements, using the same layout, adapter type and
 * IFinalStatementView callbacks as the received list but with no item buttons handled.
 * SendFinalStatementModel is asked for data with the current state filter. It answers through
 * loadData, loadMoreData, loadNoMore and the empty-view setters. Pull-to-refresh, load-more and
 * the filter buttons all go through the private refresh method, and both task-state callbacks are
 * empty.
 */
package com.norravex.wld.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.mvp.adapter.FinalStatementAdapter;
import com.norravex.wld.mvp.model.SendFinalStatementModel;
import com.norravex.wld.mvp.view.IFinalStatementView;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SendFinalStatementFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, IFinalStatementView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private FinalStatementAdapter mAdapter;
    private SendFinalStatementModel mModel;
    // 需要筛选的类型
    private String state = "";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_send_blank;
    }

    @Override
    public void initView() {
        // 初始化刷新
        initRefresh();
        // 初始化RecycleyView
        initRecycleyView();

    }

    @Override
    public void initModel() {
        // The model must exist before refresh runs, so it is created before the first request.
        mModel=new SendFinalStatementModel();

        // The first load passes false for isRefresh and shows the loading view.
        refresh(false,true);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * isRefresh is true for pull-to-refresh and filter changes, and false for load-more and the
     * first load. showLoading is true only for the first load and filter changes.
     */
    private void refresh(boolean isRefresh, boolean showLoading) {
        // The host activity is cast to BaseActivity, so the fragment must sit in a BaseActivity or
        // the cast throws ClassCastException.
        mModel.getSendFinalStatement((BaseActivity) getActivity(),state,isRefresh,showLoading,this);
    }

    /**
     * 初始化RecycleyView
     */
    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The true flag marks this as the send list. No child-click listener is set, so the item
        // buttons do nothing on this screen.
        mAdapter=new FinalStatementAdapter(R.layout.item_final_statement,true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this,recyclerView);
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                // 全部
                state = "";
                break;
            case R.id.rb2:
                state = "0";
                break;
            case R.id.rb3:
                state = "1";
                break;
            case R.id.rb4:
                state = "3";
                break;
            case R.id.rb5:
                state = "5";
                break;
        }
        // Every filter button, including the one already selected, starts a new request with the
        // loading view shown.
        refresh(true,true);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refresh(true,false);
    }

    @Override
    public void onLoadMoreRequested() {
        refresh(false,false);
    }

    @Override
    public void loadNoMore(boolean gone) {
        mAdapter.loadMoreEnd(gone);
    }

    @Override
    public void loadData(List<FinalStatementResponse> data) {
        // The current rows are replaced here, while loadMoreData below appends.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<FinalStatementResponse> data) {
        mAdapter.addData(data);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // finishRefresh is called only while a pull-to-refresh is running; otherwise this has no
        // effect.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // The rows are cleared first because the adapter shows its empty view only when it holds
        // no data.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String errorMsg) {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        // The message is set on the error view's text after that view is attached.
        tv_error.setText(errorMsg);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void succesSetTaskState() {

    }

    @Override
    public void failedSetTaskState(String errorMsg) {

    }


}
