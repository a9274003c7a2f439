/*
 * One screen serves four account flows, chosen by the "status" extra: registration, password
 * recovery, password change and mobile change. initView sets the title and hides the rows a mode
 * does not use. The next button validates the visible fields and sends that mode's request through
 * RegisterModel, while the get-code view requests a verification code whose type depends on the
 * mode. RegisterModel answers through the IRegisterView callbacks. A sent code starts
 * mCountTimerUtil, and success either finishes this screen or reopens LoginActivity after closing
 * tracked activities.
 */
package com.norravex.wld.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.ChangeMobileRequest;
import com.norravex.wld.beans.request.RegisterRequest;
import com.norravex.wld.beans.request.ResetPassWordRequest;
import com.norravex.wld.beans.request.SendCodeRequest;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.mvp.model.RegisterModel;
import com.norravex.wld.mvp.view.IRegisterView;
import com.norravex.wld.utils.ActivityManager;
import com.norravex.wld.utils.CountTimerUtil;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.CommonShapeButton;

public class RegisterAcitivity extends BaseToolbarActivity implements IRegisterView {

    @BindView(R.id.btn_next)
    CommonShapeButton btnNext;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.layout_user_name)
    LinearLayout layoutUsername;
    @BindView(R.id.edit_user_name)
    EditText editUsername;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.layout_pad)
    LinearLayout layoutPad;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.layout_pad_confirm)
    LinearLayout layoutPadConfirm;
    @BindView(R.id.edit_password_agin)
    EditText editPasswordAgin;

    private RegisterModel mRegisterModel;
    /**
     * Read once in initView; a missing extra gives 0. It is compared with the ConstantInt values
     * in every click and callback, so a value matching none of them makes the next button do
     * nothing.
     */
    private int status = 0;//0 注册 1找回密码 2修改密码 3修改手机号
    /**
     * Built in initView with a 60 000 ms span and a 1000 ms step on tvGetCode. It is started only
     * by succesSendCode and cancelled in onDestroy.
     */
    private CountTimerUtil mCountTimerUtil;

    @Override
    public void initView() {
        status = getIntent().getIntExtra("status", 0);
        // The checks are separate ifs, but status holds one value, so at most one applies.
        // REGISTER is the only mode that keeps every row visible.
        if (status == ConstantInt.REGISTER) {
            setTitle(R.string.register);
        }
        if (status == ConstantInt.FIND_PASSWORD) {
            setTitle(R.string.find_psd);
            layoutUsername.setVisibility(View.GONE);
        }
        if (status == ConstantInt.CHANGE_PASSWORD) {
            setTitle(R.string.change_password);
            layoutUsername.setVisibility(View.GONE);
        }
        if (status == ConstantInt.CHANGE_MOBILE) {
            // Mobile change needs only the mobile and the code, so both password rows are hidden
            // as well.
            setTitle(R.string.change_mobile);
            layoutUsername.setVisibility(View.GONE);
            layoutPad.setVisibility(View.GONE);
            layoutPadConfirm.setVisibility(View.GONE);
        }
        mCountTimerUtil = new CountTimerUtil(60 * 1000L, 1000L, tvGetCode);
    }

    @Override
    public void initModel() {
        mRegisterModel = new RegisterModel();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (status == ConstantInt.REGISTER)
                    registerAccount();
                // The non-short-circuit | evaluates both comparisons; the result is the same as
                // ||, and one branch serves both password modes.
                if (status == ConstantInt.FIND_PASSWORD | status == ConstantInt.CHANGE_PASSWORD)
                    resetPsd();
                if (status == ConstantInt.CHANGE_MOBILE)
                    resetMobile();
                break;
            case R.id.tv_get_code:
                toSendCode();
                break;
            default:
                break;
        }
    }

    //发送验证码
    private void toSendCode() {

        // Checked in order: first empty, then an exact raw length of 11. No trimming is done, so a
        // number with a trailing space fails the length test.
        if (TextUtils.isEmpty(editMobile.getText())) {
            ToastUtils.shortToast("请先输入手机号");
            return;
        }
        if (editMobile.getText().length() != 11) {
            ToastUtils.shortToast("请先输入11位手机号");
            return;
        }
        SendCodeRequest sendCodeRequest = new SendCodeRequest();
        sendCodeRequest.setMobile(editMobile.getText().toString());
        // Type 0 is sent for register and mobile change, and type 1 for both password modes.
        if (status == ConstantInt.REGISTER | status == ConstantInt.CHANGE_MOBILE) {
            sendCodeRequest.setType(0);
        }
        if (status == ConstantInt.FIND_PASSWORD | status == ConstantInt.CHANGE_PASSWORD) {
            sendCodeRequest.setType(1);
        }
        // The countdown does not start here; it starts only in succesSendCode, after RegisterModel
        // reports success.
        mRegisterModel.sendCode(RegisterAcitivity.this, sendCodeRequest, this);

    }

    private void registerAccount() {
        // Stops at the first failure with a toast, in this order: name, mobile present, length 11,
        // code, passwords matching.
        if (TextUtils.isEmpty(editUsername.getText().toString())) {
            ToastUtils.shortToast("请输入用用户名");
            return;
        }
        if (TextUtils.isEmpty(editMobile.getText().toString())) {
            ToastUtils.shortToast("请输入手机号");
            return;
        }
        if (editMobile.getText().length() != 11) {
            ToastUtils.shortToast("请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.shortToast("请输入验证码");
            return;
        }
        // Only equality is checked, so two empty password fields pass into the request.
        if (!editPassword.getText().toString().equals(editPasswordAgin.getText().toString())) {
            ToastUtils.shortToast("两次输入密码不一致");
            return;
        }

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setMobile(editMobile.getText().toString());
        registerRequest.setVCode(editCode.getText().toString());
        registerRequest.setPassword(editPassword.getText().toString());
        registerRequest.setName(editUsername.getText().toString());
        mRegisterModel.toRegister(RegisterAcitivity.this, registerRequest, this);


    }

    /**
     * Same checks as registration minus the user name, whose row is hidden in both password modes.
     * This method serves both FIND_PASSWORD and CHANGE_PASSWORD.
     */
    private void resetPsd() {
        if (TextUtils.isEmpty(editMobile.getText().toString())) {
            ToastUtils.shortToast("请先输入手机号");
            return;
        }
        if (editMobile.getText().length() != 11) {
            ToastUtils.shortToast("请先输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.shortToast("请输入验证码");
            return;
        }
        if (!editPassword.getText().toString().equals(editPasswordAgin.getText().toString())) {
            ToastUtils.shortToast("两次输入密码不一致");
            return;
        }
        ResetPassWordRequest resetPassWordRequest = new ResetPassWordRequest();
        resetPassWordRequest.setMobile(editMobile.getText().toString());
        resetPassWordRequest.setVCode(editCode.getText().toString());
        resetPassWordRequest.setPassword(editPassword.getText().toString());
        mRegisterModel.resetPsd(RegisterAcitivity.this, resetPassWordRequest, this);

    }

    /**
     * No password checks, because those rows are hidden in this mode.
     */
    private void resetMobile() {
        if (TextUtils.isEmpty(editMobile.getText().toString())) {
            ToastUtils.shortToast("请先输入手机号");
            return;
        }
        if (editMobile.getText().length() != 11) {
            ToastUtils.shortToast("请先输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(editCode.getText().toString())) {
            ToastUtils.shortToast("请输入验证码");
            return;
        }
        ChangeMobileRequest request = new ChangeMobileRequest();
        request.setMobile(editMobile.getText().toString());
        request.setVCode(editCode.getText().toString());
        mRegisterModel.resetMobile(RegisterAcitivity.this, request, this);


    }

    @Override
    public void succesSendCode(String msg) {
        // The countdown starts only once the send succeeds. A fixed toast is shown rather than
        // msg.
        mCountTimerUtil.start();
        ToastUtils.shortToast("验证码已发送到手机请查收");
    }

    @Override
    public void failedSendCode(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesRegister() {
        ToastUtils.shortToast("注册成功请登录");
        // Returns to the screen below, such as LoginActivity when this screen was opened from its
        // register link.
        finish();
    }

    @Override
    public void failedRegister(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_register_acitivity;
    }

    @Override
    public void succesResetPsd() {
        // Recovery just finishes back to the previous screen. Changing the password opens a new
        // LoginActivity first, then closes the activities ActivityManager tracks.
        if (status == ConstantInt.FIND_PASSWORD) {
            ToastUtils.shortToast("密码找回成功，请重新登录");
            finish();
        }
        if (status == ConstantInt.CHANGE_PASSWORD) {
            ToastUtils.shortToast("密码修改成功，请重新登录");
            startActivity(new Intent(RegisterAcitivity.this, LoginActivity.class));
            ActivityManager.getInstance().finishAllActivity();

        }
    }

    @Override
    public void failedResetPsd(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesResetMobile() {
        ToastUtils.shortToast("手机号修改成功，请重新登录");
        // As with a password change, LoginActivity is started before the tracked activities are
        // closed.
        startActivity(new Intent(RegisterAcitivity.this, LoginActivity.class));
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void failedResetMobile(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer bound to tvGetCode before the activity is torn down.
        mCountTimerUtil.cancel();
        super.onDestroy();
    }
}
