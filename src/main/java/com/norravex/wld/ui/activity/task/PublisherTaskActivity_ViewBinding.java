/*
 * Connects PublisherTaskActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view by id under a root view, assigns it to the activity's matching field, and routes
 * seven clickable views to the activity's single onClick through DebouncingOnClickListener. It
 * keeps the clickable views in its own fields so unbind can detach their listeners later. unbind
 * nulls the activity's view fields and the listener references, and it fails if called a second
 * time.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.EmptyView;

public class PublisherTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is how a second unbind is detected.
   */
  private PublisherTaskActivity target;

  /**
   * This field and the six below it are kept only so unbind can remove the click listeners they
   * hold.
   */
  private View tvTaskPayView;

  private View tvTaskDownView;

  private View btnLeftView;

  private View tvRightView;

  private View btnMiddleView;

  private View tvTaskAttachmentView;

  private View tvHistoryView;

  @UiThread
  public PublisherTaskActivity_ViewBinding(PublisherTaskActivity target) {
    // With only the activity given, its window's decor view is the root, so lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisherTaskActivity_ViewBinding(final PublisherTaskActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception when a view is missing or has the wrong type, rather
    // than leaving the field null.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskKind = Utils.findRequiredViewAsType(source, R.id.tv_task_kind, "field 'tvTaskKind'", TextView.class);
    target.tvTaskPublisher = Utils.findRequiredViewAsType(source, R.id.tv_task_publisher, "field 'tvTaskPublisher'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTaskRequest = Utils.findRequiredViewAsType(source, R.id.tv_task_request, "field 'tvTaskRequest'", TextView.class);
    target.tvTaskModel = Utils.findRequiredViewAsType(source, R.id.tv_task_model, "field 'tvTaskModel'", TextView.class);
    // Click targets are found once and then cast, so the same View object fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_task_pay, "field 'tvTaskPay' and method 'onClick'");
    target.tvTaskPay = Utils.castView(view, R.id.tv_task_pay, "field 'tvTaskPay'", TextView.class);
    tvTaskPayView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaskExplain = Utils.findRequiredViewAsType(source, R.id.tv_task_explain, "field 'tvTaskExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_down, "field 'tvTaskDown' and method 'onClick'");
    target.tvTaskDown = Utils.castView(view, R.id.tv_task_down, "field 'tvTaskDown'", TextView.class);
    tvTaskDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTakeOrders = Utils.findRequiredViewAsType(source, R.id.tv_take_orders, "field 'tvTakeOrders'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.layoutTaskProgress = Utils.findRequiredViewAsType(source, R.id.layout_task_progress, "field 'layoutTaskProgress'", LinearLayout.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
    target.layoutTaskPay = Utils.findRequiredViewAsType(source, R.id.layout_task_pay, "field 'layoutTaskPay'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mButtonLeft' and method 'onClick'");
    target.mButtonLeft = Utils.castView(view, R.id.btn_left, "field 'mButtonLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mButtonRight' and method 'onClick'");
    target.mButtonRight = Utils.castView(view, R.id.tv_right, "field 'mButtonRight'", Button.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_middle, "field 'mButtonMiddle' and method 'onClick'");
    target.mButtonMiddle = Utils.castView(view, R.id.btn_middle, "field 'mButtonMiddle'", Button.class);
    btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_task_attachment and tv_history have no field in the activity; only their click listeners
    // are set.
    view = Utils.findRequiredView(source, R.id.tv_task_attachment, "method 'onClick'");
    tvTaskAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherTaskActivity target = this.target;
    // Guards against a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referring to its views.
    target.tvTaskTitle = null;
    target.tvTaskStatus = null;
    target.tvTaskKind = null;
    target.tvTaskPublisher = null;
    target.tvTaskMoney = null;
    target.tvTaskRequest = null;
    target.tvTaskModel = null;
    target.tvTaskPay = null;
    target.tvTaskExplain = null;
    target.tvTaskDown = null;
    target.tvTakeOrders = null;
    target.mEmptyView = null;
    target.layoutResult = null;
    target.layoutTaskProgress = null;
    target.tvTaskProgress = null;
    target.layoutTaskPay = null;
    target.scrollView = null;
    target.mRecyclerView = null;
    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mButtonMiddle = null;

    // Each anonymous listener captures the activity, so removing them drops the views' reference
    // back to it.
    tvTaskPayView.setOnClickListener(null);
    tvTaskPayView = null;
    tvTaskDownView.setOnClickListener(null);
    tvTaskDownView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnMiddleView.setOnClickListener(null);
    btnMiddleView = null;
    tvTaskAttachmentView.setOnClickListener(null);
    tvTaskAttachmentView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
