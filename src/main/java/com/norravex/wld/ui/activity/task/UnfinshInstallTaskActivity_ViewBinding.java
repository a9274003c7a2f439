/*
 * Binds the views of the unfinished-install task screen to UnfinshInstallTaskActivity's fields and
 * wires their click handlers, under Butter Knife's Unbinder contract. The constructor finds each
 * view under a root view and stores it in the activity's fields. For each clickable view it also
 * keeps its own reference, so it can detach the listener later. Every listener passes the clicked
 * View to the activity's single onClick(View), which must tell the views apart by id. unbind may
 * run only once, and it clears both the activity's fields and this object's references.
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

public class UnfinshInstallTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null here as a sign that unbind
   * was already called.
   */
  private UnfinshInstallTaskActivity target;

  /**
   * These fields exist only so unbind can remove the click listeners; the activity also gets its
   * own typed field for each of these views except btnRightView and btnCancleView.
   */
  private View imgAllCarView;

  private View imgAllEquipmentView;

  private View imgDeleteAllCarView;

  private View imgDeleteEquipmentView;

  private View btnReceivedView;

  private View btnRightView;

  private View btnCancleView;

  /**
   * Uses the window decor view as the root, so every id below must be somewhere in the activity's
   * content hierarchy.
   */
  @UiThread
  public UnfinshInstallTaskActivity_ViewBinding(UnfinshInstallTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it; source is the root
   * searched for each id.
   */
  @UiThread
  public UnfinshInstallTaskActivity_ViewBinding(final UnfinshInstallTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text only
    // names the field in that exception's message.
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
    // Clickable views are fetched as a plain View first, so one lookup feeds both the typed field,
    // via castView, and the listener.
    view = Utils.findRequiredView(source, R.id.img_all_car, "field 'imgAllCar' and method 'onClick'");
    target.imgAllCar = Utils.castView(view, R.id.img_all_car, "field 'imgAllCar'", ImageView.class);
    imgAllCarView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then passes the view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_all_equipment, "field 'imgAllEquipment' and method 'onClick'");
    target.imgAllEquipment = Utils.castView(view, R.id.img_all_equipment, "field 'imgAllEquipment'", ImageView.class);
    imgAllEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_all_car, "field 'imgDeleteAllCar' and method 'onClick'");
    target.imgDeleteAllCar = Utils.castView(view, R.id.img_delete_all_car, "field 'imgDeleteAllCar'", ImageView.class);
    imgDeleteAllCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_equipment, "field 'imgDeleteEquipment' and method 'onClick'");
    target.imgDeleteEquipment = Utils.castView(view, R.id.img_delete_equipment, "field 'imgDeleteEquipment'", ImageView.class);
    imgDeleteEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_received, "field 'btnReceived' and method 'onClick'");
    target.btnReceived = Utils.castView(view, R.id.btn_received, "field 'btnReceived'", Button.class);
    btnReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // btn_right and btn_cancle have no field in the activity; they are looked up only so the click
    // listener can be attached.
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
    btnCancleView = view;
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
    UnfinshInstallTaskActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call sees null and throws.
    this.target = null;

    // Nulling these lets the activity release its views; any code that reads these fields after
    // unbind gets null.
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
    target.imgDeleteAllCar = null;
    target.imgDeleteEquipment = null;
    target.btnReceived = null;
    target.layoutBottom = null;
    target.layoutResult = null;
    target.tvResult = null;

    // Each listener holds the activity, so it is removed to stop clicks after unbind from reaching
    // onClick; these fields are non-null here because the constructor either set each one or
    // threw.
    imgAllCarView.setOnClickListener(null);
    imgAllCarView = null;
    imgAllEquipmentView.setOnClickListener(null);
    imgAllEquipmentView = null;
    imgDeleteAllCarView.setOnClickListener(null);
    imgDeleteAllCarView = null;
    imgDeleteEquipmentView.setOnClickListener(null);
    imgDeleteEquipmentView = null;
    btnReceivedView.setOnClickListener(null);
    btnReceivedView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;
  }
}
