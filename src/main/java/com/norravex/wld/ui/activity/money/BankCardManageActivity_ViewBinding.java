/*
 * Looks up five view fields of BankCardManageActivity by id under a root view, and sends clicks on
 * img_right to its no-argument onClick. The one-argument constructor uses the window's decor view
 * as the root. unbind clears the fields and the listener and throws if it is called a second time.
 */
package com.norravex.wld.ui.activity.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankCardManageActivity_ViewBinding implements Unbinder {
  private BankCardManageActivity target;

  private View imgRightView;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // img_right is found once as a plain View to take the listener, then cast to ImageView for the
    // field; castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onClick'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
     target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManageActivity target = this.target;
    // Clearing target first means a repeated unbind fails here and does not touch the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgRight = null;
    target.mToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
