/*
 * A centred, clickable text view that draws its own rounded solid fill with white text when the
 * layout gives it no background.
 */
package com.norravex.wld.wigdet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 圆角按钮，布局里没有设置背景时使用默认的圆角实色背景
 */
public class CommonShapeButton extends AppCompatTextView {

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default attribute keeps the theme's text view styling
        // during inflation, as a plain TextView would have.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#4D7BF8"));
            // Five dp converted to pixels; for example, density 3 gives a 15 px radius.
            drawable.setCornerRadius(5 * getResources().getDisplayMetrics().density);
            setBackground(drawable);
            setTextColor(Color.WHITE);
        }
        setClickable(true);
    }
}
