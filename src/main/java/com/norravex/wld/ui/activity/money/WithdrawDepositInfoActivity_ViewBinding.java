/*
 * Binds the withdrawal detail screen's views onto the activity's fields and clears them again. The
 * one-argument constructor looks views up from the window's decor view, and the two-argument one
 * looks them up from any given root. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails if an id is missing or the view has the wrong type. unbind must come after construction
 * and may run only once, since it nulls the stored target and throws on a second call.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class WithdrawDepositInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private WithdrawDepositInfoActivity target;

  @UiThread
  public WithdrawDepositInfoActivity_ViewBinding(WithdrawDepositInfoActivity target) {
    // Uses the decor view so every id in the activity's content layout can be reached; the content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositInfoActivity_ViewBinding(WithdrawDepositInfoActivity target, View source) {
    this.target = target;

    // The tvDate field is bound to the R.id.tv_data id, so renaming either side breaks this
    // lookup.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imLine1 = Utils.findRequiredViewAsType(source, R.id.im_line1, "field 'imLine1'", ImageView.class);
    target.imStatus2 = Utils.findRequiredViewAsType(source, R.id.im_status2, "field 'imStatus2'", ImageView.class);
    target.imLine2 = Utils.findRequiredViewAsType(source, R.id.im_line2, "field 'imLine2'", ImageView.class);
    target.imStatus3 = Utils.findRequiredViewAsType(source, R.id.im_status3, "field 'imStatus3'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositInfoActivity target = this.target;
    // A second unbind call lands here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity keeps no references to views after unbinding; this
    // list must match the fields set in the constructor.
    target.tvDate = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.imLine1 = null;
    target.imStatus2 = null;
    target.imLine2 = null;
    target.imStatus3 = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.layoutStatus = null;
    target.tvAccountNumber = null;
    target.tvNumber = null;
    target.tvResult = null;
    target.layoutError = null;
  }
}
