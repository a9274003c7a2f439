/*
 * Shows the details of one task the user has taken, loaded by the id in the launching intent.
 * initView reads the "id" extra and installs a retry handler on the empty view. initModel creates
 * the model and sends the first request, which includes the id only if initView has already run.
 * The model answers through the view callbacks: showLoadView and failedDemandInfo replace the
 * scroll content with the empty view, and succesDemandInfo stores the response and calls
 * setViewData. setViewData fills the text fields, rebuilds imgList for the voucher viewer and
 * picks which controls to show from the state code. The same request is sent again on empty-view
 * taps and on RefreshTaskStatusEvent.
 */
package com.norravex.wld.ui.activity.task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.mvp.model.PublisherTaskModel;
import com.norravex.wld.mvp.view.IDemandInfoView;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.EmptyView;
import com.norravex.wld.wigdet.MyScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivedTaskActivity extends BaseToolbarActivity implements IDemandInfoView {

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
    @BindView(R.id.tv_task_explain)
    TextView tvTaskExplain;
    @BindView(R.id.tv_task_down)
    TextView tvTaskDown;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_task_number)
    TextView tvTaskNumber;
    @BindView(R.id.tv_task_date)
    TextView tvTaskDate;
    @BindView(R.id.tv_task_progress)
    TextView tvTaskProgress;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    /**
     * Task id taken from the "id" intent extra; every reload request sends it.
     */
    private String id;
    /**
     * Latest loaded response, null until the first success; setViewData and the click handlers
     * read it.
     */
    private DemandInfoResponse mDemandResponse;
    /**
     * Created in initModel; the empty-view retry and refresh both use it, so they depend on
     * initModel having run.
     */
    private PublisherTaskModel mPublisherTaskModel;

    /**
     * Holds at most one voucher image path, the last attachment's, and is rebuilt on each
     * setViewData; checkPhoto hands it to the image pager.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected int getContentResId() {
        return R.layout.activity_received_task;
    }

    @Override
    public void initView() {
        setTitle(R.string.task_info);
        id = getIntent().getStringExtra("id");

        // After a failed load the empty view is visible, and tapping it repeats the same request
        // with the same id.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mPublisherTaskModel.getDemandInfo(ReceivedTaskActivity.this,id,ReceivedTaskActivity.this);
            }
        });
    }

    @Override
    public void initModel() {
        mPublisherTaskModel = new PublisherTaskModel();
        // The activity is passed twice, as the context and as the view that receives the result
        // callbacks.
        mPublisherTaskModel.getDemandInfo(this,id,this);
    }

    private void setViewData() {
        tvTaskTitle.setText(TextEmptyUtils.isEmpty(mDemandResponse.getTitle()));
        tvTaskStatus.setText(TextEmptyUtils.isEmpty(mDemandResponse.getStateDesc()));
        tvTaskKind.setText(TextEmptyUtils.isEmpty(mDemandResponse.getCategoryName(), "默认"));
        tvTaskPublisher.setText(TextEmptyUtils.isEmpty(mDemandResponse.getMakerName(), "匿名"));
        // The price is appended as it comes after the currency sign, so 12.5 shows as "¥12.5";
        // progress works the same way, so 40 shows as "40%".
        tvTaskMoney.setText("¥" + mDemandResponse.getPrice());
        tvTaskRequest.setText(TextEmptyUtils.isEmpty(mDemandResponse.getRemark(), "无"));
        tvTaskNumber.setText(TextEmptyUtils.isEmpty(mDemandResponse.getNumber()));
        tvTaskDate.setText(TextEmptyUtils.isEmpty(mDemandResponse.getCreateTimeFormat()));
        tvTaskProgress.setText(mDemandResponse.getProcess() + "%");
        // Cleared first so a refresh never keeps a voucher from the previous response.
        imgList.clear();
        // 任务的验收理由
        if (mDemandResponse.getTasks() != null && mDemandResponse.getTasks().size() > 0) {
            // Only the first task is read, and of its file entries only the last one supplies the
            // explanation and voucher; with three entries, index 2 is used.
            if (mDemandResponse.getTasks().get(0).getBFilesObject() != null && mDemandResponse.getTasks().get(0).getBFilesObject().size() > 0) {
                tvTaskExplain.setText(mDemandResponse.getTasks().get(0).getBFilesObject().get(mDemandResponse.getTasks().get(0).getBFilesObject().size() - 1).getFinishDesc());
                // 判断是否有凭证
                if (mDemandResponse.getTasks().get(0).getBFilesObject().get(mDemandResponse.getTasks().get(0).getBFilesObject().size() - 1).isFinishVoucherPicture() && !TextUtils.isEmpty(mDemandResponse.getTasks().get(0).getBFilesObject().get(mDemandResponse.getTasks().get(0).getBFilesObject().size() - 1).getFinishVoucher())) {
                    // A voucher is added only when the entry is flagged as a picture and its path
                    // is non-empty; otherwise the list stays empty and checkPhoto shows its toast.
                    imgList.add(mDemandResponse.getTasks().get(0).getBFilesObject().get(mDemandResponse.getTasks().get(0).getBFilesObject().size() - 1).getFinishVoucher());
                }
            }
        }
        // 判断任务状态

        btnChange.setVisibility(View.GONE);
        // Both controls are hidden before the switch so that a refresh into a different state
        // cannot leave a control from the old state visible.
        layoutResult.setVisibility(View.GONE);
        switch (mDemandResponse.getState()) {
            // State 2 shows the change button, state 4 shows the button and the result layout, and
            // states 8 and 17 show the result layout.
            case 2:
                btnChange.setVisibility(View.VISIBLE);
                break;
            case 4:
                btnChange.setVisibility(View.VISIBLE);
                layoutResult.setVisibility(View.VISIBLE);
                break;
            case 8:
                layoutResult.setVisibility(View.VISIBLE);
                break;
            case 17:
                layoutResult.setVisibility(View.VISIBLE);
                break;
            default:
                btnChange.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * tv_history has no field in this class; it is bound here only for clicks.
     */
    @OnClick({R.id.tv_task_down, R.id.btn_change,R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_down:
                checkPhoto();
                break;
            case R.id.btn_change:
                // Opens the attachment submission screen with the first task's id; with no tasks
                // the click does nothing.
                if (mDemandResponse.getTasks()!=null && mDemandResponse.getTasks().size()>0){
                    Intent intent = new Intent(this,SubmitAccessoryActivity.class);
                    intent.putExtra("id",mDemandResponse.getTasks().get(0).getId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_history:
                Intent intent = new Intent(this, TaskHistoryActivity.class);
                // The whole response travels as an extra, which the putExtra overload allows only
                // because DemandInfoResponse is Serializable or Parcelable.
                intent.putExtra("data",mDemandResponse);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    // 查看凭证
    private void checkPhoto() {
        // An empty list shows a toast; otherwise the pager opens with the collected image paths
        // under "images".
        if (imgList.size() == 0) {
            ToastUtils.shortToast("手机上没有可以查看的附件");
        } else {
            Intent intent = new Intent(getContext(), ViewPagerActivity.class);
            intent.putExtra("image_size", 0);
            intent.putExtra("status", false);
            intent.putStringArrayListExtra("images", imgList);
            startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
        // Shows the inherited waiting dialog only when it is not already showing, so repeated
        // loads do not call show again.
        if (!mWaitingDialog.isShowing()){
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Besides the base class's hiding, the scroll content is made visible again.
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void succesDemandInfo(DemandInfoResponse mDemandResponse) {
        // The parameter has the same name as the field, so "this." is needed to store it.
        this.mDemandResponse = mDemandResponse;
        mEmptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setViewData();
    }

    @Override
    public void failedDemandInfo(String message) {
        mEmptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // Loading and error states share the one empty view and differ only in the error type set
        // here and in showLoadView.
        mEmptyView.setErrorType(EmptyView.NETWORK_ERROR);
        mEmptyView.setErrorContent(message);

    }

    @Override
    public void showLoadView() {
        mEmptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        mEmptyView.setErrorType(EmptyView.NETWORK_LOADING);
    }


    // 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshTaskStatusEvent event) {
        // Runs on the main thread and reloads the task with the stored id whenever a
        // RefreshTaskStatusEvent is posted while this object is registered with EventBus.
        mPublisherTaskModel.getDemandInfo(this,id,this);
    }
}
