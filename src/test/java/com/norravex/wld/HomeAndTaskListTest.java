/*
 * Tests the home tab, the task tab's paged list and the search. publish() creates tasks through
 * the API as whichever user is logged in. So a test logs in as the company to add data and then as
 * the person to see it. The home test checks the counters, the newest tasks, the banner opening a
 * web page, and that a pull removes a task the user has just accepted.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norravex.wld.beans.request.SubmitTaskRequest;
import com.norravex.wld.mvp.adapter.TaskAdapter;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.ui.activity.task.InstallTaskActivity;
import com.norravex.wld.ui.activity.webview.WebViewActivity;

import org.junit.Test;

/** Home (counts, newest tasks, banner), the paged task list and the search. */
public class HomeAndTaskListTest extends AppTest {

    /** Publishes a 推荐 task as the logged-in user straight through the API (setting up data). */
    static void publish(String title) {
        // Builds a task with fixed type, category and price. The assert stops the test at once if
        // the server reports a failure, so later list counts cannot go wrong without notice.
        SubmitTaskRequest request = new SubmitTaskRequest();
        request.setTitle(title);
        request.setRemark("测试");
        request.setType(1);
        request.setCategoryId("11");
        request.setPrice(100);
        assertTrue(RetrofitHelper.getWldApi().submitTask(request).blockingFirst().isStatus());
    }

    @Test
    public void homeShowsCountsNewestTasksAndBannerAndReloadsOnPull() {
        login(PERSON);
        assertEquals("9", text("tv_task_count"));
        assertEquals("4", text("tv_maker_count"));
        assertEquals("1", text("tv_task_company"));
        assertNotNull(d.find("门店宣传海报设计"));
        assertNotNull(d.find("车架号LSVAM4187C2184847"));
        assertNotNull(d.find("车辆数据整理"));

        // the second slide is the third notice: the second one has no picture
        ((ViewPager) ((ViewGroup) d.view("banner")).getChildAt(0)).setCurrentItem(1);
        // Tapping the banner opens the web screen for the current slide, titled after that notice.
        // The web view there must refuse mixed content.
        d.tap("banner");
        assertTrue(d.current() instanceof WebViewActivity);
        assertEquals("安装工招募", text("tv_toolbar_title"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) d.view("webview")).getSettings().getMixedContentMode());
        d.back();

        // After the task is accepted, the home list still shows it until a pull reloads the list.
        // After the pull it is gone and another task takes its place.
        d.tap("车辆数据整理");
        d.tap("接受任务");
        assertNotNull(d.find("车辆数据整理"));
        d.pull("refresh");
        assertNull(d.find("车辆数据整理"));
        assertNotNull(d.find("小程序预约功能开发"));
    }

    @Test
    public void taskListPagesLoadsMoreAndReloadsOnPull() {
        login(COMPANY);
        // Fifteen new tasks on top of the existing ones make the list longer than one page. The
        // first page holds 20 rows with the newest task on top, and scrolling to the end loads the
        // rest, 22 rows in all.
        for (int i = 1; i <= 15; i++) {
            publish("批量任务" + i);
        }
        login(PERSON);
        d.tap("任务");
        RecyclerView list = (RecyclerView) d.view("recycler_view");
        TaskAdapter adapter = (TaskAdapter) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        assertEquals("批量任务15", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("100.0元", text("tv_price"));
        boolean installRow = false;
        // Scrolls at most 15 times until the oldest task shows, noting along the way whether an
        // install-task row appeared.
        for (int i = 0; i < 15 && d.find("新车短视频剪辑") == null; i++) {
            installRow |= d.find("车架号LFV2A21K6D4123456") != null;
            d.scroll("recycler_view");
        }
        assertTrue(installRow);
        assertNotNull(d.find("新车短视频剪辑"));
        assertEquals(22, adapter.getData().size());

        // With the list back at the top, a pull replaces all loaded pages with a fresh first page
        // of 20 rows, which includes the task just published.
        publish("刚发布的任务");
        scrollTo(0);
        d.pull("refresh_layout");
        assertEquals(20, adapter.getData().size());
        assertNotNull(d.find("刚发布的任务"));
    }

    @Test
    public void searchListsMatchesAndOpensOne() {
        login(PERSON);
        d.tap("任务");
        d.tap("layout_search");
        // A plate-number search lists the install task and leaves out other tasks. Back from the
        // task returns to the search screen.
        d.type("edit_search", "京A12345");
        d.enter("edit_search");
        assertNull(d.find("门店宣传海报设计"));
        d.tap("车架号LSVAM4187C2184847");
        assertTrue(d.current() instanceof InstallTaskActivity);
        d.back();
        assertNotNull(d.find("layout_search"));
    }

    @Test
    public void searchRefusesAnEmptyQueryAndSaysWhenNothingMatches() {
        login(PERSON);
        d.tap("任务");
        d.tap("layout_search");
        // A query of only spaces is refused as empty.
        d.type("edit_search", "  ");
        d.enter("edit_search");
        assertEquals("请输入您想要搜索的内容", d.toast());
        d.type("edit_search", "不存在的任务");
        d.enter("edit_search");
        assertEquals("没有搜索到相关内容", text("tv_nodata"));
    }
}
