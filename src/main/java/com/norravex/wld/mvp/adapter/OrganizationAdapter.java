/*
 * Lists organizations by name, with a choice marker visible only on entries whose isChoose flag is
 * true.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.utils.TextEmptyUtils;

public class OrganizationAdapter extends BaseQuickAdapter<OrganizationResponse.DataListBean, BaseViewHolder> {


    public OrganizationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrganizationResponse.DataListBean item) {
        helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getName()));
        // The marker follows the bean's flag directly, so changing a selection means updating the
        // beans and refreshing the adapter.
        helper.setVisible(R.id.tv_choose,item.isChoose());


    }


}
