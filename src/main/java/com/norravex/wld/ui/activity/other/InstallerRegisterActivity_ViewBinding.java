/*
 * Connects each view field of InstallerRegisterActivity to its view by id inside a root view. It
 * wires six clickable views (the right toolbar button, three images, the shop row and the submit
 * button) to its onClick through ButterKnife's DebouncingOnClickListener. The target is held until
 * unbind, which nulls every bound field, removes those listeners and drops the target, so the
 * fields must not be used after that.
 */
package com.norravex.wld.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class InstallerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private InstallerRegisterActivity target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View btnRightView;
  private View imgRxView;
  private View imgGhView;
  private View imgShopView;
  private View layoutShopsView;
  private View btnReceivedView;

  @UiThread
  public InstallerRegisterActivity_ViewBinding(InstallerRegisterActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallerRegisterActivity_ViewBinding(final InstallerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting this description when the id is
    // missing or the view has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Clickable views are looked up first and cast afterwards, so a missing one reports both its
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // A debouncing listener ignores a click that follows another before the main thread has
    // handled the first, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdcode = Utils.findRequiredViewAsType(source, R.id.edit_idcode, "field 'editIdcode'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_rx, "field 'imgRx' and method 'onClick'");
    target.imgRx = Utils.castView(view, R.id.img_rx, "field 'imgRx'", ImageView.class);
    imgRxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gh, "field 'imgGh' and method 'onClick'");
    target.imgGh = Utils.castView(view, R.id.img_gh, "field 'imgGh'", ImageView.class);
    imgGhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop, "field 'imgShop' and method 'onClick'");
    target.imgShop = Utils.castView(view, R.id.img_shop, "field 'imgShop'", ImageView.class);
    imgShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_shops, "field 'layoutShops' and method 'onClick'");
    target.layoutShops = Utils.castView(view, R.id.layout_shops, "field 'layoutShops'", LinearLayout.class);
    layoutShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_received, "field 'btnReceived' and method 'onClick'");
    target.btnReceived = Utils.castView(view, R.id.btn_received, "field 'btnReceived'", Button.class);
    btnReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the root that InstallerRegisterActivity walks in traversalView when it locks or
    // unlocks the form.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallerRegisterActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.editName = null;
    target.editIdcode = null;
    target.editPhone = null;
    target.imgRx = null;
    target.imgGh = null;
    target.imgShop = null;
    target.mRecyclerView = null;
    target.layoutShops = null;
    target.layoutBottom = null;
    target.btnReceived = null;
    target.mScrollView = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    imgRxView.setOnClickListener(null);
    imgRxView = null;
    imgGhView.setOnClickListener(null);
    imgGhView = null;
    imgShopView.setOnClickListener(null);
    imgShopView = null;
    layoutShopsView.setOnClickListener(null);
    layoutShopsView = null;
    btnReceivedView.setOnClickListener(null);
    btnReceivedView = null;
  }
}
