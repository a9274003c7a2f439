/*
 * Base activity that inflates a subclass layout and wires up a shared toolbar. onCreate runs in a
 * fixed order: it sets the layout from getContentResId, binds views with ButterKnife, and looks up
 * the toolbar, title and right-hand text views. It then calls initView and initModel, so both
 * hooks can use those views. A toolbar becomes the support action bar, and a back icon that
 * finishes the activity is added unless isShowLeft returns false.
 */
package com.norravex.wld.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norravex.wld.R;

public abstract class BaseToolbarActivity extends BaseActivity {



    public Toolbar mToolbar;


    public TextView mTvTitle;
    public TextView mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before ButterKnife.bind and the lookups in initToolBar, because both
        // search the inflated layout.
        setContentView(getContentResId());
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initModel();
    }

    abstract protected int getContentResId();

    public abstract void initModel();

    public abstract void initView();

    protected void initToolBar() {
          mToolbar =  getDelegate().findViewById(R.id.toolbar);
         mTvTitle = getDelegate().findViewById(R.id.tv_toolbar_title);
         mTvRight = getDelegate().findViewById(R.id.btn_right);

         if (mToolbar!=null){
             setSupportActionBar(mToolbar);
             // The action bar's own title is hidden, so title text shows only in mTvTitle.
             getSupportActionBar().setDisplayShowTitleEnabled(false);
         }
        if (isShowLeft()) {
            setLeft();
        }

    }

    public void setTvRight(String right) {
            mTvRight.setText(right);
    }

    public void setTvRight(int resId) {
         mTvRight.setText(getResources().getText(resId));
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Activity.setTitle(int) so the text goes into mTvTitle instead of the action
        // bar title.
        mTvTitle.setText(getResources().getText(titleId));
    }

    public void setTvRightColor(int color) {
        // The argument is a color resource id, not a color value; ContextCompat.getColor resolves
        // it.
        mTvRight.setTextColor(ContextCompat.getColor(this, color));
    }

    public void setLeft() {
        //设置图标
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setLeftString(String back) {
        mToolbar.setNavigationContentDescription(back);
    }


    /**
     * Override to return false to skip the back icon and its finish() listener.
     */
    public boolean isShowLeft() {
        return true;
    }
}
