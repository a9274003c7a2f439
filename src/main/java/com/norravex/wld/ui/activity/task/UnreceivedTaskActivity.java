/*
 * Shows one task taken from the launching Intent and lets the user accept it. initView reads a
 * DemandResponse from the "data" extra and fills the text views and the accept button. A click
 * sends the task id through ReceivedTaskModel, passing the activity itself along with the request.
 * succesReceived and faildeReceived handle the outcome: success posts an EventBus event and closes
 * the page, and failure shows only a toast.
 */
package com.norravex.wld.ui.activity.task;

import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.ReceivedTaskRequst;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.event.ReceivedTaskEvent;
import com.norravex.wld.mvp.model.ReceivedTaskModel;
import com.norravex.wld.mvp.view.IReceivedTaskView;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情页面
 */

public class UnreceivedTaskActivity extends BaseToolbarActivity implements IReceivedTaskView {
  private DemandResponse mResponse;
  @BindView(R.id.tv_task_title) TextView tvTaskTitle;
  @BindView(R.id.tv_task_kind) TextView tvTaskKind;
  @BindView(R.id.tv_task_publisher) TextView tvTaskPublisher;
  @BindView(R.id.tv_task_money) TextView tvTaskMoney;
  @BindView(R.id.tv_task_request) TextView tvTaskRequest;
  @BindView(R.id.tv_task_model) TextView tvTaskModel;
  @BindView(R.id.btn_received) Button btnReceived;
  private ReceivedTaskModel mReceivedTaskModel;

  @Override public void initView() {
    setTitle(R.string.task_info);
    // The Intent must carry this extra, because mResponse is read without a null check here and on
    // every click.
    mResponse = getIntent().getParcelableExtra("data");
    setViewData();
  }

  /**
   * onClick uses this model, so initModel must have run before the button can be pressed.
   */
  @Override public void initModel() {
    mReceivedTaskModel = new ReceivedTaskModel();
  }

  private void setViewData() {
    tvTaskTitle.setText(TextEmptyUtils.isEmpty(mResponse.getTitle()));
    tvTaskKind.setText(TextEmptyUtils.isEmpty(mResponse.getCategoryName(), "默认"));
    tvTaskPublisher.setText(TextEmptyUtils.isEmpty(mResponse.getMakerName()));
    tvTaskMoney.setText("¥" + mResponse.getPrice());
    tvTaskRequest.setText(TextEmptyUtils.isEmpty(mResponse.getRemark(), "无"));
    // The checks run in order, so a task that is already received shows as received even when
    // isIsPublish is also true. Only a task with neither flag leaves the button enabled. For
    // example, isReceipt 1 with isPublish true gives the grey, disabled "我已接单".
    if (mResponse.getIsReceipt() > 0) {
      btnReceived.setText("我已接单");
      btnReceived.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
      btnReceived.setEnabled(false);
    } else if (mResponse.isIsPublish()) {
      btnReceived.setText("我发布的");
      btnReceived.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
      btnReceived.setEnabled(false);
    } else {
      btnReceived.setText("接受任务");
      btnReceived.setBackgroundColor(ContextCompat.getColor(this, R.color.color_4D6DF6));
      btnReceived.setEnabled(true);
    }
  }

  @Override protected int getContentResId() {
    return R.layout.activity_unreceived_task;
  }

  @OnClick(R.id.btn_received) public void onClick() {
    // Only the demand id is sent; the activity is passed both as the first argument and as the
    // last one.
    ReceivedTaskRequst requst = new ReceivedTaskRequst();
    requst.setDemandId(mResponse.getId());
    mReceivedTaskModel.receiveTask(this, requst,this);
  }

  @Override public void succesReceived() {
    ToastUtils.shortToast("接受任务成功！");
    // Posted before finish, so EventBus subscribers can react to the accepted task while this page
    // closes.
    EventBus.getDefault().post(new ReceivedTaskEvent());
    finish();
  }

  @Override public void faildeReceived(String message) {
    ToastUtils.shortToast(message);
  }
}
