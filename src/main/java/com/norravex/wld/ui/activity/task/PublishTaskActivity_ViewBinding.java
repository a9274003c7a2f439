/*
 * Binds the views of PublishTaskActivity in the style of ButterKnife. The constructor looks up
 * each required id in source, casts it to its type and stores it into the activity's fields. For
 * each clickable view it also keeps a reference and installs a listener that forwards to
 * target.onClick. unbind reverses this by clearing the activity fields, detaching every listener
 * and dropping the references. A second call to unbind throws IllegalStateException.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and null marks the binding as already released.
   */
  private PublishTaskActivity target;

  /**
   * References are kept only for views with click handlers, so unbind can detach their listeners.
   */
  private View tvTaskTypeView;

  private View tvAgreementView;

  private View rb1View;

  private View rb2View;

  private View imgType1View;

  private View imgType2View;

  private View tvChooseMakerView;

  private View imgIssueView;

  private View btnNextView;

  @UiThread
  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    // Binds against the window's decor view, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTaskActivity_ViewBinding(final PublishTaskActivity target, View source) {
    this.target = target;

    View view;
    target.editTheme = Utils.findRequiredViewAsType(source, R.id.edit_theme, "field 'editTheme'", EditText.class);
    // The description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'onClick'");
    target.tvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    tvTaskTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs onClick once. On btn_next, for example, it means one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.editDemand = Utils.findRequiredViewAsType(source, R.id.edit_demand, "field 'editDemand'", EditText.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onClick'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseMakerTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_maker_title, "field 'tvChooseMakerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_maker, "field 'tvChooseMaker' and method 'onClick'");
    target.tvChooseMaker = Utils.castView(view, R.id.tv_choose_maker, "field 'tvChooseMaker'", TextView.class);
    tvChooseMakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_issue, tv_agreement, btn_next, img_type1 and img_type2 have no field in the activity, so
    // only their listener reference is kept.
    view = Utils.findRequiredView(source, R.id.img_issue, "method 'onClick'");
    imgIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type1, "method 'onClick'");
    imgType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type2, "method 'onClick'");
    imgType2View = view;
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
    PublishTaskActivity target = this.target;
    // Guards against a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTheme = null;
    target.tvTaskType = null;
    target.tvPublisher = null;
    target.editMoney = null;
    target.editDemand = null;
    target.tvServiceMoney = null;
    target.checkbox = null;
    target.recyclerView = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvChooseMakerTitle = null;
    target.tvChooseMaker = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the released activity.
    tvTaskTypeView.setOnClickListener(null);
    tvTaskTypeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvChooseMakerView.setOnClickListener(null);
    tvChooseMakerView = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    imgType1View.setOnClickListener(null);
    imgType1View = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgType2View.setOnClickListener(null);
    imgType2View = null;
    imgIssueView.setOnClickListener(null);
    imgIssueView = null;
  }
}
