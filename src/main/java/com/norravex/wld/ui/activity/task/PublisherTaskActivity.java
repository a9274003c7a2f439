/*
 * Shows the publisher's detail page for one demand and lets the publisher act on it. initView
 * reads the "id" extra and sets up the taker list, and initModel asks PublisherTaskModel for the
 * demand details. succesDemandInfo stores the response in mDemandResponse, sets which sections and
 * buttons are visible from its state code, then fills the fields. Every click handler reads the
 * stored response, so a load must succeed before those clicks work. A task-state change from a
 * list row reloads the details, while a demand-state change from the left button posts
 * RefreshTaskStatusEvent and finishes. refresh reloads the same id whenever that event is
 * delivered to it on the main thread.
 */
package com.norravex.wld.ui.activity.task;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.mvp.adapter.MakerInfoAdapter;
import com.norravex.wld.mvp.model.DemandStateModel;
import com.norravex.wld.mvp.model.PublisherTaskModel;
import com.norravex.wld.mvp.model.TaskStateModel;
import com.norravex.wld.mvp.view.IDemandInfoView;
import com.norravex.wld.mvp.view.IDemandStateView;
import com.norravex.wld.mvp.view.ITaskStateView;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.EmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *发布方任务详情
 */

public class PublisherTaskActivity extends BaseToolbarActivity implements IDemandInfoView, ITaskStateView, IDemandStateView {
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_task_kind)
    TextView tvTaskKind;
    @BindView(R.id.tv_task_publisher)
    TextView tvTaskPublisher;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_request)
    TextView tvTaskRequest;
    @BindView(R.id.tv_task_model)
    TextView tvTaskModel;
    @BindView(R.id.tv_task_pay)
    TextView tvTaskPay;
    @BindView(R.id.tv_task_explain)
    TextView tvTaskExplain;
    @BindView(R.id.tv_task_down)
    TextView tvTaskDown;
    @BindView(R.id.tv_take_orders)
    TextView tvTakeOrders;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.layout_task_progress)
    LinearLayout layoutTaskProgress;
    @BindView(R.id.tv_task_progress)
    TextView tvTaskProgress;
    @BindView(R.id.layout_task_pay)
    LinearLayout layoutTaskPay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_left)
    Button mButtonLeft;
    @BindView(R.id.tv_right)
    Button mButtonRight;
    @BindView(R.id.btn_middle)
    Button mButtonMiddle;

    /**
     * Demand id from the "id" intent extra, reused by every getDemandInfo call and by the
     * close-task request, so all reloads target the same demand.
     */
    private String id;
    /**
     * Id of the first task from the latest load; left unchanged when a response has no tasks.
     */
    private String taskId;
    private PublisherTaskModel mPublisherTaskModel;
    /**
     * Latest successful details response; null until succesDemandInfo first runs, and most click
     * branches dereference it.
     */
    private DemandInfoResponse mDemandResponse;
    /**
     * Payment voucher strings from the latest load, rebuilt by setViewData and handed to
     * ViewPagerActivity by the tv_task_pay click.
     */
    private ArrayList<String> imgUrlLists = new ArrayList<>();

    private MakerInfoAdapter mMakerInfoAdapter;

    @Override
    public void initView() {
        setTitle(R.string.task_info);
        id = getIntent().getStringExtra("id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMakerInfoAdapter = new MakerInfoAdapter(R.layout.item_maker_info);

        mRecyclerView.setAdapter(mMakerInfoAdapter);

        // Each child click builds a fresh TaskStateModel and submits the id of the clicked row's
        // task; the outcome comes back through succesTaskState or failedTaskState on this
        // activity.
        mMakerInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskStateModel taskStateModel = new TaskStateModel();
                taskStateModel.setTaskState(PublisherTaskActivity.this, mMakerInfoAdapter.getData().get(position).getId(), PublisherTaskActivity.this);
                return false;
            }
        });
    }

    @Override
    public void initModel() {
        // Created once here and reused for every reload in succesTaskState and refresh, so
        // initModel must have run before either is called.
        mPublisherTaskModel = new PublisherTaskModel();
        mPublisherTaskModel.getDemandInfo(this, id, this);
    }

    /**
     * 设置发布方任务详情页各个按钮、布局的显示逻辑
     *
     * @param state
     */
    private void setViewState(int state) {
        // Each case changes only the views it names, and nothing resets them first, so a view
        // hidden by one state stays hidden after a reload into a state that does not touch it. For
        // example, state 0 only sets the left button's text, so it stays hidden if a previous load
        // was in state 1. Codes with no case (say 3) leave every view as it was.
        switch (state) {
            case 0:
                layoutTaskPay.setVisibility(View.GONE);
                layoutTaskProgress.setVisibility(View.GONE);
                tvTakeOrders.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                mButtonLeft.setText("关闭任务");
                break;
            case 1:
                layoutResult.setVisibility(View.GONE);
                mButtonLeft.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                mButtonRight.setText("付款");
                break;
            case 2:
            case 4:
                mButtonLeft.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.VISIBLE);
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonMiddle.setText("确认完成任务");
                mButtonRight.setText("付款");
                break;
            case 8:
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonMiddle.setVisibility(View.GONE);
                mButtonRight.setText("付款");
                break;
            case 11:
                layoutTaskPay.setVisibility(View.GONE);
                layoutTaskProgress.setVisibility(View.GONE);
                tvTakeOrders.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);

                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                break;
            case 14:
                layoutTaskPay.setVisibility(View.GONE);
                layoutTaskProgress.setVisibility(View.GONE);
                tvTakeOrders.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);

                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                break;
            case 17:
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                break;
            case 20:
                layoutTaskPay.setVisibility(View.GONE);
                layoutTaskProgress.setVisibility(View.GONE);
                tvTakeOrders.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);

                mButtonMiddle.setVisibility(View.GONE);
                mButtonLeft.setText("关闭任务");
                mButtonRight.setText("付款");
                break;
            case 23:
                layoutTaskPay.setVisibility(View.GONE);
                layoutTaskProgress.setVisibility(View.GONE);
                tvTakeOrders.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.GONE);

                mButtonLeft.setVisibility(View.GONE);
                mButtonMiddle.setVisibility(View.GONE);
                mButtonRight.setText("付款");
                break;
        }
    }

    /**
     * Text fields pass through TextEmptyUtils.isEmpty, which takes an optional fallback ("匿名" for
     * the publisher, "无" for the remark). The price and type description are written without that
     * check.
     */
    private void setViewData(DemandInfoResponse response) {
        tvTaskTitle.setText(TextEmptyUtils.isEmpty(response.getTitle()));
        tvTaskStatus.setText(TextEmptyUtils.isEmpty(response.getStateDesc()));
        tvTaskKind.setText(TextEmptyUtils.isEmpty(response.getCategoryName()));
        tvTaskPublisher.setText(TextEmptyUtils.isEmpty(response.getMakerName(), "匿名"));
        tvTaskMoney.setText("¥" + response.getPrice());
        tvTaskRequest.setText(TextEmptyUtils.isEmpty(response.getRemark(), "无"));
        tvTaskModel.setText(response.getTypeDesc());

        // The explanation comes only from the first file object of the first task; any gap in that
        // chain (null or empty tasks, null or empty file list) shows "-".
        if (response.getTasks() != null && response.getTasks().size() > 0 && response.getTasks().get(0).getBFilesObject() != null && response.getTasks().get(0).getBFilesObject().size() > 0) {
            tvTaskExplain.setText(TextEmptyUtils.isEmpty(response.getTasks().get(0).getBFilesObject().get(0).getFinishDesc()));
        } else {
            tvTaskExplain.setText("-");
        }

        // With tasks, progress is the first task's process plus a percent sign (process 40 shows
        // "40%") and the adapter gets the whole list. Without tasks, only tvTakeOrders is hidden,
        // and the adapter keeps whatever rows it had before.
        if (response.getTasks() != null && response.getTasks().size() > 0) {
            tvTaskProgress.setText(response.getTasks().get(0).getProcess() + "%");
            taskId = response.getTasks().get(0).getId();
            mMakerInfoAdapter.setNewData(response.getTasks());
        } else {
            tvTakeOrders.setVisibility(View.GONE);
        }

        // 详情会被重新加载，先清空旧的付款凭证
        imgUrlLists.clear();
        if (response.getCapitals() != null && response.getCapitals().size() > 0) {
            layoutTaskPay.setVisibility(View.VISIBLE);

            for (DemandInfoResponse.CapitalsBean bean : response.getCapitals()) {
                imgUrlLists.add(bean.getCapitalDesc());
            }
        } else {
            layoutTaskPay.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all seven bound views, dispatched by view id. Every branch except tv_history
     * and tv_task_pay dereferences mDemandResponse, so those branches need a completed load.
     */
    @OnClick({R.id.btn_left, R.id.tv_right, R.id.tv_task_down, R.id.tv_task_pay,
            R.id.tv_task_attachment, R.id.btn_middle, R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_history://历史任务
                Intent intent1 = new Intent(this, TaskHistoryActivity.class);
                // The whole response is passed on as the "data" extra; it is null here if no load
                // has succeeded.
                intent1.putExtra("data", mDemandResponse);
                startActivity(intent1);
                break;
            case R.id.btn_left://关闭任务
                DemandStateModel demandStateModel = new DemandStateModel();
                // Asks the server to change the demand's state for this id; success goes to
                // succesDemandState, which closes the page.
                demandStateModel.setDemandState(this, id, this);
                break;
            case R.id.tv_right://付款
                Intent intent = new Intent(this, PayActivity.class);
                // PayActivity receives the demand id, title and price as three separate extras.
                intent.putExtra("id", mDemandResponse.getId());
                intent.putExtra("title", mDemandResponse.getTitle());
                intent.putExtra("PRICE", mDemandResponse.getPrice());
                startActivity(intent);
                break;
            case R.id.tv_task_down:
                checkAccessory();
                break;
            case R.id.tv_task_pay:
                Intent intent2 = new Intent(getContext(), ViewPagerActivity.class);
                // Same "image_size" and "status" extras as the other two ViewPagerActivity
                // launches, differing only in the image list.
                intent2.putExtra("image_size", 0);
                intent2.putExtra("status", false);
                intent2.putStringArrayListExtra("images", imgUrlLists);
                startActivity(intent2);
                break;
            case R.id.btn_middle:// 中间按钮 跳转到任务处理页面，关闭需求订单
                Intent intent3 = new Intent(this, CloseTaskActivity.class);
                intent3.putExtra("data", mDemandResponse.getPrice());
                intent3.putExtra("DEMANDID ", mDemandResponse.getId());
                // Reads the first task's id, so this branch needs a response with at least one
                // task.
                intent3.putExtra("TASKID", mDemandResponse.getTasks().get(0).getId());
                startActivity(intent3);
                break;
            case R.id.tv_task_attachment://任务附件
                downFile();
                break;
        }
    }

    /**
     * 查看附件
     */
    private void checkAccessory() {
        // Opens a viewer only for the first task's first file object, and only when that object is
        // flagged as a picture and has a non-empty finish voucher; every other case shows the
        // toast.
        if (mDemandResponse.getTasks() != null && mDemandResponse.getTasks().size() > 0
                && mDemandResponse.getTasks().get(0).getBFilesObject() != null && mDemandResponse.getTasks().get(0).getBFilesObject().size() > 0
                && mDemandResponse.getTasks().get(0).getBFilesObject().get(0).isFinishVoucherPicture() && !TextUtils.isEmpty(mDemandResponse.getTasks().get(0).getBFilesObject().get(0).getFinishVoucher())) {
            ArrayList<String> list = new ArrayList<>();
            list.add(mDemandResponse.getTasks().get(0).getBFilesObject().get(0).getFinishVoucher());

            Intent intent = new Intent(getContext(), ViewPagerActivity.class);
            intent.putExtra("image_size", 0);
            intent.putExtra("status", false);
            intent.putStringArrayListExtra("images", list);
            startActivity(intent);
        } else {
            ToastUtils.shortToast("手机上没有可以查看的附件");
        }
    }

    /**
     * 查看任务附件中的图片
     */
    private void downFile() {
        // A null or empty attachment list and a list with no picture entries both end in the same
        // toast.
        if (mDemandResponse.getFilesObj() == null || mDemandResponse.getFilesObj().size() == 0) {
            ToastUtils.shortToast("没有可以查看的任务附件");
            return;
        }

        ArrayList<String> list = new ArrayList<>();
        // Only entries flagged as pictures contribute their picUrl; with three attachments of
        // which one is a picture, the viewer opens with one image.
        for (DemandInfoResponse.FilesObjBean bean : mDemandResponse.getFilesObj()) {
            if (bean.isIsPicture()) {
                list.add(bean.getPicUrl());
            }
        }

        if (list.size() == 0) {
            ToastUtils.shortToast("没有可以查看的任务附件");
        } else {
            Intent intent = new Intent(getContext(), ViewPagerActivity.class);
            intent.putExtra("image_size", 0);
            intent.putExtra("status", false);
            intent.putStringArrayListExtra("images", list);
            startActivity(intent);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_publisher_task;
    }

    @Override
    public void succesDemandInfo(DemandInfoResponse response) {
        // The response is stored before the view updates so click handlers see the data being
        // shown. setViewState runs before setViewData so visibility set from the data overrides
        // the state defaults.
        mDemandResponse = response;
        mEmptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setViewState(response.getState());
        setViewData(response);
        // Logs the response's string form at error level on every successful load.
        Log.e("CXBR", "01==============>" + mDemandResponse);
    }

    @Override
    public void failedDemandInfo(String errorMsg) {
        // On failure the scroll view is swapped for the empty view in network-error mode with the
        // message; the stored response is left unchanged.
        mEmptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        mEmptyView.setErrorType(EmptyView.NETWORK_ERROR);
        mEmptyView.setErrorContent(errorMsg);
    }

    @Override
    public void showLoadView() {
        // Puts the empty view in loading mode and hides the content while a request is in flight.
        mEmptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        mEmptyView.setErrorType(EmptyView.NETWORK_LOADING);
    }

    /**
     * A successful task-state change reloads the details with the same demand id, so the state,
     * buttons and list reflect the change.
     */
    @Override
    public void succesTaskState() {
        // 获取任务详情状态
        mPublisherTaskModel.getDemandInfo(this, id, this);
    }

    /**
     * On failure only a toast is shown; the page and stored response stay as they were.
     */
    @Override
    public void failedTaskState(String errorMsg) {
        ToastUtils.shortToast(errorMsg);
    }

    @Override
    public void succesDemandState() {
        // The event is posted before finishing so other subscribers can reload their own task
        // status.
        EventBus.getDefault().post(new RefreshTaskStatusEvent());
        this.finish();
    }

    @Override
    public void failedDemandState(String errorMsg) {
        ToastUtils.shortToast(errorMsg);
    }

    /**
     * Reloads the details on the main thread each time a RefreshTaskStatusEvent is delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTaskStatusEvent event) {
        mPublisherTaskModel.getDemandInfo(this, id, this);
    }
}
