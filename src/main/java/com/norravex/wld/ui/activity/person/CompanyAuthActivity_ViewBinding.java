/*
 * Binds the company verification screen's views into fields of a CompanyAuthActivity and sends
 * clicks from seven views to that activity's single onClick(View). The constructor looks up each
 * view by resource id under a source view. It assigns sixteen fields directly on the target and
 * attaches a debouncing click listener to each of the seven clickable views. unbind reverses all
 * of this. Build one instance per inflated layout and call unbind once: a second call throws.
 */
package com.norravex.wld.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this class fills; unbind sets it to null, and the null value then marks
   * the binding as already cleared.
   */
  private CompanyAuthActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the target has no fields
   * for the four layout rows, so this class holds the only references to them.
   */
  private View imgShopView;
  private View btnNextView;
  private View layoutAreaView;
  private View layoutBankView;
  private View layoutBusinessScopeView;
  private View layoutCompanyTypeView;
  private View btnRightView;

  @UiThread
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdcode = Utils.findRequiredViewAsType(source, R.id.edit_idcode, "field 'editIdcode'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editUserIdCode = Utils.findRequiredViewAsType(source, R.id.edit_user_idcode, "field 'editUserIdCode'", EditText.class);
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.editBranchBank = Utils.findRequiredViewAsType(source, R.id.edit_branch_bank, "field 'editBranchBank'", EditText.class);
    target.editBankNumber = Utils.findRequiredViewAsType(source, R.id.edit_bank_number, "field 'editBankNumber'", EditText.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    // A view that is both a field and a click source is looked up once, cast for the field, and
    // given the listener on that same instance.
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onClick'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    imgShopView = view;
    // Filters rapid repeat clicks, so a quick double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // Rows that only need a click handler; nothing is assigned on the target for them.
    view = Utils.findRequiredView(source, R.id.layout_area, "method 'onClick'");
    layoutAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank, "method 'onClick'");
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business_scope, "method 'onClick'");
    layoutBusinessScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company_type, "method 'onClick'");
    layoutCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CompanyAuthActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to the views after unbinding.
    target.editName = null;
    target.editIdcode = null;
    target.tvArea = null;
    target.editAddress = null;
    target.editUserName = null;
    target.editUserIdCode = null;
    target.editUserPhone = null;
    target.tvBank = null;
    target.editBranchBank = null;
    target.editBankNumber = null;
    target.tvBusinessScope = null;
    target.tvCompanyType = null;
    target.imgShop = null;
    target.btnNext = null;
    target.mScrollView = null;
    target.layoutBottom = null;

    // Listeners are detached before the views are dropped because each anonymous listener captures
    // target; a view that outlives the binding would otherwise keep the activity alive.
    imgShopView.setOnClickListener(null);
    imgShopView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    layoutBusinessScopeView.setOnClickListener(null);
    layoutBusinessScopeView = null;
    layoutCompanyTypeView.setOnClickListener(null);
    layoutCompanyTypeView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
