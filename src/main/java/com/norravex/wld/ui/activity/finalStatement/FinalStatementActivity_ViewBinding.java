/*
 * Binds FinalStatementActivity's tab strip and view pager to the views with ids tl_5 and vp_data,
 * looking under the window decor view when only the activity is given. A missing view or wrong
 * type throws with the field's name; unbind clears both fields and rejects a second call with
 * IllegalStateException.
 */
package com.norravex.wld.ui.activity.finalStatement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.wld.R;

public class FinalStatementActivity_ViewBinding implements Unbinder {
  private FinalStatementActivity target;

  @UiThread
  public FinalStatementActivity_ViewBinding(FinalStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinalStatementActivity_ViewBinding(FinalStatementActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
