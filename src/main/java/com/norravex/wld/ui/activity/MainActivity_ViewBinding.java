/*
 * Wires MainActivity's two bound fields to the bottom tab bar and the fragment frame in its
 * layout, and clears them again. The one-argument constructor looks the views up under the
 * activity's window decor view; a missing id or a view of the wrong type throws with the field's
 * name. unbind nulls both fields and throws if called a second time.
 */
package com.norravex.wld.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mTabLayout'", PageNavigationView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mainFrame = null;
  }
}
