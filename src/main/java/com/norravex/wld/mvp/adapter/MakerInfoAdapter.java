/*
 * Shows one maker task per row: the maker's user name, a prefixed company or maker name, the
 * creation time and the state text. A confirm action is shown only while the task's state is 1.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.utils.TextEmptyUtils;

/**
 * Describe: 当前任务的创客任务确认
 */
public class MakerInfoAdapter extends BaseQuickAdapter<DemandInfoResponse.TasksBean, BaseViewHolder> {
    public MakerInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DemandInfoResponse.TasksBean item) {

        // Both name fields pass 创客 as the fallback argument to TextEmptyUtils.isEmpty.
        viewHolder.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getBmakerUserName(), "创客"));
        viewHolder.setText(R.id.tv_name_second, "企业/创客名称：" + TextEmptyUtils.isEmpty(item.getBmakerName(), "创客"));
        viewHolder.setText(R.id.tv_time, item.getBCreateTimeDesc());
        viewHolder.setText(R.id.tv_status, item.getBStateDesc());
        // Visibility is set in both branches so a recycled row never keeps a confirm button left
        // over from an earlier state-1 task.
        if (item.getState() == 1) {
            viewHolder.setVisible(R.id.tv_confirm, true);
        } else {
            viewHolder.setVisible(R.id.tv_confirm, false);
        }
        viewHolder.addOnClickListener(R.id.tv_confirm);

    }
}
