/*
 * Renders each settlement with its payment amount, its creation date and a label that depends on
 * its state. States 0, 1 and 15 make the state area clickable and blue, each with its own action
 * text. Only state 15 shows the issue icon. Any other state shows the server's state description
 * in grey and registers no click.
 */
package com.norravex.wld.mvp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.SettleTaskResponse;
import com.norravex.wld.utils.TimeHelpUtils;

public class SettleTaskAdapter extends BaseQuickAdapter<SettleTaskResponse, BaseViewHolder> {
    private Context mContext;

    public SettleTaskAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SettleTaskResponse item) {
        helper.setText(R.id.tv_settlement_money, "¥" + item.getPayAmount());
        // The creation time comes as a string and is parsed with Long.valueOf before being
        // formatted as a day-only date. It must therefore hold a whole number, or
        // NumberFormatException is thrown.
        helper.setText(R.id.tv_settlement_date, TimeHelpUtils.stampToDate(Long.valueOf(item.getCreateTime()), "yyyy-MM-dd"));
        // Each case sets the text, color and icon visibility so a recycled row does not carry over
        // the look of another state.
        switch (item.getState()) {
            case 0: //新建结算单  未确认
                // layout_settlement_state reaches the child-click listener only in states 0, 1 and
                // 15.
                helper.addOnClickListener(R.id.layout_settlement_state);
                helper.setText(R.id.tv_settlement_state, "确认结算结果");
                helper.setTextColor(R.id.tv_settlement_state, ContextCompat.getColor(mContext, R.color.color_4784F7));
                helper.setVisible(R.id.img_issue, false);
                break;
            case 1: //已确认  上传发票
                helper.addOnClickListener(R.id.layout_settlement_state);
                helper.setText(R.id.tv_settlement_state, "上传发票");
                helper.setVisible(R.id.img_issue, false);
                helper.setTextColor(R.id.tv_settlement_state, ContextCompat.getColor(mContext, R.color.color_4784F7));
                break;
            case 15: //待付款
                helper.addOnClickListener(R.id.layout_settlement_state);
                helper.setText(R.id.tv_settlement_state, "待付款");
                helper.setTextColor(R.id.tv_settlement_state, ContextCompat.getColor(mContext, R.color.color_4784F7));
                helper.setVisible(R.id.img_issue, true);
                break;
            default:
                helper.setText(R.id.tv_settlement_state, item.getStateDesc());
                helper.setTextColor(R.id.tv_settlement_state, ContextCompat.getColor(mContext, R.color.color_8A898C));
                helper.setVisible(R.id.img_issue, false);
                break;

        }
    }
}
