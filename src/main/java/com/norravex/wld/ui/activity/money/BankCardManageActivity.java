/*
 * Lists the user's bank cards in a paged list with pull-to-refresh, lets each card be deleted, and
 * in choose mode hands a tapped card back to the caller. Requests go through BankCardManageModel
 * with this activity as the IBankCardManageView, and the model answers through the load, refresh
 * and empty/error/loading callbacks. getBankCardList is called with true on pull-to-refresh, after
 * a delete and on an AddBankCardEvent, and with false for the first load and for load-more.
 */
package com.norravex.wld.ui.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.event.AddBankCardEvent;
import com.norravex.wld.mvp.adapter.BankCardManageAdapter;
import com.norravex.wld.mvp.model.BankCardManageModel;
import com.norravex.wld.mvp.view.IBankCardManageView;
import com.norravex.wld.utils.RefreshUtils;
import com.norravex.wld.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡管理页面
 */
public class BankCardManageActivity extends BaseActivity implements IBankCardManageView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BankCardManageModel mModel;
    private BankCardManageAdapter mAdapter;
    /**
     * Read from the "status" intent extra and false by default; only when true does tapping a card
     * return it.
     */
    private boolean isChooseCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manage);
        ButterKnife.bind(this);
        // The adapter is built in initView before initModel sends the first request, because the
        // answer is written into mAdapter.
        initView();
        initModel();

    }

    private void initView() {
        isChooseCard = getIntent().getBooleanExtra("status", false);
        initToolbar();
        initRefresh();
        initRecycleyView();

    }

    private void initModel() {
        mModel = new BankCardManageModel();
        mModel.getBankCardList(this, false, this);
    }


    private void initToolbar() {
        tvToolbarTitle.setText("银行卡管理");
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The back arrow only finishes this activity.
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRefresh() {
        // Applies the shared RefreshUtils setup first, then makes this activity the refresh
        // listener.
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BankCardManageAdapter(R.layout.item_bank_card, getContext());
        recyclerView.setAdapter(mAdapter);
        // Handles taps on child views inside a row: layout_card picks the card and tv_delete
        // deletes it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_card:
                        if (isChooseCard) {
                            // Uses the same event type that AddBankCardActivity posts for a new
                            // card, so receivers treat a picked card like a newly added one.
                            EventBus.getDefault().post(new AddBankCardEvent(mAdapter.getItem(position)));
                            finish();
                        }
                        break;
                    case R.id.tv_delete:
                        // Deletes by the card's id; success reloads the list through succesDelete,
                        // and failure shows a toast.
                        mModel.deleteBankCard(BankCardManageActivity.this, mAdapter.getItem(position).getId(), BankCardManageActivity.this);
                        break;
                }
                return false;
            }
        });
        // Binds load-more to this RecyclerView, and scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);


    }

    @OnClick({R.id.img_right})
    public void onClick() {
        startActivity(new Intent(this, AddBankCardActivity.class));

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mModel.getBankCardList(this, true, this);
    }


    @Override
    public void loadNoMore(boolean isScreened) {
        // Passes isScreened on to BaseQuickAdapter.loadMoreEnd, which hides the load-more footer
        // when the value is true.
        mAdapter.loadMoreEnd(isScreened);
    }

    @Override
    public void loadData(List<BankCardResponse> data) {
        // setNewData replaces the whole list, while loadMoreData below appends a page.
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<BankCardResponse> data) {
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

    /**
     * Clears the list and shows mNodataBankView, whose csBtn is wired to open AddBankCardActivity
     * so the user can add a first card.
     */
    @Override
    public void setNodata() {
        mAdapter.setNewData(new ArrayList<>());
        csBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BankCardManageActivity.this, AddBankCardActivity.class));
            }
        });
        mAdapter.setEmptyView(mNodataBankView);
    }

    @Override
    public void setError(String failed) {
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        tv_error.setText(failed);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        // The loading layout is shown as the empty view of a cleared list.
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void succesDelete() {
        // A deleted card is dropped from the screen by reloading with true, not by removing the
        // row locally.
        mModel.getBankCardList(this, true, this);
    }

    @Override
    public void failedDelete(String failed) {
        ToastUtils.shortToast(failed);

    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with false, the same value the first load uses.
        mModel.getBankCardList(this, false, this);
    }

    /**
     * Any AddBankCardEvent, whether for a new card or a picked one, reloads the list on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AddBankCardEvent event) {
        mModel.getBankCardList(this, true,this);

    }


}
