/*
 * Binds each BankResponse to a row showing its name and its logo, which is loaded through Glide
 * with options from GlideOpitonsUtils built on the default head icon.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.BankResponse;
import com.norravex.wld.utils.GlideOpitonsUtils;

public class BankAdapter extends BaseQuickAdapter<BankResponse, BaseViewHolder> {

    private Context mContext;

    /**
     * The stored context is what Glide.with uses. If it is an Activity, Glide ties these loads to
     * that Activity's lifecycle.
     */
    public BankAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankResponse item) {

        Glide.with(mContext).load(item.getLogo())
                .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_default_head))
                .into((ImageView) helper.getView(R.id.img_logo));

        helper.setText(R.id.tv_name, item.getName());

    }
}
