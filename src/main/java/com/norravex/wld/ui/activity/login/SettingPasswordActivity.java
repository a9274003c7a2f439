/*
 * Lets the user change their password. A click on the next button checks the two inputs locally,
 * then sends an old/new password request through ChangePasswordModel. The model reports back
 * through succes or failde, since the activity passes itself as the view. The click needs mModel,
 * which initModel creates.
 */
package com.norravex.wld.ui.activity.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.ChangePsdRequest;
import com.norravex.wld.mvp.model.ChangePasswordModel;
import com.norravex.wld.mvp.view.IChangePasswordView;
import com.norravex.wld.utils.ActivityManager;
import com.norravex.wld.utils.ToastUtils;

public class SettingPasswordActivity extends BaseToolbarActivity implements IChangePasswordView {

    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    private ChangePasswordModel mModel;

    @Override
    protected int getContentResId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }

    @Override
    public void initModel() {
        mModel = new ChangePasswordModel();
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        toChange();
    }

    private void toChange() {
        // Checks run in order and stop at the first failure: empty old password, then empty new
        // password, then a new password under 6 characters. A 3-character entry gets the length
        // message, and an empty one gets the new-password message.
        if (editOldPassword.getText().length() == 0) {
            ToastUtils.shortToast("请输入原密码");
            return;
        }
        if (editPassword.getText().length() == 0) {
            ToastUtils.shortToast("请输入新密码");
            return;
        }
        if (editPassword.getText().length() < 6) {
            ToastUtils.shortToast("请输入至少6位数的密码");
            return;
        }
        ChangePsdRequest request = new ChangePsdRequest();
        request.setPassword(editOldPassword.getText().toString());
        request.setNewPassword(editPassword.getText().toString());
        // The screen has no confirm field, so the new password fills both the new and the repeated
        // slots.
        request.setReNewPassword(editPassword.getText().toString());
        mModel.changepsd(this, request, this);
    }

    @Override
    public void succes() {
        ToastUtils.shortToast("密码修改成功，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        // After success the login screen is opened, and finishAllActivity plus finish close the
        // current screens, so the user has to sign in again with the new password.
        ActivityManager.getInstance().finishAllActivity();
        finish();
    }

    @Override
    public void failde(String message) {
        ToastUtils.shortToast(message);
    }
}
