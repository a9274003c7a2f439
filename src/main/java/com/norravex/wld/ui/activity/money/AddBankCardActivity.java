/*
 * Collects a bank card number, a holder name and a bank picked on another screen, checks them, and
 * submits them through AddBankCardModel. The bank comes back as a BankEvent handled by getBank,
 * which fills tvBankName and bankId, so a bank must be picked before the add button will submit.
 * The model reports back through succesAddBankCard or fialedAddBankCard. On success the new card
 * is posted as an AddBankCardEvent and the screen closes; on failure the message is shown as a
 * toast.
 */
package com.norravex.wld.ui.activity.money;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.AddBankCardRequest;
import com.norravex.wld.beans.response.BankCardResponse;
import com.norravex.wld.event.AddBankCardEvent;
import com.norravex.wld.event.BankEvent;
import com.norravex.wld.mvp.model.AddBankCardModel;
import com.norravex.wld.mvp.view.IAddBankCardView;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.BankCardNumEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBankCardActivity extends BaseToolbarActivity implements IAddBankCardView {

    @BindView(R.id.ed_bank_card_number)
    BankCardNumEditText edBankCardNumber;
    @BindView(R.id.ed_bank_card_ower_namer)
    EditText edBankCardOwerNamer;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    private AddBankCardModel mModel;
    /**
     * Stays null until a BankEvent arrives, and addBnakCard refuses to submit while it is empty.
     */
    private String bankId;

    @Override
    public void initView() {
        setTitle(R.string.add_bank_card);
    }

    @Override
    public void initModel() {
        mModel = new AddBankCardModel();
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_add_bank_card;
    }


    /**
     * One handler serves both bound views and picks its action from the view id.
     */
    @OnClick({R.id.btn_add, R.id.layout_choose_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addBnakCard();
                break;
            case R.id.layout_choose_bank:
                startActivity(new Intent(this, ChooseBankActivity.class));
                break;
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty number, then a
     * short number, then an empty holder name, then no bank chosen.
     */
    private void addBnakCard() {
        if (TextUtils.isEmpty(edBankCardNumber.getText())) {
            ToastUtils.shortToast("请填写银行卡卡号");
            return;
        }
        // Counts the characters of the field text as it stands, so 13 characters are rejected and
        // 14 pass.
        if (edBankCardNumber.getText().length() < 14) {
            ToastUtils.shortToast("请填写完整银行卡卡号");
            return;
        }
        if (TextUtils.isEmpty(edBankCardOwerNamer.getText())) {
            ToastUtils.shortToast("请填写持卡人姓名");
            return;
        }

        if (TextUtils.isEmpty(bankId)) {
            ToastUtils.shortToast("请选择开户行名称");
            return;
        }
        AddBankCardRequest beans = new AddBankCardRequest();
        // Type 1 and isDefault true are fixed for every request; only the bank id, the card number
        // and the holder name come from the screen.
        beans.setType(1);
        beans.setIsDefault(true);
        beans.setBankBasicId(bankId);
        beans.setCode(edBankCardNumber.getText().toString());
        beans.setUserName(edBankCardOwerNamer.getText().toString());
        beans.setCode(edBankCardNumber.getText().toString());

        // This activity is passed both as the context and as the IAddBankCardView that receives
        // the result.
        mModel.addBnakCard(this, beans, this);


    }

    @Override
    public void succesAddBankCard(BankCardResponse beans) {
        // Subscribers to AddBankCardEvent, such as refreshList in BankCardManageActivity, get the
        // new card before this screen finishes.
        EventBus.getDefault().post(new AddBankCardEvent(beans));
        finish();
    }

    @Override
    public void fialedAddBankCard(String failed) {
        ToastUtils.shortToast(failed);
    }

    /**
     * Runs on the main thread because it writes to tvBankName; the name is only shown, while the
     * id goes into the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBank(BankEvent event) {
        tvBankName.setText(event.getBeans().getName());
        bankId = event.getBeans().getId();
    }

}
