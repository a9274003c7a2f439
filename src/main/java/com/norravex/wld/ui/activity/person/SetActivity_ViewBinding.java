/*
 * Attaches click listeners for the four rows of SetActivity, all routed to its onClick, and
 * removes them again on unbind. No activity fields are assigned, because the rows are bound only
 * for their clicks. Each row view is kept in a private field purely so unbind can detach its
 * listener.
 */
package com.norravex.wld.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View layoutChangePsdView;
  private View layoutSettingPasswordView;
  private View layoutChangeMobileView;
  private View layoutBankCardView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view serves as the lookup root, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description names the method, so a missing row id fails with a message saying that
    // onClick needed it.
    view = Utils.findRequiredView(source, R.id.layout_change_psd, "method 'onClick'");
    layoutChangePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_password, "method 'onClick'");
    layoutSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_mobile, "method 'onClick'");
    layoutChangeMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_card, "method 'onClick'");
    layoutBankCardView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind stops at the check above instead of reaching
    // the already-nulled view fields.
    target = null;

    layoutChangePsdView.setOnClickListener(null);
    layoutChangePsdView = null;
    layoutSettingPasswordView.setOnClickListener(null);
    layoutSettingPasswordView = null;
    layoutChangeMobileView.setOnClickListener(null);
    layoutChangeMobileView = null;
    layoutBankCardView.setOnClickListener(null);
    layoutBankCardView = null;
  }
}
