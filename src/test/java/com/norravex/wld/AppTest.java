package com.norravex.wld;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.host.Driver;
import com.norravex.wld.ui.activity.login.LoginActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

    /** The colour at (x, y) of the picture the view shows, 0 while it shows none. */
    protected static int pixel(ImageView v, int x, int y) {
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getPixel(x, y) : 0;
    }

    /** Logs in through the login screen, which then opens the main screen. */
    protected void login(String mobile) {
        d.launch(LoginActivity.class);
        logInAs(mobile, "123456");
    }

    /** Logs in on the login screen showing. */
    protected void logInAs(String mobile, String password) {
        d.type("edit_mobile", mobile);
        d.type("edit_password", password);
        d.tap("tv_btn");
    }

    /** Logs in, opens 我的 and taps the keys. */
    protected void me(String mobile, String... taps) {
        login(mobile);
        d.tap("我的");
        for (String key : taps) {
            d.tap(key);
        }
    }

    /** Turns the picker's wheels to the values and confirms. */
    protected void choose(String... values) {
        for (int i = 0; i < values.length; i++) {
            d.type("options" + (i + 1), values[i]);
        }
        d.tap("确定");
    }

    /** Picks a new picture in the image picker opened by the view {@code key}. */
    protected void pick(String key, String name, int color) throws IOException {
        d.photo(name, color);
        d.tap(key);
        d.tap(name);
    }

    /** Scrolls the list until the row shows, then taps it. */
    protected void open(String row) {
        for (int i = 0; d.find(row) == null && i < ((RecyclerView) d.view("recycler_view")).getAdapter().getItemCount(); i++) {
            scrollTo(i);
        }
        d.tap(row);
    }

    /** Scrolls the list to the row, counted from its end when negative (-1: the last, the load-more row). */
    protected void scrollTo(int row) {
        RecyclerView list = (RecyclerView) d.view("recycler_view");
        list.scrollToPosition(row < 0 ? list.getAdapter().getItemCount() + row : row);
        d.settle();
    }

    /** The data of the list's adapter. */
    protected List<?> rows() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) d.view("recycler_view")).getAdapter()).getData();
    }

    /** Calls the server as the logged-in user, for what happens outside the app's screens. */
    protected void call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(d.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("ticket", ConstantSP.getToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }
}
