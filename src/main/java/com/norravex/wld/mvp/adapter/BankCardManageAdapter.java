/*
 * Binds each BankCardResponse to a card row: the logo is loaded through Glide, the bank name and
 * card code pass through TextEmptyUtils, and two child views are registered for clicks. Taps on
 * the delete text or on the whole card layout go to BaseQuickAdapter's child-click listener.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;

/**
 * 银行卡管理的adapter
 */
public class BankCardManageAdapter extends BaseQuickAdapter<BankCardResponse, BaseViewHolder> {

    private Context mContext;

    public BankCardManageAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardResponse item) {
        Glide.with(mContext).load(item.getLogo())
                .apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_default_head))
                .into((ImageView) helper.getView(R.id.img_bank_logo));

        // TextEmptyUtils.isEmpty is used here for its returned text, which is what the row
        // displays.
        helper.setText(R.id.tv_bank_name, TextEmptyUtils.isEmpty(item.getBankName()));
        helper.setText(R.id.tv_bank_number, TextEmptyUtils.isEmpty(item.getCode()));

        // Registering these ids makes BaseQuickAdapter send taps on them to its
        // OnItemChildClickListener, where the view id tells the delete action apart from the card
        // tap.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.layout_card);

    }

}
