/*
 * Shows a filterable, paged list of tasks with pull-to-refresh, load-more and three picker filters
 * (task type, state and date). initView prepares the status bar, the refresh layout and the
 * RecyclerView; initModel then creates the WorkModel and starts the first load. Every load goes
 * through refresh(), which hands the shared parmsMap of filter values to WorkModel.getTaskList.
 * WorkModel reports back through the IWorkView callbacks, which replace or append adapter data or
 * swap the empty view. Those callbacks use mAdapter, which initView creates, so the list must
 * exist before any result arrives.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.event.ReceivedTaskEvent;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.event.RefreshWorkListEvent;
import com.norravex.wld.mvp.adapter.WorkAdapter;
import com.norravex.wld.mvp.model.WorkModel;
import com.norravex.wld.mvp.view.IWorkView;
import com.norravex.wld.ui.activity.task.FinshInstallTaskActivity;
import com.norravex.wld.ui.activity.task.PublisherTaskActivity;
import com.norravex.wld.ui.activity.task.ReceivedTaskActivity;
import com.norravex.wld.ui.activity.task.UnfinshInstallTaskActivity;
import com.norravex.wld.utils.RefreshUtils;
import com.norravex.wld.utils.TimeHelpUtils;
import com.norravex.wld.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IWorkView that WorkModel reports into, as the pull-down listener for the
 * SmartRefreshLayout and as the adapter's load-more listener.
 */
public class WorkFragment extends BaseFragment implements IWorkView,OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_title)
    TextView      titleLayout;
    @BindView(R.id.tv_task_type)
    TextView      tvTaskType;
    @BindView(R.id.tv_task_status)
    TextView      tvTaskStatus;
    @BindView(R.id.tv_task_date)
    TextView      tvTaskDate;
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout  refreshLayout;


    private ImmersionBar      mImmersionBar;
    private WorkAdapter mAdapter;
    private WorkModel         mWorkModel;
    /**
     * Filter values sent with every list request under the keys "type", "state", "begin" and
     * "end"; it starts empty, so the first load carries no filter, and later picks overwrite keys
     * but never remove them.
     */
    private Map<String, String> parmsMap=new HashMap<>();

    private TimePickerView           pvTime;
    private OptionsPickerView        pvOptions;
    private OptionsPickerView        pvOptionsType;
    /**
     * Labels for the state picker; a label's index is the option index that its select callback
     * switches on.
     */
    private                  ArrayList<String>      options1Items = new ArrayList<>();
    /**
     * Labels for the task-type picker, indexed the same way as the options its callback handles.
     */
    private                  ArrayList<String>      options2Items = new ArrayList<>();
    /**
     * Upper bound for the date picker, captured once when that picker is built and reused for
     * every later pick.
     */
    private                  Date   currenttime;

    @Override
    public void initView() {
        initImmersionBar();
        initRefresh();
        initRecycleyView();


    }

    @Override
    public void initModel() {
        mWorkModel = new WorkModel();
        // First load: not a pull refresh, but it shows the loading state.
        refresh(false,true);
    }

    private void initRefresh() {
        // RefreshUtils applies the shared refresh-layout setup; the listener set next makes a
        // pull-down call onRefresh.
        RefreshUtils.getInstance().initRefresh(refreshLayout, getContext());
        refreshLayout.setOnRefreshListener(this);
    }

    private void initRecycleyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new WorkAdapter(new ArrayList<>(),getContext());
        recyclerView.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //是我发布的任务
                if (mAdapter.getData().get(position).isIsPublish()){
                    Intent intent = new Intent(getActivity(), PublisherTaskActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    //安装单
                   if (mAdapter.getData().get(position).getType()==5){
                       // Install states 0, 1 and 3 open the unfinished-install screen; any other
                       // state opens the finished one.
                       if (mAdapter.getData().get(position).getInstall().getState()==0
                               ||mAdapter.getData().get(position).getInstall().getState()==1
                               ||mAdapter.getData().get(position).getInstall().getState()==3){
                           Intent intent = new Intent(getActivity(), UnfinshInstallTaskActivity.class);
                           intent.putExtra("id", mAdapter.getData().get(position).getId());
                           startActivity(intent);
                       }else {
                           Intent intent = new Intent(getActivity(), FinshInstallTaskActivity.class);
                           intent.putExtra("id", mAdapter.getData().get(position).getId());
                           startActivity(intent);
                       }
                   }else {
                       // Every other non-published type opens ReceivedTaskActivity.
                       Intent intent = new Intent(getActivity(), ReceivedTaskActivity.class);
                       intent.putExtra("id", mAdapter.getData().get(position).getId());
                       startActivity(intent);
                   }

                }
            }
        });
    }

    @OnClick({R.id.layout_type,R.id.layout_status,R.id.layout_date})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_type://任务类型
                // Each picker is built and shown on its first tap, then reused, so its label list
                // is filled only once and its callback keeps writing to the same parmsMap.
                if (pvOptionsType == null) {
                    showTaskType();
                } else {
                    pvOptionsType.show();
                }
                break;
            case R.id.layout_status://订单状态
                if (pvOptions == null) {
                    showStatePicker();
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.layout_date://订单日期
                if (pvTime == null) {
                    initTimePicker();
                } else {
                    pvTime.show();
                }
                break;

        }
    }

    /**
     * Both flags go straight to WorkModel. Callers use (true,true) for type and state picks,
     * (false,true) for date picks and the first load, (true,false) for pull-down and events, and
     * (false,false) for load more. The cast throws ClassCastException if the host activity is not
     * a BaseActivity.
     */
    private void refresh(boolean isRefresh, boolean isShowLoading) {
    mWorkModel.getTaskList((BaseActivity) getActivity(), parmsMap, isRefresh, isShowLoading, this);
    }



    /**
     * 选择类型
     */
    private void showTaskType() {
        //选项1
        options2Items.add("我发布的");

        options2Items.add("我接受的");

        options2Items.add("全部");

        //条件选择器初始化
        pvOptionsType = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The label set here is then set again, identically, inside the switch below.
                String selectTxt = options2Items.get(options1);
                tvTaskType.setText(selectTxt);

                // Maps the picked row to the value sent as "type"; for example, picking the second
                // row (index 1) puts "2".
                switch (options1){
                    case 0:
                        parmsMap.put("type", "1");
                        tvTaskType.setText("我发布的");
                        break;
                    case 1:
                        parmsMap.put("type", "2");
                        tvTaskType.setText("我接受的");
                        break;
                    case 2:
                        parmsMap.put("type", "0");
                        tvTaskType.setText("全部");
                        break;
                }
                // A new type filter reloads from scratch and shows the loading state.
                refresh(true,true);

            }
        })
                .setTitleText("任务类型")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#2b7bf2"))
                .setSubmitColor(Color.parseColor("#2b7bf2"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        pvOptionsType.setPicker(options2Items);
        pvOptionsType.show();

    }

    /**
     * 选择订单状态
     */
    private void showStatePicker() {

        //选项1
        options1Items.add("进行中");

        options1Items.add("已结束");

        options1Items.add("全部");

        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String selectTxt = options1Items.get(options1);
                tvTaskStatus.setText(selectTxt);

                // Maps the picked row to the value sent as "state"; for example, index 1 puts "8"
                // and the last row puts "-1".
                switch (options1) {
                    case 0:
                        parmsMap.put("state", "2");
                        break;
                    case 1:
                        parmsMap.put("state", "8");
                        break;
                    case 2:
                        parmsMap.put("state", "-1");
                        break;

                }


                // The reload runs after the map is updated, so the request carries the new state.
                refresh(true, true);

            }
        })
                .setTitleText("订单状态")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#2b7bf2"))
                .setSubmitColor(Color.parseColor("#2b7bf2"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();


        pvOptions.setPicker(options1Items);
        pvOptions.show();


    }

    /**
     * 选择订单时间
     */
    private void initTimePicker() {
        // Because the picker is reused, dates are checked against this instant and not against the
        // time of each later pick.
        currenttime = new Date(System.currentTimeMillis());
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A rejected date leaves the label, parmsMap and list unchanged.
                if (TimeHelpUtils.compareDate(date, currenttime)) {
                    ToastUtils.shortToast("不能选择未来！");
                    return;
                }
                tvTaskDate.setText(formatDate(date));
                String begintime = formatDate(date);
                // The chosen day is sent as "begin" in the yyyy-MM-dd form that formatDate
                // produces.
                parmsMap.put("begin", "" + begintime);
                // If plusDay throws, "begin" is already updated but "end" keeps its previous value
                // or stays absent, and the reload still runs.
                try {
                    parmsMap.put("end", "" + TimeHelpUtils.plusDay(begintime));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the type and state picks, this reload passes isRefresh as false.
                refresh(false, true);


            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("订单日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.parseColor("#2b7bf2"))
                .setCancelColor(Color.parseColor("#2b7bf2"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();


    }

    @Override
    public void loadNoMore(boolean gone) {
        // Called when WorkModel has no further pages; gone is passed to the adapter's loadMoreEnd.
        mAdapter.loadMoreEnd(gone);
    }

    @Override
    public void loadData(List<DemandResponse> list) {
        // Replaces the whole list, as on a refresh or a new filter.
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<DemandResponse> list) {
        // Appends a further page below the rows already shown.
        mAdapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_work;
    }

    @Override
    public void dismissRefresh() {
        // Finishes the pull-down animation only if one is running, so loads without a pull leave
        // the layout alone.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void setNodata() {
        // Clears the rows first, because the adapter shows its empty view only when it has no
        // data.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String msg) {
        // mErrorView and tv_error are not declared in this class; the message goes into the error
        // view after it is installed.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<>());
        // Also clears the data so the loading layout appears as the empty view.
        mAdapter.setEmptyView(com.norravex.wld.R.layout.include_loading);
    }

    @Override
    public void onLoadMoreRequested() {
        // Loads the next page without a refresh and without the loading view.
        refresh(false,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads as a refresh; the layout's own spinner replaces the loading view.
        refresh(true ,false);
    }

    protected void initImmersionBar() {
        // Sets the status bar for this fragment with tv_title as its title bar and dark status-bar
        // icons; onDestroy releases it and onHiddenChanged applies it again.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(titleLayout)
                .statusBarDarkFont(true)
                .init();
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
        // A fragment that was hidden and is shown again reapplies its status-bar settings with
        // init().
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String monthBegin = format.format(calendar.getTime());//本月第一天


        return monthBegin;
    }

    private String formatDate(Date date) {//可根据需要自行截取数据显示


        // Day-only format, used both for the date label and for the "begin" value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        return format.format(date);
    }

    /**
     * These events reload the list as a refresh without the placeholder. They are delivered on the
     * main thread because they touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTaskStatusEvent event) {
        refresh(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshWorkListEvent event) {
        refresh(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void received(ReceivedTaskEvent event) {
        refresh(true, false);
    }

}
