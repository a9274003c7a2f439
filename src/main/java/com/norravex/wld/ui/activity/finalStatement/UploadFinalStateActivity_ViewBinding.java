/*
 * Binds UploadFinalStateActivity's four text views, invoice image and confirm button, and routes
 * clicks on the image and the button to its onViewClicked, which tells them apart by view id. With
 * only the activity given, views are looked up under its window decor view; a missing id or wrong
 * type throws with the field's name.
 */
package com.norravex.wld.ui.activity.finalStatement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class UploadFinalStateActivity_ViewBinding implements Unbinder {
  private UploadFinalStateActivity target;

  /**
   * Kept so unbind can detach the click listener set on each of these views.
   */
  private View imgView;

  private View btnConfirmView;

  @UiThread
  public UploadFinalStateActivity_ViewBinding(UploadFinalStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFinalStateActivity_ViewBinding(final UploadFinalStateActivity target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap within one frame does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFinalStateActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvPayment = null;
    target.tvPayee = null;
    target.tvPayMoney = null;
    target.img = null;
    target.btnConfirm = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through target.
    imgView.setOnClickListener(null);
    imgView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
