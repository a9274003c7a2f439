/*
 * Connects InstallTaskActivity's view fields to the views in its layout and routes clicks to its
 * onClick method. The constructor looks up each view by id and stores it in the matching activity
 * field. The accept button and the empty view also get click listeners and are kept in fields of
 * their own. unbind later clears all of these, and it may be called only once.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.norravex.wld.wigdet.EmptyView;

public class InstallTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so that a second unbind can be
   * detected.
   */
  private InstallTaskActivity target;

  /**
   * Kept only so unbind can remove the listener that was attached to the button.
   */
  private View btnReceivedView;

  private View emptyViewView;

  @UiThread
  public InstallTaskActivity_ViewBinding(InstallTaskActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallTaskActivity_ViewBinding(final InstallTaskActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, makes ButterKnife throw at once instead
    // of leaving a null field.
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarKind = Utils.findRequiredViewAsType(source, R.id.tv_car_kind, "field 'tvCarKind'", TextView.class);
    target.tvEasyLose = Utils.findRequiredViewAsType(source, R.id.tv_easy_lose, "field 'tvEasyLose'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarownerName = Utils.findRequiredViewAsType(source, R.id.tv_carowner_name, "field 'tvCarownerName'", TextView.class);
    target.tvSalesOrganization = Utils.findRequiredViewAsType(source, R.id.tv_sales_organization, "field 'tvSalesOrganization'", TextView.class);
    target.tvSaleser = Utils.findRequiredViewAsType(source, R.id.tv_saleser, "field 'tvSaleser'", TextView.class);
    target.tvInstallType = Utils.findRequiredViewAsType(source, R.id.tv_install_type, "field 'tvInstallType'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_received, "field 'btnReceived' and method 'onClick'");
    target.btnReceived = Utils.castView(view, R.id.btn_received, "field 'btnReceived'", Button.class);
    btnReceivedView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, which limits duplicate accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    emptyViewView = view;
    // Both listeners call the same onClick, which tells the two views apart by view id.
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
    InstallTaskActivity target = this.target;
    // Guards against a double unbind; the second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips even if a later line throws.
    this.target = null;

    target.tvVin = null;
    target.tvCarKind = null;
    target.tvEasyLose = null;
    target.tvCarColor = null;
    target.tvCarownerName = null;
    target.tvSalesOrganization = null;
    target.tvSaleser = null;
    target.tvInstallType = null;
    target.scrollView = null;
    target.btnReceived = null;
    target.layoutBottom = null;
    target.emptyView = null;

    // Listeners are removed so that the views no longer hold a reference back to the activity.
    btnReceivedView.setOnClickListener(null);
    btnReceivedView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
  }
}
