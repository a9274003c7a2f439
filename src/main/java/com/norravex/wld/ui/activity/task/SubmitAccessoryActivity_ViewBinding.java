/*
 * Binds the explanation field, image, delete icon and submit button of the activity by id, and
 * routes clicks on the last three to onViewClicked, which tells them apart by view id. The
 * clickable views are also held here so that unbind can remove their listeners. unbind clears the
 * activity's fields and may run only once.
 */
package com.norravex.wld.ui.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.wld.R;

public class SubmitAccessoryActivity_ViewBinding implements Unbinder {
    private SubmitAccessoryActivity target;

    private View imgView;
    private View imgDeleteView;
    private View btnChangeView;

    @UiThread
    public SubmitAccessoryActivity_ViewBinding(SubmitAccessoryActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitAccessoryActivity_ViewBinding(final SubmitAccessoryActivity target, View source) {
        this.target = target;

        View view;
        target.editExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'editExplain'", EditText.class);
        // Throws if the id is absent, naming both the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        imgView = view;
        // The debouncing listener suppresses repeat taps that arrive in quick succession, so a
        // fast double tap does not start the picker or the submission twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitAccessoryActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editExplain = null;
        target.img = null;
        target.imgDelete = null;
        target.btnChange = null;

        // Each listener is removed before its reference is dropped, so the view no longer calls
        // into the cleared activity.
        imgView.setOnClickListener(null);
        imgView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
    }
}
