/*
 * Connects PersonAuthActivity's fields to views in its layout and routes taps on six views to the
 * activity's single onClick method. Each clickable view is stored in a private field of this
 * binder so unbind can remove its listener later, while plain fields are looked up and cast in one
 * step. unbind nulls every assigned activity field, detaches every listener, and may be called
 * only once.
 */
package com.norravex.wld.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class PersonAuthActivity_ViewBinding implements Unbinder {
  private PersonAuthActivity target;

  /**
   * These are kept only so unbind can clear the click listeners; btnRightView has no matching
   * activity field.
   */
  private View imgRxView;
  private View btnNextView;
  private View layoutSpecialBusineView;
  private View imgGhView;
  private View layoutBankView;
  private View btnRightView;

  @UiThread
  public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
    // The window's decor view serves as the lookup root, so the activity's content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthActivity_ViewBinding(final PersonAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id fails with a
    // message saying what needed it.
    view = Utils.findRequiredView(source, R.id.img_rx, "field 'imgRx' and method 'onClick'");
    // castView checks the found view's type, so a layout that puts a different widget under img_rx
    // fails here instead of later.
    target.imgRx = Utils.castView(view, R.id.img_rx, "field 'imgRx'", ImageView.class);
    imgRxView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single call, and each call throws if
    // its id is absent from the layout.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdcode = Utils.findRequiredViewAsType(source, R.id.edit_idcode, "field 'editIdcode'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editBranchBank = Utils.findRequiredViewAsType(source, R.id.edit_branch_bank, "field 'editBranchBank'", EditText.class);
    target.editBankOwnerName = Utils.findRequiredViewAsType(source, R.id.edit_bank_owner_name, "field 'editBankOwnerName'", EditText.class);
    target.editBankCode = Utils.findRequiredViewAsType(source, R.id.edit_bank_code, "field 'editBankCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpecialBusine = Utils.findRequiredViewAsType(source, R.id.tv_special_busine, "field 'tvSpecialBusine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_special_busine, "field 'layoutSpecialBusine' and method 'onClick'");
    target.layoutSpecialBusine = Utils.castView(view, R.id.layout_special_busine, "field 'layoutSpecialBusine'", RelativeLayout.class);
    layoutSpecialBusineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_gh, "field 'imgGh' and method 'onClick'");
    target.imgGh = Utils.castView(view, R.id.img_gh, "field 'imgGh'", ImageView.class);
    imgGhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'onClick'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", RelativeLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_right is bound for its click only, so no activity field is set here or nulled in unbind.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    btnRightView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled, so the binder stops
    // holding the activity.
    PersonAuthActivity target = this.target;
    // Calling unbind twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRx = null;
    target.tvBank = null;
    target.editName = null;
    target.editIdcode = null;
    target.editPhone = null;
    target.editBranchBank = null;
    target.editBankOwnerName = null;
    target.editBankCode = null;
    target.btnNext = null;
    target.tvSpecialBusine = null;
    target.layoutSpecialBusine = null;
    target.tv1 = null;
    target.tv2 = null;
    target.mScrollView = null;
    target.layoutBottom = null;
    target.imgGh = null;
    target.layoutBank = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    imgRxView.setOnClickListener(null);
    imgRxView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    layoutSpecialBusineView.setOnClickListener(null);
    layoutSpecialBusineView = null;
    imgGhView.setOnClickListener(null);
    imgGhView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
