/*
 * Checks the 我的 tab's profile, task counts and unread badge, and the message list it opens. The
 * badge tests seed messages through withdrawals made with the bank API, one message each, then
 * look for the 99+ cap and pages of twenty rows. The last test checks that the tab redraws on a
 * login and on a certification change.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.ui.activity.MainActivity;

import org.junit.Test;

/** The 我的 tab (profile, counts, unread badge) and the system message list. */
public class MeTabTest extends AppTest {

    @Test
    public void meTabShowsTheUserAndOpeningTheMessagesClearsTheBadge() {
        me(PERSON);
        assertEquals("张小创", text("tv_name"));
        assertEquals("小程序开发", text("tv_label"));
        assertEquals("1", text("tv_wait_count"));
        assertEquals("1", text("tv_doing_count"));
        assertEquals("1", text("tv_finsh_count"));
        assertEquals("2", text("tv_msg_number"));
        ImageView head = (ImageView) d.view("img_head");
        d.until(() -> pixel(head, 10, 10) == 0xFF8E44AD); // Glide loads it off the main thread
        assertEquals(0xFF8E44AD, pixel(head, 10, 10));

        d.tap("message_layout");
        assertEquals("消息中心", text("tv_toolbar_title"));
        assertEquals(3, rows().size());
        assertEquals("任务《官网维护》发布方已确认由您承接", text("tv_content"));
        d.back();
        // Opening the list marks the messages read, so the badge is gone when the tab shows again.
        assertNull(d.find("tv_msg_number"));
    }

    @Test
    public void aNewUserHasNoLabelNoBadgeAndNoMessages() {
        me(NEW_USER);
        assertEquals("赵新人", text("tv_name"));
        assertNull(d.find("tv_label"));
        assertNull(d.find("tv_msg_number"));
        d.tap("message_layout");
        assertEquals("暂无消息", text("tv_nodata"));
    }

    @Test
    public void manyMessagesShow99PlusAndPageByTwenty() {
        login(PERSON);
        // 98 withdrawals plus the user's two unread messages make 100, which shows as 99+.
        for (int i = 0; i < 98; i++) {
            RetrofitHelper.getBankApi().withdrawDeposit("0.01").blockingFirst();
        }
        d.tap("我的");
        assertEquals("99+", text("tv_msg_number"));
        d.tap("message_layout");
        assertEquals(20, rows().size());
        // Scrolling to the end loads a second page (20 to 40 rows); the pull to refresh below
        // drops back to the first 20, newest first.
        scrollTo(-1);
        assertEquals(40, rows().size());

        RetrofitHelper.getBankApi().withdrawDeposit("0.02").blockingFirst();
        scrollTo(0);
        d.pull("refresh_layout");
        assertEquals(20, rows().size());
        assertEquals("您已申请提现0.02元，预计3~7个工作日内到账", text("tv_content"));
    }

    @Test
    public void meTabRedrawsAfterALoginAndAfterACertification() {
        d.launch(MainActivity.class);
        d.tap("我的");
        d.tap("发布");
        logInAs(PERSON, "123456"); // the main screen posts UserInfoEvent for the user it loaded
        assertEquals("张小创", text("tv_name"));
        d.tap("layout_auth");
        d.tap("layout_person");
        d.tap("编辑");
        d.tap("layout_special_busine");
        choose("平面设计");
        d.tap("btn_next"); // the certification posts ChangeUserInfoEvent: the tab asks the server again
        assertEquals("平面设计", text("tv_label"));
    }
}
