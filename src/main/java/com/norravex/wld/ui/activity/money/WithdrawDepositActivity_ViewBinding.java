/*
 * Binds WithdrawDepositActivity's thirteen annotated views by id from a source view. Clicks on
 * img_right, tv_all_withdraw_deposit, btn_withdrawto and layout_bank go to the activity's single
 * onClick(View), which switches on the view id. Each listener is a DebouncingOnClickListener,
 * which ignores repeated clicks that arrive in quick succession. unbind reverses the constructor
 * by nulling the fields, removing the four listeners and dropping the held views, and it may run
 * only once.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.CommonShapeButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; the activity's own fields
   * are nulled first and cannot be used for that.
   */
  private View imgRightView;
  private View tvAllWithdrawDepositView;
  private View btnWithdrawtoView;
  private View layoutBankView;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // Searches from the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Each required lookup throws, naming the field (and the method, for clickable views), when
    // the id is missing. castView throws when the type differs, for example if btn_withdrawto were
    // not a CommonShapeButton.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener need no kept reference, so they are found and cast in one call.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.img_bank_logo, "field 'imgBankLogo'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.edBankCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_card_number, "field 'edBankCardNumber'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvCanWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_deposit, "field 'tvCanWithdrawDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw_deposit, "field 'tvAllWithdrawDeposit' and method 'onClick'");
    target.tvAllWithdrawDeposit = Utils.castView(view, R.id.tv_all_withdraw_deposit, "field 'tvAllWithdrawDeposit'", TextView.class);
    tvAllWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawto, "field 'btnWithdrawto' and method 'onClick'");
    target.btnWithdrawto = Utils.castView(view, R.id.btn_withdrawto, "field 'btnWithdrawto'", CommonShapeButton.class);
    btnWithdrawtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onClick'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", LinearLayout.class);
    layoutBankView = view;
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
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw above instead of failing
    // on views that are already nulled.
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgRight = null;
    target.mToolbar = null;
    target.imgBankLogo = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.edBankCardNumber = null;
    target.tvError = null;
    target.tvCanWithdrawDeposit = null;
    target.tvAllWithdrawDeposit = null;
    target.btnWithdrawto = null;
    target.layout = null;
    target.layoutBank = null;

    // Removing each listener stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvAllWithdrawDepositView.setOnClickListener(null);
    tvAllWithdrawDepositView = null;
    btnWithdrawtoView.setOnClickListener(null);
    btnWithdrawtoView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
  }
}
