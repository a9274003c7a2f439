/*
 * Shows each signed maker's name in a single text field and registers no child clicks.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.SignMakerResponse;

public class SignMakerAdapter extends BaseQuickAdapter<SignMakerResponse, BaseViewHolder> {
    public SignMakerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignMakerResponse item) {
        helper.setText(R.id.tv_name, item.getName());

    }
}
