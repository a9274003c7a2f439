/*
 * Renders settlement rows from FinalStatementResponse: demand name, state text, order number,
 * three amounts prefixed with ¥, payer and payee names with a fixed fallback when empty, a date,
 * and a finish note. When not in publish mode, the item's numeric state chooses one action button;
 * in publish mode the whole button area is hidden. Taps on the three buttons go to
 * BaseQuickAdapter's child-click listener.
 */
package com.norravex.wld.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.wld.R;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.utils.TextEmptyUtils;

/**
 * 结算单adapter
 */
public class FinalStatementAdapter extends BaseQuickAdapter<FinalStatementResponse, BaseViewHolder> {

    /**
     * Fixed at construction. When true, the button layout is hidden for every row, whatever the
     * row's state.
     */
    private boolean isPublish;

    public FinalStatementAdapter(int layoutResId, boolean isPublish) {
        super(layoutResId);
        this.isPublish = isPublish;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinalStatementResponse item) {

        helper.setText(R.id.tv_name, TextEmptyUtils.isEmpty(item.getDemandName()));
        helper.setText(R.id.tv_state, TextEmptyUtils.isEmpty(item.getStateDesc()));
        helper.setText(R.id.tv_number, TextEmptyUtils.isEmpty(item.getOrderNumber()));
        // Each amount is appended to ¥ as the getter returns it; no rounding or grouping is
        // applied here.
        helper.setText(R.id.tv_money, "¥" + item.getAmount());
        helper.setText(R.id.tv_individual_tax_revenue, "¥" + item.getTaxAmount());

        helper.setText(R.id.tv_payment, TextEmptyUtils.isEmpty(item.getAMakerName(), "匿名"));

        helper.setText(R.id.tv_payee, TextEmptyUtils.isEmpty(item.getBMakerName(), "匿名"));

        helper.setText(R.id.tv_date, TextEmptyUtils.isEmpty(item.getCreateTimeFormat()));
        // The files object may be null. Both a null object and an empty finish note show "-".
        if (null != item.getFilesObject()) {
            helper.setText(R.id.tv_explain, TextEmptyUtils.isEmpty(item.getFilesObject().getFinishDesc(), "-"));
        } else {
            helper.setText(R.id.tv_explain, "-");
        }
        helper.setText(R.id.tv_closing_cost, "¥" + item.getPayAmount());

        //不需要的按钮
        if (isPublish) {
            helper.setVisible(R.id.layout_btn, false);
        } else {
            // Visibility is set on every bind because rows are recycled; without it, a row could
            // keep buttons shown for a previous item.
            helper.setVisible(R.id.layout_btn, true);
            // The state picks exactly one visible button: 0 shows confirm, 1 shows make-out, and 5
            // shows see-invoice. Any other value, for example 2, hides the whole layout_btn.
            switch (item.getState()) {
                case 0://确认开票
                    helper.setVisible(R.id.btn_confirm_invoice, true);
                    helper.setVisible(R.id.btn_see_invoice, false);
                    helper.setVisible(R.id.btn_make_out_invoice, false);
                    break;
                case 1://我方需要开票
                    helper.setVisible(R.id.btn_confirm_invoice, false);
                    helper.setVisible(R.id.btn_see_invoice, false);
                    helper.setVisible(R.id.btn_make_out_invoice, true);
                    break;
                case 5://查看发票
                    helper.setVisible(R.id.btn_confirm_invoice, false);
                    helper.setVisible(R.id.btn_see_invoice, true);
                    helper.setVisible(R.id.btn_make_out_invoice, false);
                    break;
                default:
                    // Only the container is hidden; the three buttons keep the visibility left by
                    // a recycled row, which stays unseen while their parent is hidden.
                    helper.setVisible(R.id.layout_btn, false);
                    break;
            }
        }

        // Registered on every bind regardless of state; the listener tells the buttons apart by
        // view id.
        helper.addOnClickListener(R.id.btn_confirm_invoice);
        helper.addOnClickListener(R.id.btn_see_invoice);
        helper.addOnClickListener(R.id.btn_make_out_invoice);
    }
}
