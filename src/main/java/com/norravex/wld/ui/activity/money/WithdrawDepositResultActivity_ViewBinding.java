/*
 * Binds the result screen's image, texts and button onto the activity and routes button clicks to
 * its onClick. The button view is kept in btnNextView so that unbind can remove the listener.
 * unbind may run only once.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.CommonShapeButton;

public class WithdrawDepositResultActivity_ViewBinding implements Unbinder {
  private WithdrawDepositResultActivity target;

  /**
   * Needed for unbind, because target.btnNext is nulled there before the listener is detached.
   */
  private View btnNextView;

  @UiThread
  public WithdrawDepositResultActivity_ViewBinding(WithdrawDepositResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositResultActivity_ViewBinding(WithdrawDepositResultActivity target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    View view;
    // Found once as a plain View and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CommonShapeButton.class);
    btnNextView = view;
    // The debounced listener forwards each click to target.onClick. It captures target, which is
    // why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.btnNext = null;

    // Drops the listener so the button no longer keeps the activity reachable through the captured
    // target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
