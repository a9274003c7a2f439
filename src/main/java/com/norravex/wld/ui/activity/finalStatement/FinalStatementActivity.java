/*
 * Shows the settlement-statement screen as two swipeable pages under a sliding tab strip, one
 * listing statements sent and one listing those received. initView sets the toolbar title and
 * builds the pages; initFragment pairs each title with the fragment at the same index in a
 * FragmentAdapter, gives it to the view pager and then links the pager to the tab strip.
 */
package com.norravex.wld.ui.activity.finalStatement;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.mvp.adapter.FragmentAdapter;
import com.norravex.wld.ui.fragment.ReceiveFinalStatementFragment;
import com.norravex.wld.ui.fragment.SendFinalStatementFragment;

import java.util.ArrayList;
import java.util.List;

public class FinalStatementActivity extends BaseToolbarActivity{
    @BindView(R.id.tl_5)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;

    private FragmentAdapter adapter;
    /**
     * Order matters: titles[i] labels fragments.get(i), so the sent list is page 0 and the
     * received list is page 1.
     */
    private String[] titles = {"我发出的", "我收到的"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("结算单");
        initFragment();
    }

    private void initFragment() {
        SendFinalStatementFragment fragment1 = new SendFinalStatementFragment();
        ReceiveFinalStatementFragment fragment2 = new ReceiveFinalStatementFragment();

        fragments.add(fragment1);
        fragments.add(fragment2);

        adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);

        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps the other page in memory, so neither list is rebuilt when switching
        // between the tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTab.setViewPager(mViewPager);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_final_statement;
    }

    @Override
    public void initModel() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
