/*
 * Lists the shops attached to an authorization request by name. Each row has a delete control
 * whose clicks reach the adapter's child-click listener together with the row position.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.request.AuthRequest;

public class ShopAdapter extends BaseQuickAdapter<AuthRequest.ShopIdBean, BaseViewHolder> {
    public ShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthRequest.ShopIdBean item) {
        helper.setText(R.id.tv_shop, item.getShopName());
        helper.addOnClickListener(R.id.img_delete);

    }


}
