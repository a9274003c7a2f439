/*
 * Shows a pull-to-refresh, load-more list of organizations and lets the user tick several of them
 * before confirming. OrganizationModel fetches the pages and calls back through the
 * IOrganizationView methods. Those methods replace, append or empty the adapter data and end the
 * refresh or load-more indicators. Item clicks flip each bean's choose flag and mirror it in a map
 * keyed by id. The confirm button posts those beans in a ShopEvent and closes the screen, while
 * the search button opens OrganizationSearchActivity.
 */
package com.norravex.wld.ui.activity.other;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.event.ShopEvent;
import com.norravex.wld.mvp.adapter.OrganizationAdapter;
import com.norravex.wld.mvp.model.OrganizationModel;
import com.norravex.wld.mvp.view.IOrganizationView;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构列表
 */

public class OrganizationActivity extends BaseToolbarActivity implements IOrganizationView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrganizationModel mOrganizationModel;
    private OrganizationAdapter mAdapter;
    /**
     * Currently ticked organizations keyed by getId(). A bean toggled twice is added and then
     * removed, and two beans with the same id count as one selection. Only item clicks change this
     * map; reloading the list does not.
     */
    private Map<String, OrganizationResponse.DataListBean> mMap = new HashMap<>();

    @Override
    protected int getContentResId() {
        return R.layout.activity_organization;
    }

    @Override
    public void initView() {
        setTitle("机构列表");
        setTvRight("确定");
        initRefresh();
        initRecycleyView();
    }

    @Override
    public void initModel() {
        mOrganizationModel = new OrganizationModel();
        // The first page is requested with false, the same flag load-more uses; only
        // pull-to-refresh passes true.
        mOrganizationModel.getOrganizationList(this, false, this);
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrganizationAdapter(R.layout.item_bank_list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped bean in place and redraws the list to show its new state. It
                // then records or drops the bean in mMap according to the flag just set: tapping
                // an unticked item sets choose to true and puts it under its id.
                OrganizationResponse.DataListBean listBean = mAdapter.getData().get(position);
                listBean.setChoose(!listBean.isChoose());
                mAdapter.notifyDataSetChanged();
                if (listBean.isChoose()) {
                    mMap.put(listBean.getId(), listBean);
                } else {
                    mMap.remove(listBean.getId());
                }
            }
        });
        // Scrolling to the end of recyclerView triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mOrganizationModel.getOrganizationList(this, true, this);
    }

    @Override
    public void loadNoMore(boolean isFresh) {
        // Tells the adapter there are no more pages; isFresh is handed on unchanged.
        mAdapter.loadMoreEnd(isFresh);
    }

    @Override
    public void loadData(List<OrganizationResponse.DataListBean> list) {
        // Replaces the whole list, as for a first or refreshed page, whereas loadMoreData appends
        // a later page.
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<OrganizationResponse.DataListBean> list) {
        mAdapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }


    @Override
    public void dismissRefresh() {
        // Guarded so that a load finishing outside a pull-to-refresh leaves the refresh header
        // alone.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setNodata() {
        // Clears the rows first, because the adapter only shows its empty view when its data is
        // empty.
        mAdapter.setNewData(new ArrayList<OrganizationResponse.DataListBean>());
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String error) {
        mAdapter.setNewData(new ArrayList<OrganizationResponse.DataListBean>());
        mAdapter.setEmptyView(mErrorView);
        // tv_error is the text inside mErrorView and receives the model's message.
        tv_error.setText(error);
    }


    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<OrganizationResponse.DataListBean>());
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the same false flag as the first load; no page index is kept in this activity.
        mOrganizationModel.getOrganizationList(this, false, this);
    }

    @OnClick({R.id.layout_search, R.id.btn_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                confirm();
                break;
            case R.id.layout_search:
                startActivity(new Intent(OrganizationActivity.this, OrganizationSearchActivity.class));
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // Copies the map's values into a list for the event, in HashMap iteration order rather
        // than the order items were ticked. With nothing ticked, an empty list is still posted.
        Collection<OrganizationResponse.DataListBean> values = mMap.values();
        ArrayList<OrganizationResponse.DataListBean> dataListBeans=new ArrayList<>(values);
        EventBus.getDefault().post(new ShopEvent(dataListBeans));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ShopEvent shopEvent) {
        finish();
    }
}
