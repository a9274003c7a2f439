/*
 * Connects the three option rows of ChooseAuthTypeActivity to its fields and onClick handler, and
 * undoes that in unbind. Each row is looked up by id, stored in the activity field and in a
 * private field here, and given a listener forwarding to target.onClick; unbind may run only once.
 */
package com.norravex.wld.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class ChooseAuthTypeActivity_ViewBinding implements Unbinder {
  private ChooseAuthTypeActivity target;

  private View personView;
  private View companyView;
  private View installerView;

  @UiThread
  public ChooseAuthTypeActivity_ViewBinding(ChooseAuthTypeActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAuthTypeActivity_ViewBinding(final ChooseAuthTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_person, "field 'layoutPerson' and method 'onClick'");
    target.layoutPerson = Utils.castView(view, R.id.layout_person, "field 'layoutPerson'", LinearLayout.class);
    personView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'layoutCompany' and method 'onClick'");
    target.layoutCompany = Utils.castView(view, R.id.layout_company, "field 'layoutCompany'", LinearLayout.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_installer, "field 'layoutInstaller' and method 'onClick'");
    target.layoutInstaller = Utils.castView(view, R.id.layout_installer, "field 'layoutInstaller'", LinearLayout.class);
    installerView = view;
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
    ChooseAuthTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.layoutPerson = null;
    target.layoutCompany = null;
    target.layoutInstaller = null;

    // Listeners are detached through the saved views because the activity fields were just nulled.
    personView.setOnClickListener(null);
    personView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    installerView.setOnClickListener(null);
    installerView = null;
  }
}
