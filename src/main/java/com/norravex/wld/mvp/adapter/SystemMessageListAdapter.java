/*
 * Binds each message to a row showing its push time, its type label and its content.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.MessageResponse;
import com.norravex.wld.utils.TextEmptyUtils;

public class SystemMessageListAdapter extends BaseQuickAdapter<MessageResponse, BaseViewHolder> {
    public SystemMessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageResponse item) {

        viewHolder.setText(R.id.tv_date, item.getPushTimeDesc());
        // A missing type description falls back to 系统消息 so every row still shows a category. The
        // content is passed without an explicit fallback.
        viewHolder.setText(R.id.tv_kind, TextEmptyUtils.isEmpty(item.getTypeDesc(),"系统消息"));
        viewHolder.setText(R.id.tv_content, TextEmptyUtils.isEmpty(item.getContent()));

    }


}
