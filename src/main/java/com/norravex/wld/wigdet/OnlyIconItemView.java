/*
 * A bottom tab item that shows only an icon, switching between a default drawable and a checked
 * drawable. initialize loads both drawables and setChecked records the state. Each of them then
 * redraws through refresh, so the two can be called in either order.
 */
package com.norravex.wld.wigdet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航：只有图标
 */
public class OnlyIconItemView extends BaseTabItem {

    private ImageView mIcon;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;

    private boolean mChecked;

    public OnlyIconItemView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mIcon = new ImageView(context);
        // A fixed 40 dp square, centred in the tab; the ImageView scales the drawable to fit.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        params.gravity = Gravity.CENTER;
        addView(mIcon, params);
        setContentDescription("发布");
    }

    public void initialize(int drawableRes, int checkedDrawableRes) {
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        refresh();
    }

    private void refresh() {
        // Before initialize runs, both drawables are null, so the icon stays empty.
        mIcon.setImageDrawable(mChecked ? mCheckedDrawable : mDefaultDrawable);
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }
}
