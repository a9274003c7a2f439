/*
 * Lets the user withdraw part or all of the balance held in the cached user info to the bank card
 * on file. onCreate binds the views; initView then copies the balance and bank number into fields
 * and labels, and initEdit shows an error text while the typed amount compares above the balance.
 * A click on the withdraw button runs withdrawto's checks before handing the text amount to
 * BankStatusModel. The activity itself is the IWithdrawDepositView: succesWithdrawDeposit writes
 * the returned balance back into the cached user info and posts events, while
 * failedWithdrawDeposit only opens the result screen.
 */
package com.norravex.wld.ui.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.event.AddBankCardEvent;
import com.norravex.wld.event.BalanceEvent;
import com.norravex.wld.event.ReFreshMoneyEvent;
import com.norravex.wld.mvp.model.BankStatusModel;
import com.norravex.wld.mvp.view.IWithdrawDepositView;
import com.norravex.wld.ui.activity.webview.WebHtmlActivity;
import com.norravex.wld.utils.MathUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.norravex.wld.wigdet.CommonShapeButton;
import com.norravex.wld.wigdet.MyActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawDepositActivity extends BaseActivity implements IWithdrawDepositView {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_bank_logo)
    CircleImageView imgBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.ed_bank_card_number)
    EditText edBankCardNumber;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_can_withdraw_deposit)
    TextView tvCanWithdrawDeposit;
    @BindView(R.id.tv_all_withdraw_deposit)
    TextView tvAllWithdrawDeposit;
    @BindView(R.id.btn_withdrawto)
    CommonShapeButton btnWithdrawto;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;

    /**
     * Balance read from the cached user info in initView; every compare in this class tests
     * against it, and nothing here updates it while the screen is open.
     */
    private double balance;
    private String bankId;
    private BankStatusModel mModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        // Binding must come before the init calls, which all touch bound views; initModel runs
        // within onCreate, so mModel exists before any click can reach withdrawto.
        ButterKnife.bind(this);
        initToolbar();
        initEdit();
        initView();
        initModel();

    }

    /**
     * Bank number of the card on file; withdrawto treats an empty or null value as no card added.
     */
    private String code;

    private void initView() {
        UserInfoResponse dataBeans = UserInfoUtil.Companion.getInstance().getDataBeans();
        balance = dataBeans.getMakerBank().getBalance();
        // When compare(balance, 0.0) holds, the fill-all link is shown and the label ends with a
        // comma that leads into it; otherwise the link is hidden and the label has no comma. The
        // balance is concatenated as a double, so 50 shows as 50.0.
        if (MathUtils.compare(balance, 0.0)) {
            tvAllWithdrawDeposit.setVisibility(View.VISIBLE);
            tvCanWithdrawDeposit.setText("可提现" + balance + "元，");

        } else {
            tvAllWithdrawDeposit.setVisibility(View.GONE);
            tvCanWithdrawDeposit.setText("可提现" + balance + "元");
        }

        tvBankName.setText(dataBeans.getMakerBank().getBankName());
        tvBankNumber.setText(dataBeans.getMakerBank().getBankNo());

        code = dataBeans.getMakerBank().getBankNo();
        bankId = dataBeans.getId();
    }

    /**
     * Sets the title text and a back icon that finishes the activity; the action bar's own title
     * is turned off so only tvToolbarTitle shows.
     */
    private void initToolbar() {
        tvToolbarTitle.setText("提现");
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initModel() {
        mModel = new BankStatusModel();
    }

    @OnClick({R.id.img_right, R.id.tv_all_withdraw_deposit, R.id.btn_withdrawto, R.id.layout_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                showFilter();
                break;
            case R.id.tv_all_withdraw_deposit:
                // Fills the field with the balance as double text (12.5 gives "12.5", 100 gives
                // "100.0"), which also runs afterTextChanged and its error check.
                edBankCardNumber.setText(balance + "");
                break;

            case R.id.btn_withdrawto:
                // The balance is checked before withdrawto, so a balance that fails compare stops
                // with a toast before the card and amount checks run.
                if (MathUtils.compare(balance, 0.0)) {
                    withdrawto();
                } else {
                    ToastUtils.shortToast("没有可以提现的余额！");
                }
                break;
            case R.id.layout_bank:
                startActivity(new Intent(this, BankCardManageActivity.class).putExtra("status", true));
                break;
        }
    }

    private void initEdit() {
        edBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the error. Otherwise the error shows while compare(amount(),
                // balance) holds, and a lone "." counts as 0 through amount().
                if (editable.length()>0) {
                if (MathUtils.compare(amount(), balance)) {
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    tvError.setVisibility(View.GONE);
                }
                }else {
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The typed amount, 0 while the text is not a number (a lone ".").
     */
    private double amount() {
        try {
            return Double.parseDouble(edBankCardNumber.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The checks run in this order: a card is present, an amount is entered, the amount passes
     * compare against 0.0, the amount is not above the balance. Only then is the request sent,
     * with the raw text rather than the parsed value.
     */
    private void withdrawto() {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.shortToast("请先添加银行卡");
            return;
        }
        if (TextUtils.isEmpty(edBankCardNumber.getText().toString())) {
            ToastUtils.shortToast("请先输入提现金额");
            return;
        }
        double amount = amount();
        if(!MathUtils.compare(amount,0.0)){
            ToastUtils.shortToast("提现金额必须大于0");
            return;
        }
        if (MathUtils.compare(amount, balance)) {
            ToastUtils.shortToast("输入金额超过可提现余额");
            return;
        }
        // The activity is passed both as the context and as the IWithdrawDepositView.
        mModel.withdrawDeposit(this,edBankCardNumber.getText().toString(),this);
    }

    private void showFilter() {
        // Builds a cancelable sheet with two entries: the record list, and the rules page, which
        // WebHtmlActivity loads from a local asset given through the title and url extras.
        new MyActionSheetDialog(getContext()).builder().setCancelable(true)
                .addSheetItem("提现记录", MyActionSheetDialog.SheetItemColor.BLACK, new
                        MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(WithdrawDepositActivity.this,
                                        WithdrawDepositRecordActivity.class);
                                startActivity(intent);
                            }
                        }).addSheetItem("提现规则", MyActionSheetDialog.SheetItemColor.BLACK, new
                MyActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(WithdrawDepositActivity.this, WebHtmlActivity.class);
                intent.putExtra("title","提现规则");
                intent.putExtra("url","file:///android_asset/tixianguize.html");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void succesWithdrawDeposit(Double baalance) {
        // The order here matters: the cached user info gets the new balance before BalanceEvent is
        // posted, and finish comes last, after the result screen has been started.
        EventBus.getDefault().post(new ReFreshMoneyEvent());
        Intent intent = new Intent(this,WithdrawDepositResultActivity.class);
        intent.putExtra("status",ConstantInt.WITHDRAWDEPOSIT_SUCCES);
        startActivity(intent);

        UserInfoResponse dataBeans = UserInfoUtil.Companion.getInstance().getDataBeans();
        dataBeans.getMakerBank().setBalance(baalance);
        UserInfoUtil.Companion.getInstance().updateDataBean(dataBeans);
        EventBus.getDefault().post(new BalanceEvent(baalance));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseBank(AddBankCardEvent event) {
        tvBankName.setText(event.getBeans().getBankName());
        tvBankNumber.setText(event.getBeans().getCode());
    }

    @Override
    public void failedWithdrawDeposit(String msg) {
        Intent intent = new Intent(this,WithdrawDepositResultActivity.class);
        intent.putExtra("status",ConstantInt.WITHDRAWDEPOSIT_FAIL);
        startActivity(intent);

    }
}
