/*
 * Connects the registration screen's fields to views found under a root view, and routes both
 * clickable views to the screen's single onClick(View). The constructor fills each field with a
 * required lookup, so a missing id or a view of the wrong type makes ButterKnife throw before the
 * screen is used. The two clickable views are also kept here, because unbind needs them to remove
 * their listeners after it has cleared the screen's fields. Call unbind once; a second call
 * throws.
 */
package com.norravex.wld.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.CommonShapeButton;

public class RegisterAcitivity_ViewBinding implements Unbinder {
  private RegisterAcitivity target;

  private View tvGetCodeView;

  private View btnNextView;

  @UiThread
  public RegisterAcitivity_ViewBinding(RegisterAcitivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, which
    // holds the screen's views only after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAcitivity_ViewBinding(final RegisterAcitivity target, View source) {
    this.target = target;

    View view;
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUsername'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Kept so unbind can detach the listener, because the screen's own tvGetCode field is nulled
    // before that step.
    tvGetCodeView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", CommonShapeButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutUsername = Utils.findRequiredViewAsType(source, R.id.layout_user_name, "field 'layoutUsername'", LinearLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPasswordAgin = Utils.findRequiredViewAsType(source, R.id.edit_password_agin, "field 'editPasswordAgin'", EditText.class);
    target.layoutPad = Utils.findRequiredViewAsType(source, R.id.layout_pad, "field 'layoutPad'", LinearLayout.class);
    target.layoutPadConfirm = Utils.findRequiredViewAsType(source, R.id.layout_pad_confirm, "field 'layoutPadConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.editUsername = null;
    target.editMobile = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.btnNext = null;
    target.layoutUsername = null;
    target.editPassword = null;
    target.editPasswordAgin = null;
    target.layoutPad = null;
    target.layoutPadConfirm = null;

    // Each listener captures the screen, so removing it stops the views from keeping the screen
    // reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
