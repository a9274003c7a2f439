/*
 * Finds eight views of `HomeFragment` under the given root and stores them in its package-visible
 * fields, then nulls them all on `unbind`. Each lookup throws, naming the field, if the id is
 * absent or the view has a different type. Only the constructor taking an explicit source view
 * exists, so the caller must pass the inflated fragment layout. `unbind` may run once only.
 */
package com.norravex.wld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The fields filled here are the ones `HomeFragment` later uses in `initView` and in its model
   * callbacks.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The description string goes into the exception message when the view is missing or of the
    // wrong class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvTitleTask = Utils.findRequiredViewAsType(source, R.id.tv_title_task, "field 'tvTitleTask'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
    target.tvMakerCount = Utils.findRequiredViewAsType(source, R.id.tv_maker_count, "field 'tvMakerCount'", TextView.class);
    target.tvTaskCompany = Utils.findRequiredViewAsType(source, R.id.tv_task_company, "field 'tvTaskCompany'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The first `unbind` clears `target`, so a repeat call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the view hierarchy be released while the fragment object itself
    // stays alive.
    target.mBanner = null;
    target.tvTitleTask = null;
    target.recyclerview = null;
    target.tvTaskCount = null;
    target.tvMakerCount = null;
    target.tvTaskCompany = null;
    target.tvTitle = null;
    target.refreshLayout = null;
  }
}
