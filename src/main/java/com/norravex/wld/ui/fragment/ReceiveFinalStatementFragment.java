/*
 * Shows a paged, filterable list of received final statements, and lets the user view, confirm or
 * upload an invoice for each one. ReceiveFinalStatementModel is called with the current state
 * filter and two flags. It answers through the IFinalStatementView callbacks, which replace or
 * append the adapter's rows or swap its empty view for loading, no-data or error. Pull-to-refresh,
 * load-more, the filter buttons, a successful confirm and a FinalStatementEvent all go through the
 * private refresh method. The adapter is created in initView and the model in initModel, and both
 * must exist before any refresh or callback runs.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.request.TaskStateRequest;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.event.FinalStatementEvent;
import com.norravex.wld.mvp.adapter.FinalStatementAdapter;
import com.norravex.wld.mvp.model.ReceiveFinalStatementModel;
import com.norravex.wld.mvp.view.IFinalStatementView;
import com.norravex.wld.ui.activity.finalStatement.UploadFinalStateActivity;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.RefreshUtils;
import com.norravex.wld.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveFinalStatementFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, IFinalStatementView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private FinalStatementAdapter mAdapter;
    private ReceiveFinalStatementModel mModel;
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
        mModel=new ReceiveFinalStatementModel();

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
     * 初始化RecycleyView
     */
    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The false flag sets this list apart from the send list, which passes true. What the flag
        // changes is decided inside the adapter.
        mAdapter=new FinalStatementAdapter(R.layout.item_final_statement,false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button acts on the item at position in the adapter's current data. Child
                // views with any other id are ignored.
                switch (view.getId()){
                    case R.id.btn_see_invoice:
                        // 查看发票
                        seeInvoice(mAdapter.getData().get(position));
                        break;
                    case R.id.btn_confirm_invoice:
                        // Only the item's id is sent. The list reloads afterwards through
                        // succesSetTaskState.
                        confirmInvoice(mAdapter.getData().get(position).getId());
                        break;
                    case R.id.btn_make_out_invoice:
                        // 上传发票
                        Intent intent=new Intent(getActivity(), UploadFinalStateActivity.class);
                        // The whole FinalStatementResponse is put as an extra, which putExtra
                        // accepts only because the type is Serializable or Parcelable.
                        intent.putExtra("data", mAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });


        // Load-more requests arrive through onLoadMoreRequested below.
        mAdapter.setOnLoadMoreListener(this,recyclerView);
    }

    /**
     * isRefresh is true for pull-to-refresh, a filter change, a confirmed invoice and a
     * FinalStatementEvent. It is false for load-more and the first load. showLoading is true only
     * for the first load and filter changes.
     */
    private void refresh(boolean isRefresh, boolean showLoading) {
        // The host activity is cast to BaseActivity, so this fragment must sit in a BaseActivity
        // or the cast throws ClassCastException.
        mModel.getReceiveFinalStatement((BaseActivity) getActivity(),state,isRefresh,showLoading,this);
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
    /**
     * 确认发票
     */
    private void confirmInvoice(String id) {
        TaskStateRequest request=new TaskStateRequest();
        request.setId(id);
        // 任务状态变更 15.确认发票
        request.setState(15);

        // The result comes back through succesSetTaskState or failedSetTaskState.
        mModel.setTaskState((BaseActivity) getActivity(),request,this);
    }

    /**
     * 查看发票
     */
    private void seeInvoice(FinalStatementResponse data) {
        ArrayList<String> list=new ArrayList<>();

        // At most one image is collected. The path is added only when the invoice object exists,
        // its path is non-empty and it is marked as a picture; any other invoice leaves the list
        // empty.
        if (data.getInvoiceObject()!=null&&!TextUtils.isEmpty(data.getInvoiceObject().getInvoicePath())){
            if (data.getInvoiceObject().isInvoiceIsPic()) {
                list.add(data.getInvoiceObject().getInvoicePath());
            }
        }

        // An empty list stops here with a toast, so ViewPagerActivity is never opened without an
        // image.
        if (list.size()==0){
            ToastUtils.shortToast("手机端没有可以查看的发票");
            return;
        }

        Intent intent = new Intent(getContext(), ViewPagerActivity.class);
        // The viewer is opened at index 0 of the list, which here holds a single item.
        intent.putExtra("image_size", 0);
        intent.putExtra("status", false);
        intent.putStringArrayListExtra("images", list);

        startActivity(intent);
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
        // The gone flag is passed straight to the adapter's load-more end state.
        mAdapter.loadMoreEnd(gone);
    }

    @Override
    public void loadData(List<FinalStatementResponse> data) {
        // loadData replaces all rows, while loadMoreData below appends to the rows already shown.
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
        // finishRefresh is called only while the layout is refreshing, so calling this after a
        // request that did not come from a pull has no effect.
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
        // The message is written into the error view's text after that view is attached.
        tv_error.setText(errorMsg);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        // The loading layout goes into the empty-view slot, so it shows only after the rows are
        // cleared.
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void succesSetTaskState() {
        // 刷新
        refresh(true,false);
    }

    @Override
    public void failedSetTaskState(String errorMsg) {
        ToastUtils.shortToast(errorMsg);
    }


    /**
     * This runs on the main thread, so it can touch the adapter even when the event is posted from
     * another thread. It receives events only while the fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(FinalStatementEvent event) {
        // 刷新
        refresh(true,false);
    }


}
