/*
 * Binds the recyclerView field of TaskFinshHistoryFragment and releases it on unbind.
 */
package com.norravex.wld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class TaskFinshHistoryFragment_ViewBinding implements Unbinder {
  private TaskFinshHistoryFragment target;

  @UiThread
  public TaskFinshHistoryFragment_ViewBinding(TaskFinshHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFinshHistoryFragment target = this.target;
    // Unbinding twice throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
