/*
 * Shows one withdrawal record, passed in the intent's "data" extra as a Parcelable
 * WithdrawDepositListResponse. initView sets the title, reads the record and calls initData.
 * initData fills the date, amount, id and account, sets the headline status from getState, then
 * calls setStaus to colour the progress steps for the same state. States 0, 1 and 2 each have
 * their own look; any other state gets the headline of state 0 and leaves the step views as the
 * layout defines them.
 */
package com.norravex.wld.ui.activity.money;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.WithdrawDepositListResponse;

public class WithdrawDepositInfoActivity extends BaseToolbarActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_data)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.im_status2)
    ImageView imStatus2;
    @BindView(R.id.im_line1)
    ImageView imLine1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.im_line2)
    ImageView imLine2;
    @BindView(R.id.im_status3)
    ImageView imStatus3;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;
    private WithdrawDepositListResponse mResponse;

    @Override
    public void initView() {
        setTitle("提现详情");
        // The caller must put the record under the key "data"; initData reads it directly.
        mResponse = getIntent().getParcelableExtra("data");
        initData();
    }

    private void initData() {
        tvDate.setText(mResponse.getCreateTimeFormat());
        // The amount is concatenated after a yuan sign exactly as getAmount returns it.
        tvContent.setText("提现:￥" + mResponse.getAmount());
        tvNumber.setText(mResponse.getId());
        String makerBankNo = mResponse.getMakerBankNo();
        // Shows the bank name followed by the last four characters of the bank number, so name "X"
        // with number "12345678" reads "X(5678)".
        tvAccountNumber.setText(mResponse.getMakerBankName() + "(" + makerBankNo.substring(makerBankNo.length() - 4, makerBankNo.length()) + ")");

        // Only state 2 shows layoutError with getFailDesc; the default branch reuses state 0's
        // text and colour.
        switch (mResponse.getState()) {
            case 0:
                tvStatus.setText("已申请");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF9C00));
                break;
            case 1:
                tvStatus.setText("已到账");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_4EBC1E));
                break;
            case 2:
                tvStatus.setText("提现失败");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_F04848));
                layoutError.setVisibility(View.VISIBLE);
                tvResult.setText(mResponse.getFailDesc());
                break;
            default:
                tvStatus.setText("已申请");
                tvStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF9C00));
                break;
        }
        // Runs after the headline so that both parts reflect the same state value.
        setStaus(mResponse.getState());

    }

    /**
     * Sets the step 2 and step 3 icons, texts and colours, and the line between them, from the
     * state. 0 uses icon_loading with color_FF9C00 and a grey line. 1 marks both steps with
     * icon_commit in color_4784F7. 2 uses icon_refuse in color_F04848, and step 3 stays grey as in
     * state 0. Other values leave the views untouched.
     */
    private void setStaus(int type) {
        switch (type) {
            case 0:
                imStatus2.setImageResource(R.mipmap.icon_loading);
                tvStatus2.setText("审核中");
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_FF9C00));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_9C9C9C));
                imStatus3.setImageResource(R.mipmap.icon_daozhang);
                tvStatus3.setText("到账");
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_979797));
                break;
            case 1:
                imStatus2.setImageResource(R.mipmap.icon_commit);
                tvStatus2.setText("审核通过");
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_4784F7));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_4784F7));
                imStatus3.setImageResource(R.mipmap.icon_commit);
                tvStatus3.setText("到账");
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_4784F7));
                break;
            case 2:
                imStatus2.setImageResource(R.mipmap.icon_refuse);
                tvStatus2.setText("审核拒绝");
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_F04848));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_9C9C9C));
                imStatus3.setImageResource(R.mipmap.icon_daozhang);
                tvStatus3.setText("到账");
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_979797));
                break;
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_withdraw_deposit_info;
    }

    @Override
    public void initModel() {

    }
}
