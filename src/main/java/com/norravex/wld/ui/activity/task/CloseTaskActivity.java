/*
 * Collects a settlement for one task. The total label shows the passed price times 1.1. The user
 * picks full completion (rb1) or partial progress (rb2) and enters an amount and a note. The
 * confirm button checks these and sends one settlement request through CloseTaskModel. The model
 * reports back through this activity's ICloseTaskView callbacks: success posts
 * RefreshTaskStatusEvent on the default EventBus and closes the screen, and failure shows the
 * error text as a toast.
 */
package com.norravex.wld.ui.activity.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.SettleAccountsRequset;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.mvp.model.CloseTaskModel;
import com.norravex.wld.mvp.view.ICloseTaskView;
import com.norravex.wld.utils.MathUtils;
import com.norravex.wld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CloseTaskActivity extends BaseToolbarActivity implements ICloseTaskView {

    @BindView(R.id.edit_progress)
    EditText editProgress;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_explain)
    EditText editExplain;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rb1)
    RadioButton mRadioButton1;

    private String taskId;
    private CloseTaskModel mCloseTaskModel;
    private Double price;
    private String demandId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_close_task;
    }

    @Override
    public void initView() {
        setTitle("确认完成任务");
        taskId = getIntent().getStringExtra("TASKID");
        demandId = getIntent().getStringExtra("DEMANDID ");
        // A missing "data" extra defaults to 0. Example: a price of 200 is multiplied by 1.1 to
        // give 220 before decimalTwo formats it behind the ¥ sign.
        price = getIntent().getDoubleExtra("data", 0);
        tvTotalMoney.setText("¥" + (MathUtils.decimalTwo(MathUtils.mul(price, 1.1))));
    }

    @Override
    public void initModel() {
        mCloseTaskModel = new CloseTaskModel();
    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                // Hiding the progress row only changes what is visible; toCloseTask decides
                // whether progress is required from rb1's checked state, not from this visibility.
                layoutProgress.setVisibility(View.GONE);
                break;
            case R.id.rb2:
                layoutProgress.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                toCloseTask();
                break;
            default:
                break;
        }
    }


    private void toCloseTask() {
        // Checks run in order and stop at the first empty field, so at most one toast appears.
        // Progress is required only when rb1 is not checked.
        if (!mRadioButton1.isChecked() && TextUtils.isEmpty(editProgress.getText())) {
            ToastUtils.shortToast("请输入任务进度");
            return;
        } else if (TextUtils.isEmpty(editMoney.getText())) {
            ToastUtils.shortToast("请输入结算费用");
            return;
        } else if (TextUtils.isEmpty(editExplain.getText())) {
            ToastUtils.shortToast("请输入结算说明");
            return;
        }

        SettleAccountsRequset requset = new SettleAccountsRequset();

        requset.setRemark(editExplain.getText().toString());
        // One typed amount fills amountPayable, amountOrder and the task's amount, sent as the raw
        // string without numeric parsing here.
        requset.setAmountPayable(editMoney.getText().toString());
        requset.setAmountOrder(editMoney.getText().toString());
        SettleAccountsRequset.TasksBean bean = new SettleAccountsRequset.TasksBean();
        bean.setDemandId(demandId);
        bean.setTaskId(taskId);
        // Process is "100" when rb1 is checked, otherwise the typed progress.
        if (mRadioButton1.isChecked()) {
            bean.setProcess("100");
        } else {
            bean.setProcess(editProgress.getText().toString());
        }
        bean.setAmount(editMoney.getText().toString());
        // The request carries exactly one task entry, for this screen's task and demand ids.
        List<SettleAccountsRequset.TasksBean> list = new ArrayList<>();
        list.add(bean);
        requset.setTasks(list);
        // The activity is passed both as the context and as the ICloseTaskView that receives
        // succesCloseTask or failedCloseTaks.
        mCloseTaskModel.closeTask(this, requset, this);
    }

    @Override
    public void succesCloseTask() {
        // The event is posted before finish so subscribers can reload the task status that just
        // changed.
        EventBus.getDefault().post(new RefreshTaskStatusEvent());
        finish();
    }

    @Override
    public void failedCloseTaks(String errorCode) {
        ToastUtils.shortToast(errorCode);

    }
}
