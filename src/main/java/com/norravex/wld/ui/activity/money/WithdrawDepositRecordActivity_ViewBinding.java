/*
 * Binds the record list's count label, RecyclerView and SmartRefreshLayout onto the activity and
 * clears them again in unbind. Each lookup fails if its id is missing from the source view or
 * belongs to a view of another type.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawDepositRecordActivity_ViewBinding implements Unbinder {
  private WithdrawDepositRecordActivity target;

  @UiThread
  public WithdrawDepositRecordActivity_ViewBinding(WithdrawDepositRecordActivity target) {
    // Looks up views from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositRecordActivity_ViewBinding(WithdrawDepositRecordActivity target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositRecordActivity target = this.target;
    // unbind may run only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
