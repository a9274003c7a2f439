/*
 * Checks the main screen's bottom tabs, the login gate on 发布, recreation, the user data loaded at
 * start and the two-press back exit. The start-up test first writes stale saved user info, so the
 * right name can come only from a fresh load.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.login.LoginActivity;
import com.norravex.wld.ui.activity.task.PublishTaskActivity;
import com.norravex.wld.utils.UserInfoUtil;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;

/** The main screen: tabs, the publish tab's login gate, the user loaded at start, the double back. */
public class MainScreenTest extends AppTest {

    @Test
    public void tabsSwitchAndPublishNeedsALogin() {
        d.launch(MainActivity.class);
        d.tap("工作");
        assertNotNull(d.find("layout_date"));
        d.tap("我的");
        assertNotNull(d.find("layout_set"));
        d.tap("首页");
        assertNotNull(d.find("tv_task_count"));
        d.tap("任务");
        assertNotNull(d.find("layout_search"));
        // Switching tabs hides the previous tab, so the home tab's task count is no longer found.
        assertNull(d.find("tv_task_count"));

        // While logged out, 发布 opens the login screen; after logging in, the tab must be tapped
        // again to reach the publish form.
        d.tap("发布");
        assertTrue(d.current() instanceof LoginActivity);
        d.back();
        assertNotNull(d.find("layout_search"));
        d.tap("发布");
        logInAs(PERSON, "123456");
        d.tap("发布");
        assertTrue(d.current() instanceof PublishTaskActivity);
        assertEquals("张小创", text("tv_publisher"));
        d.back();
        assertNotNull(d.find("layout_search"));
    }

    @Test
    public void aRecreatedScreenKeepsOneOfEachTab() {
        d.launch(MainActivity.class);
        d.tap("工作");
        // After recreation the screen must be back on its first tab with one copy of each tab. The
        // count of two children in main_fragment pins that nothing is added a second time.
        d.current().recreate();
        d.settle();
        assertNull(d.find("layout_date"));
        assertEquals(1, d.findAll("tv_task_count").size());
        assertEquals(2, ((ViewGroup) d.view("main_fragment")).getChildCount());
    }

    @Test
    public void theUserIsLoadedAtStart() {
        login(PERSON);
        d.back();
        d.back();
        ConstantSP.setUserInfo("{\"name\":\"旧名字\"}"); // what an earlier start saved
        // Loads the stale value into the user holder, so the publisher name below can be 张小创 only
        // if the start fetches the user again.
        UserInfoUtil.Companion.getInstance().updateDataBean();
        d.launch(MainActivity.class);
        d.tap("发布");
        assertEquals("张小创", text("tv_publisher"));
    }

    @Test
    public void aDoubleBackWithinTwoSecondsLeaves() throws InterruptedException {
        d.launch(MainActivity.class);
        d.news();
        d.back();
        assertEquals(Collections.singletonList("toast: 再按一次退出程序"), d.news());
        // Both the real clock and the main looper move 2.1 s past the first press. The press below
        // therefore falls outside the two-second window and only repeats the toast, while the
        // third press, right after it, closes the screen.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        d.back();
        assertEquals(Collections.singletonList("toast: 再按一次退出程序"), d.news());
        assertTrue(d.current() instanceof MainActivity);
        d.back();
        assertNull(d.current());
    }
}
