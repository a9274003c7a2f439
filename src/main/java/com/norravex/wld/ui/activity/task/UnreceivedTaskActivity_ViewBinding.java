/*
 * Binds UnreceivedTaskActivity's task text views and accept button, and sends button clicks to its
 * no-argument onClick, under Butter Knife's Unbinder contract. It is built after the layout is in
 * place, and unbind must be called once to clear the activity's fields and detach the listener.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class UnreceivedTaskActivity_ViewBinding implements Unbinder {
  private UnreceivedTaskActivity target;

  private View btnReceivedView;

  @UiThread
  public UnreceivedTaskActivity_ViewBinding(UnreceivedTaskActivity target) {
    // Uses the window decor view as the root, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnreceivedTaskActivity_ViewBinding(final UnreceivedTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskKind = Utils.findRequiredViewAsType(source, R.id.tv_task_kind, "field 'tvTaskKind'", TextView.class);
    target.tvTaskPublisher = Utils.findRequiredViewAsType(source, R.id.tv_task_publisher, "field 'tvTaskPublisher'", TextView.class);
    target.tvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tvTaskMoney'", TextView.class);
    target.tvTaskRequest = Utils.findRequiredViewAsType(source, R.id.tv_task_request, "field 'tvTaskRequest'", TextView.class);
    target.tvTaskModel = Utils.findRequiredViewAsType(source, R.id.tv_task_model, "field 'tvTaskModel'", TextView.class);
    // Fetched as a plain View, so one lookup feeds both the typed btnReceived field and the
    // listener; a missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_received, "field 'btnReceived' and method 'onClick'");
    target.btnReceived = Utils.castView(view, R.id.btn_received, "field 'btnReceived'", Button.class);
    btnReceivedView = view;
    // The clicked view is dropped, because the activity has only this one clickable view and its
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnreceivedTaskActivity target = this.target;
    // Throws on a second unbind; target is nulled next so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskTitle = null;
    target.tvTaskKind = null;
    target.tvTaskPublisher = null;
    target.tvTaskMoney = null;
    target.tvTaskRequest = null;
    target.tvTaskModel = null;
    target.btnReceived = null;

    // The listener captures the activity, so it is removed to stop clicks from reaching onClick
    // after unbind.
    btnReceivedView.setOnClickListener(null);
    btnReceivedView = null;
  }
}
