package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.event.ChangeUserInfoEvent;
import com.norravex.wld.event.UserInfoEvent;
import com.norravex.wld.host.Driver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The 我的 tab (profile, counts, unread badge) and the system message list. */
public class MeTabTest extends AppTest {

    /** Calls the server as the logged-in user, for what happens outside the app's screens. */
    static void call(Driver d, String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(d.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("ticket", ConstantSP.getToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }


    private int rows() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) d.view("recycler_view")).getAdapter()).getData().size();
    }

    /** Scrolls the list to its top, or to its end (where the load-more row is) when end is set. */
    private void scroll(boolean end) {
        RecyclerView list = (RecyclerView) d.view("recycler_view");
        list.scrollToPosition(end ? list.getAdapter().getItemCount() - 1 : 0);
        d.settle();
    }


    @Test
    public void meTabShowsTheUserAndOpeningTheMessagesClearsTheBadge() {
        login(PERSON);
        d.tap("我的");
        assertEquals("张小创", text("tv_name"));
        assertEquals("小程序开发", text("tv_label"));
        assertEquals("1", text("tv_wait_count"));
        assertEquals("1", text("tv_doing_count"));
        assertEquals("1", text("tv_finsh_count"));
        assertEquals("2", text("tv_msg_number"));
        ImageView head = (ImageView) d.view("img_head");
        int pixel = 0;
        for (int i = 0; i < 100 && pixel != 0xFF4D7BF8; i++) { // Glide loads it off the main thread
            d.settle();
            pixel = head.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(10, 10) : 0;
        }
        assertEquals(0xFF4D7BF8, pixel);

        d.tap("message_layout");
        assertEquals("消息中心", text("tv_toolbar_title"));
        assertEquals(3, rows());
        assertEquals("任务《官网维护》发布方已确认由您承接", text("tv_content"));
        d.back();
        assertNull(d.find("tv_msg_number"));
    }

    @Test
    public void aNewUserHasNoLabelNoBadgeAndNoMessages() {
        login(NEW_USER);
        d.tap("我的");
        assertEquals("赵新人", text("tv_name"));
        assertNull(d.find("tv_label"));
        assertNull(d.find("tv_msg_number"));
        d.tap("message_layout");
        assertEquals("暂无消息", text("tv_nodata"));
    }

    @Test
    public void manyMessagesShow99PlusAndPageByTwenty() throws IOException {
        login(PERSON);
        for (int i = 0; i < 98; i++) {
            call(d, "POST", "app/cash?amount=0.01", null);
        }
        d.tap("我的");
        assertEquals("99+", text("tv_msg_number"));
        d.tap("message_layout");
        assertEquals(20, rows());
        scroll(true);
        assertEquals(40, rows());

        call(d, "POST", "app/cash?amount=0.02", null);
        scroll(false);
        d.pull("refresh_layout");
        assertEquals(20, rows());
        assertEquals("您已申请提现0.02元，预计3~7个工作日内到账", text("tv_content"));
    }

    @Test
    public void meTabRefreshesOnUserInfoEvents() throws IOException {
        login(PERSON);
        d.tap("我的");
        call(d, "PUT", "app/employee", "{\"name\":\"张大创\"}");
        // UserInfoEvent redraws from the saved user; ChangeUserInfoEvent asks the server again.
        EventBus.getDefault().post(new UserInfoEvent());
        assertEquals("张小创", text("tv_name"));
        EventBus.getDefault().post(new ChangeUserInfoEvent());
        d.settle();
        assertEquals("张大创", text("tv_name"));
    }
}
