/*
 * Shows completion records with a date, a description and a view action. A dash replaces a missing
 * date or description.
 */
package com.norravex.wld.mvp.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.utils.TextEmptyUtils;

public class TaskFinshHistoryAdapter extends BaseQuickAdapter<DemandInfoResponse.TasksBean.BFilesObjectBean, BaseViewHolder> {

    public TaskFinshHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, DemandInfoResponse.TasksBean.BFilesObjectBean item) {

        viewHolder.setText(R.id.tv_date, TextEmptyUtils.isEmpty(item.getCreateTime(),"-"));
        viewHolder.setText(R.id.tv_desc, TextEmptyUtils.isEmpty(item.getFinishDesc(),"-"));
        // Shows 查看 only when the record is flagged as having a voucher picture and the voucher
        // string is non-empty, and 无 otherwise. The click on tv_see is registered in both cases,
        // so the handler also receives taps on rows showing 无.
        if(item.isFinishVoucherPicture() && !TextUtils.isEmpty(item.getFinishVoucher())){
            viewHolder.setText(R.id.tv_see, "查看");
        }else {
            viewHolder.setText(R.id.tv_see, "无");
        }



        viewHolder.addOnClickListener(R.id.tv_see);
    }
}
