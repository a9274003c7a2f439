/*
 * Binds the task detail screen's views to its fields and sends clicks from three views to its
 * onClick. The one-argument constructor looks up views in the activity's decor view. The
 * two-argument constructor looks up each id in source and keeps each clickable view so its
 * listener can be removed later. unbind releases everything once: it nulls each field and
 * listener, and a second call throws.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.EmptyView;
import com.norravex.wld.wigdet.MyScrollView;

public class ReceivedTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ReceivedTaskActivity target;

  /**
   * Kept apart from the target's fields because tv_history has no field, and so that unbind can
   * detach listeners after the target's fields are cleared.
   */
  private View viewTaskDown;
  private View viewBtnChange;
  private View viewHistory;

  @UiThread
  public ReceivedTaskActivity_ViewBinding(ReceivedTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedTaskActivity_ViewBinding(final ReceivedTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskKind = Utils.findRequiredViewAsType(source, R.id.tv_task_kind, "field 'tvTaskKind'", TextView.class);
    target.tvTaskPublisher = Utils.findRequiredViewAsType(source, R.id.tv_task_publisher, "field 'tvTaskPublisher'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTaskRequest = Utils.findRequiredViewAsType(source, R.id.tv_task_request, "field 'tvTaskRequest'", TextView.class);
    target.tvTaskExplain = Utils.findRequiredViewAsType(source, R.id.tv_task_explain, "field 'tvTaskExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_down, "field 'tvTaskDown' and method 'onClick'");
    target.tvTaskDown = Utils.castView(view, R.id.tv_task_down, "field 'tvTaskDown'", TextView.class);
    viewTaskDown = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tvTaskNumber = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'tvTaskNumber'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.tvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'tvTaskProgress'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    // tv_history is looked up only to attach the listener; no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    viewHistory = view;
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
    ReceivedTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskStatus = null;
    target.tvTaskKind = null;
    target.tvTaskPublisher = null;
    target.tvTaskMoney = null;
    target.tvTaskRequest = null;
    target.tvTaskExplain = null;
    target.tvTaskDown = null;
    target.btnChange = null;
    target.layoutResult = null;
    target.scrollView = null;
    target.tvTaskNumber = null;
    target.tvTaskDate = null;
    target.tvTaskProgress = null;
    target.mEmptyView = null;

    // Removing the listeners drops their references to the activity held through target.
    viewTaskDown.setOnClickListener(null);
    viewTaskDown = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
