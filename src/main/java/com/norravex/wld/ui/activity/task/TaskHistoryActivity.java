/*
 * Shows two tabs, completion history and settlement history, each a fragment that gets the same
 * DemandInfoResponse from the "data" intent extra as its own "data" argument. initView reads the
 * extra before building the pages, and the tab strip is attached only after the ViewPager has its
 * adapter.
 */
package com.norravex.wld.ui.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.mvp.adapter.FragmentAdapter;
import com.norravex.wld.ui.fragment.SettleAccountsHistoryFragment;
import com.norravex.wld.ui.fragment.TaskFinshHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成历史记录
 * 包括任务完成
 * 结算历史
 */
public class TaskHistoryActivity extends BaseToolbarActivity {

    @BindView(R.id.tl_5)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;


    private FragmentAdapter adapter;
    /**
     * Titles pair with fragments by position, so this order must match the order in which
     * initFragment adds them.
     */
    private String[] titles = {"完成历史", "结算历史"};

    @Override
    protected int getContentResId() {
        return R.layout.activity_task_history;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("任务历史");
        mDemandResponse = getIntent().getParcelableExtra("data");
        initFragment();
    }

    private DemandInfoResponse mDemandResponse;

    private List<Fragment> fragments = new ArrayList<>();

    private void initFragment() {
        TaskFinshHistoryFragment tasks = new TaskFinshHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mDemandResponse);
        tasks.setArguments(bundle);
        SettleAccountsHistoryFragment tasksHistory = new SettleAccountsHistoryFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable("data", mDemandResponse);
        tasksHistory.setArguments(bundle1);
        fragments.add(tasks);
        fragments.add(tasksHistory);
        adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        mViewPager.setOffscreenPageLimit(2);
        // Needs the pager's adapter already set, since the tabs are built from it.
        mTab.setViewPager(mViewPager);
    }

    @Override
    public void initModel() {

    }


}
