/*
 * Shows the process-follow entries of the first task in a DemandInfoResponse, read from the
 * fragment arguments under "data", as a vertical list. initView stores the argument and initModel
 * builds the list from it, so initView must run first.
 */
package com.norravex.wld.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.mvp.adapter.SettleAccountsHistoryAdapter;

import java.util.ArrayList;

public class SettleAccountsHistoryFragment extends BaseFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SettleAccountsHistoryAdapter mAdapter;

    private DemandInfoResponse mDemandResponse;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settle_accounts_history;
    }

    @Override
    public void initView() {
        mDemandResponse=getArguments().getParcelable("data");
    }

    @Override
    public void initModel() {
        initRecyView();
    }

    private void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter=new SettleAccountsHistoryAdapter(R.layout.item_settle_account_history);
        recyclerView.setAdapter(mAdapter);
        // Each check guards the next: a null or empty task list, or a null or empty follow list on
        // the first task, falls to the else branch, which gives the adapter an empty list and the
        // inherited no-data view.
        if (mDemandResponse.getTasks()!=null&&mDemandResponse.getTasks().size()>0&&mDemandResponse.getTasks().get(0).getProcessFollowObj()!=null&&mDemandResponse.getTasks().get(0).getProcessFollowObj().size()>0){
            mAdapter.setNewData(mDemandResponse.getTasks().get(0).getProcessFollowObj());
        }else {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEmptyView(mNodataView);
        }

    }
}
