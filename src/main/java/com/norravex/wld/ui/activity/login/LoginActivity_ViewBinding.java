/*
 * ButterKnife Unbinder for LoginActivity. The constructor looks up each bound view in the given
 * root and casts it into the activity's fields. It gives the six clickable views a debouncing
 * listener that forwards to LoginActivity.onClick. It keeps its own references to those six views
 * so unbind can detach their listeners after the activity fields are nulled. unbind works once,
 * because the target field doubles as the already-cleared flag.
 */
package com.norravex.wld.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to reject a second call.
   */
  private LoginActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these six
   * views to remove their listeners.
   */
  private View viewTvBtn;

  private View viewTvForget;

  private View viewTvRegister;

  private View viewCheckboxEye;

  private View viewImgClearMobile;

  private View viewImgClearPsd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    // Found first as a plain View, so one reference serves the typed field, the saved copy and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'onClick'");
    target.mTvBtn = Utils.castView(view, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which chooses its action by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onClick'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox also gets a click listener, but onClick's switch sends its id to the default
    // branch; its checked state is handled in onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.checkbox_eye, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_eye, "field 'mCheckBox'", CheckBox.class);
    viewCheckboxEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_mobile, "field 'imgClearMobile' and method 'onClick'");
    target.imgClearMobile = Utils.castView(view, R.id.img_clear_mobile, "field 'imgClearMobile'", ImageView.class);
    viewImgClearMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_psd, "field 'imgClearPsd' and method 'onClick'");
    target.imgClearPsd = Utils.castView(view, R.id.img_clear_psd, "field 'imgClearPsd'", ImageView.class);
    viewImgClearPsd = view;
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
    LoginActivity target = this.target;
    // A second unbind throws here instead of working on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditMobile = null;
    target.mEditPassword = null;
    target.mTvBtn = null;
    target.mTvForget = null;
    target.mTvRegister = null;
    target.mCheckBox = null;
    target.imgClearMobile = null;
    target.imgClearPsd = null;

    // Listeners are removed through the saved references, since the target's fields were nulled
    // above.
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewCheckboxEye.setOnClickListener(null);
    viewCheckboxEye = null;
    viewImgClearMobile.setOnClickListener(null);
    viewImgClearMobile = null;
    viewImgClearPsd.setOnClickListener(null);
    viewImgClearPsd = null;
  }
}
