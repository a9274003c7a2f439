package com.norravex.wld;

import android.widget.TextView;

import com.norravex.wld.host.Driver;
import com.norravex.wld.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app on its host with a fresh stand-in server per test; seeded accounts use password 123456. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PERSON = "13800000001";
    protected static final String COMPANY = "13800000002";
    protected static final String INSTALLER = "13800000003";
    protected static final String NEW_USER = "13800000004";

    protected Driver d;

    @Before
    public void startHost() {
        d = new Driver();
    }

    @After
    public void stopHost() {
        d.stop();
    }

    protected String text(String key) {
        return ((TextView) d.view(key)).getText().toString();
    }

    /** Logs in through the login screen, which then opens the main screen. */
    protected void login(String mobile) {
        d.launch(LoginActivity.class);
        d.type("edit_mobile", mobile);
        d.type("edit_password", "123456");
        d.tap("tv_btn");
    }
}
