/*
 * Wires CloseTaskActivity to its layout for ButterKnife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It routes clicks on rb1, rb2 and the confirm
 * button to onViewClicked through debouncing listeners. unbind reverses all of this and may run
 * only once.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class CloseTaskActivity_ViewBinding implements Unbinder {
  private CloseTaskActivity target;

  /**
   * These are kept only so unbind can remove the click listeners set here.
   */
  private View rb1View;
  private View rb2View;
  private View btnConfirmView;

  @UiThread
  public CloseTaskActivity_ViewBinding(CloseTaskActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseTaskActivity_ViewBinding(final CloseTaskActivity target, View source) {
    this.target = target;

    View view;
    target.editProgress = Utils.findRequiredViewAsType(source, R.id.edit_progress, "field 'editProgress'", EditText.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'editExplain'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // rb1 is both a field and a click source, so it is found once, cast, and kept for listener
    // removal. findRequiredView throws an exception naming the field if the id is absent.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'mRadioButton1' and method 'onViewClicked'");
    target.mRadioButton1 = Utils.castView(view, R.id.rb1, "field 'mRadioButton1'", RadioButton.class);
    rb1View = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, which keeps a fast
    // double tap on confirm from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onViewClicked'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseTaskActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editProgress = null;
    target.layoutProgress = null;
    target.editMoney = null;
    target.editExplain = null;
    target.tvTotalMoney = null;
    target.mRadioButton1 = null;

    // Listeners are cleared so the views stop holding references back to the activity.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
