/*
 * Applies the task list's two-layout scheme to the work screen. The item type selects item_work
 * for ConstantInt.WLD and item_work_other for ConstantInt.INSTALL. Both layouts also show the
 * state description, colored red when the state is 24 (cancelled, per the inline note) and blue
 * otherwise. Items must carry one of the two registered types. Install items need a non-null
 * install object, since every install field is read through getInstall().
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

/**
 * Describe:工作adapter 任务 安装工单
 */
public class WorkAdapter extends BaseMultiItemQuickAdapter<DemandResponse, BaseViewHolder> {

    /**
     * Used both for Glide loading and for resolving the state colors.
     */
    private Context mContext;

    public WorkAdapter(List<DemandResponse> data, Context context) {
        super(data);
        mContext = context;
        addItemType(ConstantInt.WLD, R.layout.item_work);
        addItemType(ConstantInt.INSTALL, R.layout.item_work_other);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DemandResponse demandResponse) {

        switch (baseViewHolder.getItemViewType()) {
            case ConstantInt.WLD:
                // In this layout the head image id is im_head.
                Glide.with(mContext).load(TextEmptyUtils.isEmpty(demandResponse.getMakerUserHead(), "")).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_default_head)).into((ImageView) baseViewHolder.getView(R.id.im_head));
                baseViewHolder.setText(R.id.tv_content, TextEmptyUtils.isEmpty(demandResponse.getTitle()));
                baseViewHolder.setText(R.id.tv_date, TextEmptyUtils.isEmpty(demandResponse.getCreateTimeFormat()));
                baseViewHolder.setText(R.id.tv_state, TextEmptyUtils.isEmpty(demandResponse.getStateDesc()));
                baseViewHolder.setText(R.id.tv_prices, demandResponse.getPrice()+"元");
                // The color is set in both branches so a recycled row never keeps the red of a
                // cancelled item.
                if(demandResponse.getState() == 24){//24取消
                    baseViewHolder.setTextColor(R.id.tv_state,  ContextCompat.getColor(mContext, R.color.color_E75E5E));

                }else {
                    baseViewHolder.setTextColor(R.id.tv_state,  ContextCompat.getColor(mContext, R.color.color_4DA0FF));


                }


                break;
            case ConstantInt.INSTALL:
                // The title joins the owner name (匿名 when missing) and the mobile number with a
                // single space.
                baseViewHolder.setText(R.id.tv_title,TextEmptyUtils.isEmpty(demandResponse.getInstall().getOwnerName(), "匿名") + " " + TextEmptyUtils.isEmpty(demandResponse.getInstall().getOwnerMobile()));
                baseViewHolder.setText(R.id.tv_vin, "车架号" + TextEmptyUtils.isEmpty(demandResponse.getInstall().getVin()));
                baseViewHolder.setText(R.id.tv_shop, TextEmptyUtils.isEmpty(demandResponse.getInstall().getShopName()));
                baseViewHolder.setText(R.id.tv_time, TextEmptyUtils.isEmpty(demandResponse.getCreateTimeFormat()));
                baseViewHolder.setText(R.id.tv_state, TextEmptyUtils.isEmpty(demandResponse.getStateDesc()));
                // As in the WLD branch, both colors are set explicitly so recycled install rows
                // show the right state color.
                if(demandResponse.getState() == 24){//24取消
                    baseViewHolder.setTextColor(R.id.tv_state,  ContextCompat.getColor(mContext, R.color.color_E75E5E));

                }else {
                    baseViewHolder.setTextColor(R.id.tv_state,  ContextCompat.getColor(mContext, R.color.color_4DA0FF));


                }

                break;
        }

    }
}
