/*
 * Login screen: it prefills the account and password from ConstantSP, shows clear icons and
 * password visibility as the user types, and on the login button builds a LoginRequest for
 * LoginModel. LoginModel reports back through the ILoginView callbacks. On success the ticket and
 * trimmed account are saved, the stored password is blanked, and a second call fetches user info
 * through IUserView. Only when that second call succeeds is the user info stored as JSON and
 * MainActivity opened, so a login is complete only after both calls succeed.
 */
package com.norravex.wld.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.request.LoginRequest;
import com.norravex.wld.beans.response.LoginResponse;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.constant.ConstantInt;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.mvp.model.LoginModel;
import com.norravex.wld.mvp.view.ILoginView;
import com.norravex.wld.mvp.view.IUserView;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;

public class LoginActivity extends BaseActivity implements ILoginView, TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener, IUserView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.tv_forget)
    TextView mTvForget;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.checkbox_eye)
    CheckBox mCheckBox;
    @BindView(R.id.img_clear_mobile)
    ImageView imgClearMobile;
    @BindView(R.id.img_clear_psd)
    ImageView imgClearPsd;

    /**
     * Created in initModel, after initView. Every request and both callback chains go through this
     * one instance.
     */
    private LoginModel mLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run right after setContentView and before initView, because binding fills the
        // @BindView fields and hooks the click handlers that the later steps use.
        ButterKnife.bind(this);
        initView();
        initModel();
        // Runs after initView, so the prefilled text is set before the watchers exist; that is why
        // initView sets the clear icons' visibility itself.
        initEdittext();
    }

    private void initModel() {
        mLoginModel = new LoginModel();
    }

    /**
     * An empty or null stored value gives an empty field and a hidden clear icon. For example, a
     * saved account with no saved password shows only the mobile clear icon.
     */
    private void initView() {
        mEditMobile.setText(TextUtils.isEmpty(ConstantSP.getLoginName()) ? ""
                : ConstantSP.getLoginName());
        mEditPassword.setText(TextUtils.isEmpty(ConstantSP.getPsd()) ? ""
                : ConstantSP.getPsd());
        if (TextUtils.isEmpty(ConstantSP.getLoginName())) {
            imgClearMobile.setVisibility(View.GONE);
        } else {
            imgClearMobile.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(ConstantSP.getPsd())) {
            imgClearPsd.setVisibility(View.GONE);
        } else {
            imgClearPsd.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.tv_forget, R.id.tv_register, R.id.tv_btn,
            R.id.checkbox_eye, R.id.img_clear_mobile, R.id.img_clear_psd})
    public void onClick(View view) {
        Intent intent;
        // Both links open the same screen, and only the status extra differs, which selects that
        // screen's mode.
        switch (view.getId()) {
            case R.id.tv_forget:
                intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                intent.putExtra("status", ConstantInt.FIND_PASSWORD);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                intent.putExtra("status", ConstantInt.REGISTER);
                startActivity(intent);
                break;
            case R.id.img_clear_mobile:
                // Setting "" also fires the mobile watcher, which would hide the icon; hiding it
                // here keeps the two steps explicit.
                mEditMobile.setText("");
                imgClearMobile.setVisibility(View.GONE);
                break;
            case R.id.img_clear_psd:
                mEditPassword.setText("");
                imgClearPsd.setVisibility(View.GONE);
                break;
            case R.id.tv_btn:
                toLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    private void initEdittext() {
        //设置密码显示
        mCheckBox.setOnCheckedChangeListener(this);
        //编辑框内容改变监听器
        mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    imgClearMobile.setVisibility(View.VISIBLE);
                } else {
                    imgClearMobile.setVisibility(View.GONE);
                }
            }
        });
        mEditPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    imgClearPsd.setVisibility(View.VISIBLE);
                } else {
                    imgClearPsd.setVisibility(View.GONE);
                }
            }
        });
    }

    private void toLogin() {
        LoginRequest loginRequest = new LoginRequest();
        // The length test applies only to non-empty trimmed input. An empty account skips it and
        // is sent, while a 10-character entry is rejected with a toast. The account sent is
        // untrimmed, unlike the one saved on success.
        if (!TextUtils.isEmpty(mEditMobile.getText().toString().trim()) && mEditMobile.getText().toString().trim().length() != 11) {
            ToastUtils.shortToast("请输入正确的电话号码");
            return;
        }
        loginRequest.setAccount(mEditMobile.getText().toString());
        loginRequest.setPassword(mEditPassword.getText().toString());
        // Results come back through loginSucces or loginFailed, because this activity is passed as
        // the ILoginView.
        mLoginModel.login(LoginActivity.this, loginRequest, this);


    }

    //登录成功
    @Override
    public void loginSucces(LoginResponse loginResponse) {

        /****
         * 登录成功后，保存相应的数据
         */
        ConstantSP.setToken(loginResponse.getTicket());
        // Saves the trimmed account so initView prefills it next time. The stored password is
        // blanked, so the password field starts empty after a successful login.
        ConstantSP.setLoginName(mEditMobile.getText().toString().trim());
        ConstantSP.setPsd("");

        // The second request runs after the token is saved above; the IUserView callbacks decide
        // whether MainActivity opens.
        mLoginModel.userInfo(LoginActivity.this, this);

    }

    //登录失败
    @Override
    public void loginFailed(String msg) {
        ToastUtils.shortToast(msg);
    }

    /**
     * 展示/隐藏密码;
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches move the cursor to the end of the text after changing the input type.
        if (isChecked) {
            mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = mEditPassword.getText();
            Selection.setSelection(etable, etable.length());

        } else {
            // The hidden state combines the text class with the password variation, while the
            // visible branch sets only the visible-password variation.
            mEditPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = mEditPassword.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    @Override
    public void userSucces(UserInfoResponse response) {
        // The response is stored as JSON, and then UserInfoUtil is told to update. MainActivity
        // opens and this screen finishes, so Back does not return to login.
        ConstantSP.setUserInfo(new Gson().toJson(response));
        UserInfoUtil.Companion.getInstance().updateDataBean();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void userFailed(String msg) {
        // Clears the token saved in loginSucces, so a failed user-info fetch does not leave a
        // stored ticket; the saved account name stays.
        ConstantSP.setToken("");
        ToastUtils.shortToast(msg);
    }
}
