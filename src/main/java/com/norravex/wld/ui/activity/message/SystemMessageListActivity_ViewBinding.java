/*
 * Looks up the message list's RecyclerView and SmartRefreshLayout under a root view and assigns
 * them to the activity; unbind clears both fields. No click listeners are attached, so unbind only
 * drops the view references.
 */
package com.norravex.wld.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageListActivity_ViewBinding implements Unbinder {
  private SystemMessageListActivity target;

  @UiThread
  public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or names a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageListActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

  }
}
