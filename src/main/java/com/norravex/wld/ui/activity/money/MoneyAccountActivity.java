/*
 * Shows the user's account balance and opens the withdrawal screen or the withdrawal record
 * screen. The first balance comes from the cached user data in UserInfoUtil when the view is set
 * up, and each later BalanceEvent replaces the shown value.
 */
package com.norravex.wld.ui.activity.money;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.event.BalanceEvent;
import com.norravex.wld.utils.UserInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资金账户界面
 */
public class MoneyAccountActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getContentResId() {
        return R.layout.activity_money_account;
    }

    @Override
    public void initView() {
        setTitle("资金账户");
        // Adding "" turns the balance into its string form for setText.
        tvMoney.setText(UserInfoUtil.Companion.getInstance().getDataBeans().getMakerBank().getBalance() + "");
    }

    @Override
    public void initModel() {

    }


    /**
     * One handler covers three ids; the withdraw button and the record text each open their own
     * screen.
     */
    @OnClick({R.id.btn_right, R.id.btn_withdraw, R.id.tv_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                break;
            case R.id.btn_withdraw:
                startActivity(new Intent(this, WithdrawDepositActivity.class));
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, WithdrawDepositRecordActivity.class));
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to tvMoney, and it shows the balance carried by
     * the event in place of the cached one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBanlance(BalanceEvent event) {
        tvMoney.setText(event.getBanlance()+"");
    }
}
