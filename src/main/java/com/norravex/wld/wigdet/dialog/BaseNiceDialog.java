/*
 * A DialogFragment base that inflates a layout supplied by a subclass and hands it, wrapped in a
 * ViewHolder, to convertView to fill in. The chained setters only store the margin, the bottom
 * placement and whether an outside touch cancels. onStart applies these values to the window, so
 * they must be set before the dialog starts. show(FragmentManager) adds the fragment under a tag
 * based on the current time.
 */
package com.norravex.wld.wigdet.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹框：加载 layoutId 对应的布局，交给 convertView 设置内容
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private int margin;
    private boolean showBottom;
    private boolean outCancel = true;

    protected abstract int getLayoutId();

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // 重建后回调已丢失，直接关闭
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of zero means the dialog gets no content view at all.
        if (getLayoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        // Runs each time the view is created.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The screen width minus the margin (in dp) on both sides. The margin is converted and
            // truncated before it is doubled; for example, width 1080, margin 15 and density 2.75
            // give 1080 - 2*41 = 998.
            lp.width = getResources().getDisplayMetrics().widthPixels
                    - 2 * (int) (margin * getResources().getDisplayMetrics().density);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Centred by default; setShowBottom(true) pins the dialog to the bottom.
            lp.gravity = showBottom ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Using the current milliseconds as the tag gives each show its own tag.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
