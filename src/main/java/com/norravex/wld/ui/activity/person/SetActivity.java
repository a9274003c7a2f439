/*
 * Shows a settings screen with four tappable rows and starts the matching screen for each tap. The
 * layout comes from getContentResId and the title is set in initView; there is no model to load.
 */
package com.norravex.wld.ui.activity.person;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.ui.activity.login.RegisterAcitivity;
import com.norravex.wld.ui.activity.login.SettingPasswordActivity;
import com.norravex.wld.ui.activity.money.BankCardManageActivity;

/**
 * 设置界面
 */
public class SetActivity extends BaseToolbarActivity {

    @Override
    protected int getContentResId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    @Override
    public void initModel() {

    }

    /**
     * The ids listed here must match the cases below, since a bound id with no case does nothing.
     */
    @OnClick({R.id.layout_change_psd, R.id.layout_setting_password, R.id.layout_change_mobile, R.id.layout_bank_card})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_change_psd:
                // Password change and mobile change open the same RegisterAcitivity and differ
                // only in the status extra.
                intent = new Intent(this, RegisterAcitivity.class);
                intent.putExtra("status", ConstantInt.CHANGE_PASSWORD);
                startActivity(intent);
                break;
            case R.id.layout_setting_password:
                startActivity(new Intent(this, SettingPasswordActivity.class));
                break;
            case R.id.layout_change_mobile:
                intent = new Intent(this, RegisterAcitivity.class);
                intent.putExtra("status", ConstantInt.CHANGE_MOBILE);
                startActivity(intent);
                break;
            case R.id.layout_bank_card:
                startActivity(new Intent(this, BankCardManageActivity.class));
                break;
        }
    }
}
