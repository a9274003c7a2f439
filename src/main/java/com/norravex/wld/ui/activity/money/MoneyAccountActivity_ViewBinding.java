/*
 * Binds MoneyAccountActivity's toolbar title, toolbar, money text and three clickable views
 * (btn_right, btn_withdraw, tv_record) by id, and routes each click to the activity's single
 * onClick(View) through a DebouncingOnClickListener. The constructor fills the activity's fields.
 * unbind reverses this by nulling those fields, detaching the listeners and dropping the held
 * views, and a second unbind call throws.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class MoneyAccountActivity_ViewBinding implements Unbinder {
  private MoneyAccountActivity target;

  private View btnRightView;
  private View btnWithdrawView;
  private View tvRecordView;

  @UiThread
  public MoneyAccountActivity_ViewBinding(MoneyAccountActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyAccountActivity_ViewBinding(final MoneyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type, so a layout change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    // The raw view is kept so unbind can remove its listener after the activity's own field has
    // been nulled.
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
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
    MoneyAccountActivity target = this.target;
    // target is nulled right after this check, so a second call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.btnWithdraw = null;
    target.tvRecord = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
