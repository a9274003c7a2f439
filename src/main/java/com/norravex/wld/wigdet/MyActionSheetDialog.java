/*
 * A bottom sheet built in code, with a card of text rows and a separate cancel row. builder()
 * creates the dialog and the row container, so it must run before setCancelable or show, which use
 * them. addSheetItem only appends to a list and can be called at any time. Each call to show()
 * rebuilds the rows from that list and then displays the dialog, so items added after one show
 * appear on the next.
 */
package com.norravex.wld.wigdet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单，点击第 n 个选项回调 onClick(n)，n 从 1 开始
 */
public class MyActionSheetDialog {

    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayoutContent;
    /**
     * Kept across shows; nothing here removes entries, so each addSheetItem call adds a row for as
     * long as the object lives.
     */
    private List<SheetItem> mSheetItems = new ArrayList<>();
    /**
     * Screen density, captured once and used by dp() for every size.
     */
    private float mDensity;

    public MyActionSheetDialog(Context context) {
        this.mContext = context;
        this.mDensity = context.getResources().getDisplayMetrics().density;
    }

    public MyActionSheetDialog builder() {
        int margin = dp(10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        mLayoutContent = new LinearLayout(mContext);
        mLayoutContent.setOrientation(LinearLayout.VERTICAL);
        mLayoutContent.setBackground(roundBackground());
        root.addView(mLayoutContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvCancel = createItemView("取消", Color.parseColor("#333333"));
        tvCancel.setBackground(roundBackground());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no item listener is called.
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(tvCancel, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent window background lets the root padding show as a gap around the two
            // rounded cards.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width together with bottom gravity makes the sheet run edge to edge along the
            // bottom of the screen, inset by the 10 dp padding.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
        return this;
    }

    public MyActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public MyActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clearing first stops repeated show calls from stacking duplicate rows.
        mLayoutContent.removeAllViews();
        for (int i = 0; i < mSheetItems.size(); i++) {
            // Positions passed to listeners start at 1; for example, the third item reports 3.
            final int which = i + 1;
            final SheetItem item = mSheetItems.get(i);
            // A 1 px divider goes before every row except the first.
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mLayoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = createItemView(item.name, Color.parseColor(item.color.getColor()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the row then only closes the dialog.
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    mDialog.dismiss();
                }
            });
            mLayoutContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        mDialog.show();
    }

    private TextView createItemView(String text, int color) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    private int dp(int value) {
        // Truncates toward zero; for example, 10 dp at density 2.75 gives 27 px.
        return (int) (value * mDensity);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one row's label, colour and listener exactly as passed to addSheetItem.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Row text colours, stored as hex strings for Color.parseColor; BLACK is the only constant.
     */
    public enum SheetItemColor {
        BLACK("#333333");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }
}
