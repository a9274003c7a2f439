/*
 * Home tab showing three statistics counts, an ad banner and a task list, each loaded by its own
 * model that reports back through the view interfaces this fragment implements. `initModel`
 * creates the three models and fires the statistics, task-list and ad requests. Pull-to-refresh
 * fires the same three again, passing true instead of false to the task request. The task and ad
 * callbacks stop a running refresh animation. Banner taps open `WebViewActivity` with the ad's
 * link and title. Task taps open `InstallTaskActivity` or `UnreceivedTaskActivity` depending on
 * the item type.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.request.ADRequest;
import com.norravex.wld.beans.response.ADResponse;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.beans.response.StatisticsResponse;
import com.norravex.wld.mvp.adapter.TaskAdapter;
import com.norravex.wld.mvp.model.AdModel;
import com.norravex.wld.mvp.model.StatisticsModel;
import com.norravex.wld.mvp.model.TaskModel;
import com.norravex.wld.mvp.view.IAdView;
import com.norravex.wld.mvp.view.IHomeTaskView;
import com.norravex.wld.mvp.view.IStatisticsView;
import com.norravex.wld.ui.activity.task.InstallTaskActivity;
import com.norravex.wld.ui.activity.task.UnreceivedTaskActivity;
import com.norravex.wld.ui.activity.webview.WebViewActivity;
import com.norravex.wld.utils.GlideImageLoader;
import com.norravex.wld.utils.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshListener, IHomeTaskView, IAdView, IStatisticsView {
    /**
     * Created in `initImmersionBar`, re-applied in `onHiddenChanged` and destroyed in `onDestroy`.
     */
    private ImmersionBar mImmersionBar;
    private TaskModel mTaskModel;
    private AdModel mAdModel;
    private TaskAdapter mTaskAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_task)
    TextView tvTitleTask;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_task_count)
    TextView tvTaskCount;
    @BindView(R.id.tv_maker_count)
    TextView tvMakerCount;
    @BindView(R.id.tv_task_company)
    TextView tvTaskCompany;
    /**
     * Created in `initModel`; `onRefresh` reuses it along with the other two models.
     */
    private StatisticsModel mStatisticsModel;

    @Override
    public void initView() {
        initImmersionBar();
        initRefresh();
        initRecyclerView();
    }

    /**
     * The callbacks use `refreshLayout`, `recyclerview` and `mTaskAdapter`, so `initView` must
     * have run before any response arrives.
     */
    @Override
    public void initModel() {
        mTaskModel = new TaskModel();
        mAdModel = new AdModel();
        mStatisticsModel = new StatisticsModel();
        // The host activity must be a `BaseActivity`, or this cast throws `ClassCastException`;
        // the same holds for every model call here.
        mStatisticsModel.getStatisticsInfo((BaseActivity) getActivity(), this);
        // The first load passes false; `onRefresh` passes true for the same call.
        mTaskModel.getHomeTaskList((BaseActivity) getActivity(), false, this);
        getAdInfoData();
    }

    private void getAdInfoData() {
        // Rebuilt on every call: page 1, at most five ads, with the fixed inside code shown.
        ADRequest mAdRequest = new ADRequest();
        mAdRequest.setPage(1);
        mAdRequest.setSize(5);
        mAdRequest.setInsideCode("1001");
        mAdModel.getAdInfo((BaseActivity) getActivity(), mAdRequest, this);
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; `succesTask` swaps in the fetched list with `setNewData`.
        List<DemandResponse> positionList = new ArrayList<>();
        mTaskAdapter = new TaskAdapter(positionList, getContext());
        recyclerview.setAdapter(mTaskAdapter);
        mTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 5 opens InstallTaskActivity with only the id. Every other type sends the
                // whole item, so DemandResponse must be Parcelable.
                if (mTaskAdapter.getData().get(position).getType() == 5) {
                    // The item is read from the adapter's current data, so the index matches what
                    // is on screen after any `setNewData`.
                    Intent intent = new Intent(getActivity(), InstallTaskActivity.class);
                    intent.putExtra("id", mTaskAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UnreceivedTaskActivity.class);
                    intent.putExtra("data", mTaskAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // Uses `tvTitle` as the title bar for the immersive status bar, with dark status-bar
        // icons.
        mImmersionBar.titleBar(tvTitle).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show/hide gets no new `initView`, so the bar style is re-applied
        // each time it becomes visible.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads all three sections; statistics do not stop the refresh animation, which ends
        // with the task or ad callback.
        mTaskModel.getHomeTaskList((BaseActivity) getActivity(), true, this);
        mStatisticsModel.getStatisticsInfo((BaseActivity) getActivity(), this);
        getAdInfoData();
    }

    @Override
    public void succesTask(List<DemandResponse> mlist) {
        // On the first load nothing is refreshing, so `finishRefresh` only runs after a pull.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Shows the header and list again in case an earlier failure hid them.
        tvTitleTask.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        // Replaces the list; results are never appended to older ones.
        mTaskAdapter.setNewData(mlist);
    }

    @Override
    public void failedTask() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // On failure the header and list are hidden instead of showing stale or empty rows.
        tvTitleTask.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void succesAdInfo(List<ADResponse> mlist) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        List<String> images = new ArrayList<>();
        List<ADResponse> beans = new ArrayList<>();
        // Ads without pictures are dropped, and `images` and `beans` grow together, so banner
        // position i matches `beans.get(i)`. For example, ads A (no pictures) and B (two pictures)
        // give images [B's first picture] and beans [B], so tapping position 0 opens B.
        for (ADResponse mADResponse : mlist
                ) {
            if (mADResponse.getPicturesDesc().size() > 0) {
                images.add(mADResponse.getPicturesDesc().get(0));
                beans.add(mADResponse);
            }
        }
        initBanner(images, beans);
    }

    @Override
    public void failedAdInfo() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        List<String> images = new ArrayList<>();
        // One slide with an empty image address keeps the banner non-empty. The empty `beans` list
        // makes taps do nothing through the size check in `OnBannerClick`.
        images.add("");
        initBanner(images, new ArrayList<ADResponse>());
    }

    private void initBanner(List<String> images, final List<ADResponse> beans) {
        // Runs on every ad response, so each refresh reconfigures the banner, replaces the click
        // listener and restarts it.
        mBanner.setVisibility(View.VISIBLE);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.isAutoPlay(true);
        // Each slide stays 3000 ms before auto-play moves on.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap opens nothing when there are no beans or the ad's link is null or empty.
                if (beans.size() > 0 && beans.get(position).getLink() != null &&
                        !TextUtils.isEmpty(beans.get(position).getLink())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", beans.get(position).getLink());
                    intent.putExtra("title", beans.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
        mBanner.start();
    }

    @Override
    public void succesStatistics(StatisticsResponse mStatisticsResponse) {
        // Appending "" turns each value into text, so `setText` never treats a number as a string
        // resource id.
        tvTaskCount.setText(mStatisticsResponse.getAllCount() + "");
        tvMakerCount.setText(mStatisticsResponse.getPerson() + "");
        tvTaskCompany.setText(mStatisticsResponse.getIsEnterprise() + "");
    }
}
