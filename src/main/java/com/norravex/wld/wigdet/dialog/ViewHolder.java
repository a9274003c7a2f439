/*
 * Looks up views by id in one inflated layout and caches each lookup in a SparseArray.
 */
package com.norravex.wld.wigdet.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    public ViewHolder(View view) {
        this.mConvertView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A null result is stored too, but get returns null for it again, so a missing id is
        // searched for on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
