/*
 * Runs the account flows against the stub server: login, registration, password recovery, and the
 * 设置 screens that change the password or the mobile. No code is typed by hand: code reads the last
 * one the server printed for a mobile, and submitWithCode fills a whole code form with it. Each
 * settings change ends on the login screen, where the old credentials must now fail and the new
 * ones must succeed.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.widget.TextView;

import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.login.LoginActivity;
import com.norravex.wld.ui.activity.login.RegisterAcitivity;
import com.norravex.wld.ui.activity.money.BankCardManageActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Log in, register, find a lost password, and the changes in 设置 that send the user back to login. */
public class AccountTest extends AppTest {

    /** The last code the server printed for the mobile ("SMS <mobile> code <code>"). */
    private String code(String mobile) {
        // Scans backwards so that a later code wins over an earlier one. For example, a line
        // ending in "code 482913" yields "482913", the text after the last space.
        for (int i = d.server.printed.size() - 1; i >= 0; i--) {
            String line = d.server.printed.get(i);
            if (line.startsWith("SMS " + mobile + " code ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        // Failing here makes a missing SMS show up as its own error rather than as a wrong-code
        // toast.
        throw new AssertionError("no code sent to " + mobile);
    }

    /** On a code screen: mobile, a fresh code, the password twice (unless null), submit. */
    private void submitWithCode(String mobile, String password) {
        d.type("edit_mobile", mobile);
        d.tap("tv_get_code");
        d.type("edit_code", code(mobile));
        // A null password skips both password fields, for the change-mobile form, which has none.
        if (password != null) {
            d.type("edit_password", password);
            d.type("edit_password_agin", password);
        }
        d.tap("btn_next");
    }

    /** Logs in, opens 我的 → 设置 → the row, and answers the 我的 tab left behind. */
    private Fragment openSetting(String row) {
        me(PERSON);
        // Captured before leaving the tab, so a test can later check that it was unregistered from
        // EventBus.
        Fragment meTab = ((FragmentActivity) d.current()).getSupportFragmentManager().findFragmentByTag("person");
        d.tap("layout_set");
        d.tap(row);
        return meTab;
    }

    @Test
    public void logInKeepsTheAccountAndOpensTheMainScreen() {
        login(PERSON);
        assertTrue(d.current() instanceof MainActivity);
        // A token is stored on login.
        assertFalse(ConstantSP.getToken().isEmpty());
        d.launch(LoginActivity.class);
        // Relaunching the login screen fills in the mobile but not the password, and no password
        // is stored.
        assertEquals(PERSON, text("edit_mobile"));
        assertEquals("", text("edit_password"));
        assertEquals("", ConstantSP.getPsd());
    }

    @Test
    public void logInRefusalsAndFieldControls() {
        d.launch(LoginActivity.class);
        // The mobile clear icon is hidden while the field is empty.
        assertNull(d.find("img_clear_mobile"));
        // A 10-digit number is refused before any request is made. A wrong password is refused by
        // the server and leaves no token.
        logInAs("1380000000", "123456");
        assertEquals("请输入正确的电话号码", d.toast());
        logInAs(PERSON, "654321");
        assertEquals("账号或密码错误", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        assertEquals("", ConstantSP.getToken());

        TextView password = (TextView) d.view("edit_password");
        // Each tap on the eye checkbox switches between the visible and the masked password input
        // types.
        d.tap("checkbox_eye");
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        d.tap("checkbox_eye");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        d.tap("img_clear_psd");
        d.tap("img_clear_mobile");
        assertEquals("", password.getText().toString());
        assertEquals("", text("edit_mobile"));
        // Clearing a field also hides its clear icon.
        assertNull(d.find("img_clear_psd"));
        assertNull(d.find("img_clear_mobile"));
    }

    @Test
    public void registerWithACodeThenLogIn() {
        d.launch(LoginActivity.class);
        d.tap("tv_register");
        assertEquals("注册", text("tv_toolbar_title"));
        d.type("edit_user_name", "钱新人");
        d.type("edit_mobile", "13900000009");
        d.tap("tv_get_code");
        assertEquals("验证码已发送到手机请查收", d.toast());
        assertTrue(text("tv_get_code").endsWith("s后重新获取"));
        assertFalse(d.view("tv_get_code").isEnabled());
        // Advancing the main looper by 61 seconds lets the countdown finish and re-enables the
        // code button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", text("tv_get_code"));
        assertTrue(d.view("tv_get_code").isEnabled());

        d.type("edit_code", code("13900000009"));
        d.type("edit_password", "abc123");
        d.type("edit_password_agin", "abc123");
        d.tap("btn_next");
        assertEquals("注册成功请登录", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        logInAs("13900000009", "abc123");
        d.tap("我的");
        // The name entered at registration appears on the 我的 tab.
        assertEquals("钱新人", text("tv_name"));
    }

    @Test
    public void registerChecksAndRefusals() {
        d.launch(LoginActivity.class);
        d.tap("tv_register");
        d.tap("tv_get_code");
        assertEquals("请先输入手机号", d.toast());
        d.type("edit_mobile", "1390000000");
        d.tap("tv_get_code");
        assertEquals("请先输入11位手机号", d.toast());
        d.type("edit_mobile", PERSON);
        d.tap("tv_get_code");
        assertEquals("该手机号已注册", d.toast());

        // The submit checks run in a fixed order, and each toast names the first missing or wrong
        // item: user name, mobile, mobile length, code, matching passwords, then whether a code
        // was requested.
        d.tap("btn_next");
        assertEquals("请输入用用户名", d.toast());
        d.type("edit_user_name", "钱新人");
        d.type("edit_mobile", "");
        d.tap("btn_next");
        assertEquals("请输入手机号", d.toast());
        d.type("edit_mobile", "1390000000");
        d.tap("btn_next");
        assertEquals("请输入11位手机号", d.toast());
        d.type("edit_mobile", "13900000009");
        d.tap("btn_next");
        assertEquals("请输入验证码", d.toast());
        d.type("edit_code", "000000");
        d.type("edit_password", "abc123");
        d.type("edit_password_agin", "abc124");
        d.tap("btn_next");
        assertEquals("两次输入密码不一致", d.toast());
        d.type("edit_password_agin", "abc123");
        d.tap("btn_next");
        // No code was requested for this number, so the form is refused and stays open.
        assertEquals("请先获取验证码", d.toast());
        assertTrue(d.current() instanceof RegisterAcitivity);
    }

    @Test
    public void findALostPassword() {
        d.launch(LoginActivity.class);
        d.tap("tv_forget");
        assertEquals("找回密码", text("tv_toolbar_title"));
        // The recovery form has no user name row.
        assertNull(d.find("layout_user_name"));
        d.tap("btn_next");
        assertEquals("请先输入手机号", d.toast());
        d.type("edit_mobile", "13900000009");
        d.tap("tv_get_code");
        // Recovery refuses an unregistered number, the reverse of the registration check.
        assertEquals("该手机号未注册", d.toast());

        submitWithCode(PERSON, "abc123");
        assertEquals("密码找回成功，请重新登录", d.toast());
        // The old password must fail and the new one must succeed.
        logInAs(PERSON, "123456");
        assertEquals("账号或密码错误", d.toast());
        logInAs(PERSON, "abc123");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void settingsChangeThePasswordBySmsAndReachTheBankCards() {
        // The bank card row opens BankCardManageActivity; going back returns to the settings list
        // for the next row.
        openSetting("layout_bank_card");
        assertTrue(d.current() instanceof BankCardManageActivity);
        d.back();
        d.tap("layout_change_psd");
        assertEquals("修改密码", text("tv_toolbar_title"));
        submitWithCode(PERSON, "abc123");
        assertEquals("密码修改成功，请重新登录", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        logInAs(PERSON, "123456");
        assertEquals("账号或密码错误", d.toast());
        logInAs(PERSON, "abc123");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void settingsChangeTheMobile() {
        openSetting("layout_change_mobile");
        assertEquals("修改手机号", text("tv_toolbar_title"));
        // The change-mobile form hides both password rows.
        assertNull(d.find("layout_pad"));
        assertNull(d.find("layout_pad_confirm"));
        d.type("edit_mobile", COMPANY);
        d.tap("tv_get_code");
        // The new mobile must not already be registered.
        assertEquals("该手机号已注册", d.toast());
        submitWithCode("13900000009", null);
        assertEquals("手机号修改成功，请重新登录", d.toast());
        logInAs(PERSON, "123456");
        assertEquals("账号或密码错误", d.toast());
        logInAs("13900000009", "123456");
        d.tap("我的");
        // The account keeps its name under the new mobile and the old password.
        assertEquals("张小创", text("tv_name"));
    }

    @Test
    public void settingsChangeThePasswordWithTheOldOne() {
        Fragment meTab = openSetting("layout_setting_password");
        // The old password, the new password and its length are all checked before the server
        // compares the old password.
        d.tap("btn_next");
        assertEquals("请输入原密码", d.toast());
        d.type("edit_old_password", "654321");
        d.tap("btn_next");
        assertEquals("请输入新密码", d.toast());
        d.type("edit_password", "abc12");
        d.tap("btn_next");
        assertEquals("请输入至少6位数的密码", d.toast());
        d.type("edit_password", "abc123");
        d.tap("btn_next");
        assertEquals("原密码错误", d.toast());

        d.type("edit_old_password", "123456");
        d.tap("btn_next");
        assertEquals("密码修改成功，请重新登录", d.toast());
        assertTrue(d.current() instanceof LoginActivity);
        // Every screen behind login was closed, and the closed 我的 tab no longer gets events.
        assertFalse(EventBus.getDefault().isRegistered(meTab));
        logInAs(PERSON, "abc123");
        assertTrue(d.current() instanceof MainActivity);
        // Nothing remains after two backs from MainActivity, so no screen from before the change
        // survived.
        d.back();
        d.back();
        assertNull(d.current());
    }
}
