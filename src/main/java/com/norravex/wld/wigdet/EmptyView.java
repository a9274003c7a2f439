/*
 * Builds a vertical placeholder in code, made of a spinner, a message and a retry text, and
 * switches it between a loading look and a failed look. setErrorType chooses which children are
 * visible and records the state. The click wrapper from setOnLayoutClickListener reads that state
 * and forwards taps only when the view is not loading.
 */
package com.norravex.wld.wigdet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中 / 加载失败 占位布局
 */
public class EmptyView extends LinearLayout {

    public static final int NETWORK_LOADING = 1;
    /**
     * Any value other than NETWORK_LOADING gets the failed look, not only this one.
     */
    public static final int NETWORK_ERROR = 3;

    private ProgressBar mProgressBar;
    private TextView mTvContent;
    private TextView mTvRetry;
    /**
     * Read by the click wrapper, so it always holds the type from the last setErrorType call.
     */
    private int mErrorType = NETWORK_LOADING;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;

        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams((int) (40 * density), (int) (40 * density)));

        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#999999"));
        mTvContent.setTextSize(14);
        mTvContent.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (10 * density);
        addView(mTvContent, params);

        mTvRetry = new TextView(context);
        mTvRetry.setText("点击重试");
        mTvRetry.setTextColor(Color.parseColor("#4D7BF8"));
        mTvRetry.setTextSize(14);
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = (int) (10 * density);
        addView(mTvRetry, retryParams);

        // The view starts in the loading state, with the retry text hidden.
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        mErrorType = type;
        if (type == NETWORK_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
            mTvContent.setText("加载中...");
            mTvRetry.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTvContent.setText("加载失败");
            mTvRetry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The next setErrorType call replaces this text, so call this after it to keep a custom
     * message.
     */
    public void setErrorContent(String msg) {
        mTvContent.setText(msg);
    }

    /**
     * 加载失败时点击重试
     */
    public void setOnLayoutClickListener(final OnClickListener listener) {
        // Replaces any earlier click listener on the layout. The given listener must be non-null,
        // and it is skipped while loading, so taps during a reload do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorType != NETWORK_LOADING) {
                    listener.onClick(v);
                }
            }
        });
    }
}
