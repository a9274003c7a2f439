/*
 * Shows the paged task list with pull-to-refresh, load-more and a search entry, and opens a task's
 * detail screen on tap. TaskModel loads the data and answers through this fragment's ITaskView
 * callbacks, which fill, extend or empty the adapter and end the refresh or load-more state.
 * initView sets up the status bar, refresh layout and adapter; initModel then creates the model
 * and starts the first load, so the model exists before any refresh or load-more request can reach
 * it.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.mvp.adapter.TaskAdapter;
import com.norravex.wld.mvp.model.TaskModel;
import com.norravex.wld.mvp.view.ITaskView;
import com.norravex.wld.ui.activity.task.InstallTaskActivity;
import com.norravex.wld.ui.activity.task.SearchTaskActivity;
import com.norravex.wld.ui.activity.task.UnreceivedTaskActivity;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements ITaskView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    private ImmersionBar mImmersionBar;  //沉浸式状态栏

    private TaskAdapter mAdapter;

    private TaskModel mTaskModel;

    private ArrayList<String> options2Items = new ArrayList<>();

    private OptionsPickerView pvOptionsType;  // 选择器

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView() {
        initImmersionBar();
        initRefresh();
        initRecycleyView();
    }

    @Override
    public void initModel() {
        // The first load passes isRefresh false and showLoading true, unlike pull-to-refresh
        // (true, false) and load-more (false, false).
        mTaskModel =new TaskModel();
        //主动触发刷新
        refresh(false,true);
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout,getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<DemandResponse> list=new ArrayList<>();
        mAdapter=new TaskAdapter(list,getContext());
        recyclerView.setAdapter(mAdapter);
        // Attaching the listener to recyclerView lets the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 5 opens InstallTaskActivity with only the id. Every other type sends the
                // whole item under "data", so DemandResponse must be Parcelable.
                if (mAdapter.getData().get(position).getType()==5) {
                    Intent intent = new Intent(getActivity(), InstallTaskActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), UnreceivedTaskActivity.class);
                    intent.putExtra("data", mAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });

    }

    //刷新该页面
    private void refresh(boolean isRefresh, boolean showLoading) {
        // The host activity is cast to BaseActivity, so this fragment can only be hosted by a
        // BaseActivity subclass; any other host fails with a ClassCastException.
        mTaskModel.getTaskList((BaseActivity) getActivity(), isRefresh, showLoading, this);
    }

    @Override
    public void loadNoMore(boolean gone) {
        // gone is passed through unchanged to the adapter.
        mAdapter.loadMoreEnd(gone);
    }

    @Override
    public void loadData(List<DemandResponse> list) {
        // setNewData replaces the whole list, which is used for the first page and for
        // pull-to-refresh results, while loadMoreData appends.
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<DemandResponse> list) {
        mAdapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // The check makes this a no-op when no pull refresh is running, such as after the first
        // load or a load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
    //当请求数据为空时调用
    @Override
    public void setNodata() {
        // The data is cleared before the empty view is set, so that view is shown in place of any
        // rows left from an earlier load.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mNodataView);

    }
    //当请求数据失败时调用
    @Override
    public void setError(String error) {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        // tv_error is assumed to be the text view inside mErrorView, so the message appears in the
        // error view just attached.
        tv_error.setText(error);
    }
    //当请求数据中调用
    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        // The loading layout is given by resource id, unlike the no-data and error states, which
        // reuse inherited views.
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more asks for the next page without the loading overlay and without marking a pull
        // refresh.
        refresh(false, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh(true, false);
    }


    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(tvTitle).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mImmersionBar is set only in initImmersionBar, so the null check covers a fragment
        // destroyed before initView ran.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), SearchTaskActivity.class));
    }
}
