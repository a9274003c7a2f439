/*
 * Looks up the recycler view and the refresh layout of ChooseBankActivity by id under a root view,
 * and clears them again on unbind. It sets no click listeners, because item taps go through the
 * adapter. The one-argument constructor uses the window's decor view as the root.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBankActivity_ViewBinding(ChooseBankActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBankActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
