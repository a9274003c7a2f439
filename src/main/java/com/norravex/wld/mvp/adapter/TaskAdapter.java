/*
 * A two-type list of demands in which each item's type selects one of the two layouts registered
 * in the constructor. ConstantInt.WLD rows show a head image, the title, the time and the price in
 * 元. ConstantInt.INSTALL rows show the owner's name and mobile, the VIN, the shop, the time, and a
 * marker visible only when isRelation is 1. Items must carry one of these two types, because only
 * those have layouts and convert branches.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.DemandResponse;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;

import java.util.List;

public class TaskAdapter extends BaseMultiItemQuickAdapter<DemandResponse, BaseViewHolder> {
    private Context mContext;

    public TaskAdapter(List<DemandResponse> data, Context context) {
        super(data);
        mContext = context;
        // Each addItemType call maps a type value to a layout. convert switches on the same
        // constants.
        addItemType(ConstantInt.WLD, R.layout.item_task);
        addItemType(ConstantInt.INSTALL, R.layout.item_task_other);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DemandResponse demandResponse) {
        switch (baseViewHolder.getItemViewType()) {
            case ConstantInt.WLD:
                // Glide loads the head image with the default-head options. An empty string is the
                // fallback when the head URL is missing.
                Glide.with(mContext).load(TextEmptyUtils.isEmpty(demandResponse.getMakerUserHead(), "")).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_default_head)).into((ImageView) baseViewHolder.getView(R.id.img_head));
                baseViewHolder.setText(R.id.tv_title, TextEmptyUtils.isEmpty(demandResponse.getTitle()));
                baseViewHolder.setText(R.id.tv_time, TextEmptyUtils.isEmpty(demandResponse.getCreateTimeFormat()));
                baseViewHolder.setText(R.id.tv_price, demandResponse.getPrice() + "元");

                break;
            case ConstantInt.INSTALL:
                // Install rows read every field through getInstall(), so these items need an
                // install object. A missing owner name shows as 匿名 before the mobile number.
                baseViewHolder.setText(R.id.tv_title, TextEmptyUtils.isEmpty(demandResponse.getInstall().getOwnerName(), "匿名") + " " + TextEmptyUtils.isEmpty(demandResponse.getInstall().getOwnerMobile()));
                baseViewHolder.setText(R.id.tv_vin, "车架号" + TextEmptyUtils.isEmpty(demandResponse.getInstall().getVin()));
                baseViewHolder.setText(R.id.tv_shop, TextEmptyUtils.isEmpty(demandResponse.getInstall().getShopName()));
                baseViewHolder.setText(R.id.tv_time, TextEmptyUtils.isEmpty(demandResponse.getCreateTimeFormat()));
                // Visibility is set in both branches so a recycled row never keeps the marker from
                // an earlier related item.
                if(demandResponse.getIsRelation() == 1){
                    baseViewHolder.setVisible(R.id.tv_first,true);
                }else {
                    baseViewHolder.setVisible(R.id.tv_first,false);

                }

                break;
        }
    }
}
