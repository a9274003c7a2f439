/*
 * Adapter that shows a list of strings, writing each one into the row's tv_name text view in the
 * layout passed to the constructor.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;

/**
 * One bank name per row.
 */
public class BankListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
