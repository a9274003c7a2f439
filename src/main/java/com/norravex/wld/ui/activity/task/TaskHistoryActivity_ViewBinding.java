/*
 * Finds the activity's tab layout and ViewPager by id when constructed, and nulls them on unbind,
 * which may be called only once.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.wld.R;

public class TaskHistoryActivity_ViewBinding implements Unbinder {
    private TaskHistoryActivity target;

    @UiThread
    public TaskHistoryActivity_ViewBinding(TaskHistoryActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskHistoryActivity_ViewBinding(TaskHistoryActivity target, View source) {
        this.target = target;

        // Throws at once if either id is missing or the view has another type.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'mTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskHistoryActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}
