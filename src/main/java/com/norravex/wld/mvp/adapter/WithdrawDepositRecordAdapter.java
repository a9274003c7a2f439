/*
 * Lists withdrawal records with the creation time, the amount prefixed by 提现:￥, and a colored
 * status label chosen from the numeric state.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.WithdrawDepositListResponse;

public class WithdrawDepositRecordAdapter extends BaseQuickAdapter<WithdrawDepositListResponse, BaseViewHolder> {
    private Context mContext;

    public WithdrawDepositRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WithdrawDepositListResponse item) {

        viewHolder.setText(R.id.tv_data, item.getCreateTimeFormat());
        viewHolder.setText(R.id.tv_content, "提现:￥" + item.getAmount());


        // State 0 gives orange 已申请, state 1 green 已到账, and state 2 red 提现失败. Any other value falls
        // back to the same orange 已申请 as state 0, so state 5 shows as applied.
        switch (item.getState()) {
            case 0:
                viewHolder.setText(R.id.tv_status, "已申请");
                viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_FF9C00));

                break;
            case 1:
                viewHolder.setText(R.id.tv_status, "已到账");
                viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_4EBC1E));

                break;
            case 2:
                viewHolder.setText(R.id.tv_status, "提现失败");
                viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_F04848));

                break;
            default:
                viewHolder.setText(R.id.tv_status, "已申请");
                viewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_FF9C00));

                break;
        }
    }
}
