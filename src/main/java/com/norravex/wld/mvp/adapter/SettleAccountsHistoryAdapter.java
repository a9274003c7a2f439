/*
 * Shows settlement progress history rows: the formatted creation time, the amount with a ¥ prefix,
 * the progress as a percentage, and a description that defaults to 无.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.TimeHelpUtils;

/**
 * Describe:结算订单
 */
public class SettleAccountsHistoryAdapter extends BaseQuickAdapter<DemandInfoResponse.TasksBean.ProcessFollowObjBean, BaseViewHolder> {
    public SettleAccountsHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DemandInfoResponse.TasksBean.ProcessFollowObjBean item) {

        // The timestamp is formatted through TimeHelpUtils down to the second.
        viewHolder.setText(R.id.tv_date, TimeHelpUtils.stampToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        viewHolder.setText(R.id.tv_money, "¥" + item.getProcessAmount());
        // Progress is shown as received with a percent sign appended, so 60 becomes 60%.
        viewHolder.setText(R.id.tv_task_progress, item.getProcess()+"%");
        viewHolder.setText(R.id.tv_desc, TextEmptyUtils.isEmpty(item.getProcessDesc(),"无"));



    }


}
