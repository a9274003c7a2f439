/*
 * Shows a fixed layout under a toolbar titled 安装示范; it loads no data, so initModel is empty.
 */
package com.norravex.wld.ui.activity.other;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;

public class ShowNoticeImgActivity extends BaseToolbarActivity {

    @Override
    public void initModel() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_show_notice_img;
    }

    @Override
    public void initView() {
        setTitle("安装示范");
    }

}
