/*
 * Binds FinshInstallTaskActivity's view fields from its layout for ButterKnife and routes clicks
 * on the two photo images to onViewClicked. Every listed id must exist in the layout, or lookup
 * throws an exception naming the missing field. The two image views are also kept here so unbind
 * can remove their listeners. unbind nulls every bound field and works only once.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.EmptyView;
import com.norravex.wld.wigdet.MyScrollView;

public class FinshInstallTaskActivity_ViewBinding implements Unbinder {
  private FinshInstallTaskActivity target;

  /**
   * These are held only to detach click listeners in unbind; no other view gets a listener here.
   */
  private View imgAllCarView;
  private View imgAllEquipmentView;

  @UiThread
  public FinshInstallTaskActivity_ViewBinding(FinshInstallTaskActivity target) {
    // The search starts from the decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinshInstallTaskActivity_ViewBinding(final FinshInstallTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, so a layout id of the wrong
    // type fails here rather than at first use.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCarKind = Utils.findRequiredViewAsType(source, R.id.tv_car_kind, "field 'tvCarKind'", TextView.class);
    target.tvEasyLose = Utils.findRequiredViewAsType(source, R.id.tv_easy_lose, "field 'tvEasyLose'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarownerName = Utils.findRequiredViewAsType(source, R.id.tv_carowner_name, "field 'tvCarownerName'", TextView.class);
    target.tvSalesOrganization = Utils.findRequiredViewAsType(source, R.id.tv_sales_organization, "field 'tvSalesOrganization'", TextView.class);
    target.tvSaleser = Utils.findRequiredViewAsType(source, R.id.tv_saleser, "field 'tvSaleser'", TextView.class);
    target.tvInstallType = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tvInstallType'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The car image is found as a plain View first because it serves both as a field and as a
    // click source; it is then cast and kept.
    view = Utils.findRequiredView(source, R.id.img_all_car, "field 'imgAllCar' and method 'onViewClicked'");
    target.imgAllCar = Utils.castView(view, R.id.img_all_car, "field 'imgAllCar'", ImageView.class);
    imgAllCarView = view;
    // The listener is debounced, so a fast double tap opens the photo viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The equipment image follows the same find, cast, keep and listen steps as the car image.
    view = Utils.findRequiredView(source, R.id.img_all_equipment, "field 'imgAllEquipment' and method 'onViewClicked'");
    target.imgAllEquipment = Utils.castView(view, R.id.img_all_equipment, "field 'imgAllEquipment'", ImageView.class);
    imgAllEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are fields only; no clicks are bound for them here.
    target.btnReceived = Utils.findRequiredViewAsType(source, R.id.btn_received, "field 'btnReceived'", Button.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinshInstallTaskActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so any later use of them in the activity
    // hits null.
    target.scrollView = null;
    target.emptyView = null;
    target.tvVin = null;
    target.tvState = null;
    target.tvCarKind = null;
    target.tvEasyLose = null;
    target.tvCarColor = null;
    target.tvCarownerName = null;
    target.tvSalesOrganization = null;
    target.tvSaleser = null;
    target.tvInstallType = null;
    target.recyclerview = null;
    target.imgAllCar = null;
    target.imgAllEquipment = null;
    target.btnReceived = null;
    target.layoutBottom = null;
    target.layoutResult = null;
    target.tvResult = null;

    // Listeners are removed so the image views no longer reference the activity.
    imgAllCarView.setOnClickListener(null);
    imgAllCarView = null;
    imgAllEquipmentView.setOnClickListener(null);
    imgAllEquipmentView = null;
  }
}
