package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.task.FinshInstallTaskActivity;
import com.norravex.wld.ui.activity.task.PublisherTaskActivity;
import com.norravex.wld.ui.activity.task.ReceivedTaskActivity;
import com.norravex.wld.ui.activity.task.UnfinshInstallTaskActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

/** The 工作 tab: filters, and rows opening the screen of their kind and state. */
public class WorkListTest extends WorkScreens {

    @Test
    public void filtersNarrowTheListAndRowsOpenTheScreenOfTheirSide() {
        d.launch(MainActivity.class);
        d.tap("工作");
        assertTrue(shows("请先登录"));
        d.tap("发布");
        logInAs(PERSON, "123456");
        assertTrue(shows("Logo设计") && shows("官网维护") && shows("活动策划方案"));
        d.tap("layout_type");
        choose("我接受的");
        assertEquals("我接受的", text("tv_task_type"));
        assertTrue(!shows("Logo设计") && shows("官网维护") && shows("活动策划方案"));
        d.tap("layout_status");
        choose("已结束");
        assertTrue(!shows("官网维护") && shows("活动策划方案"));

        open("活动策划方案");
        assertTrue(d.current() instanceof ReceivedTaskActivity);
        assertEquals("已完成", text("tv_task_status"));
        assertEquals("100%", text("tv_task_progress"));
        assertEquals("方案已完成并交付", text("tv_task_explain"));
        assertFalse(shows("btn_change"));
        d.back();

        d.tap("layout_type");
        choose("我发布的");
        d.tap("layout_status");
        choose("全部");
        assertTrue(shows("Logo设计") && !shows("官网维护"));
        open("Logo设计");
        assertTrue(d.current() instanceof PublisherTaskActivity);
        assertEquals("待确认", text("tv_task_status"));
    }

    @Test
    public void aDayFiltersTheListAndAFutureDayIsRefused() {
        work(PERSON);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, 1);
        date(day);
        assertEquals("不能选择未来！", d.toast());
        assertEquals("订单日期", text("tv_task_date"));
        assertTrue(shows("Logo设计") && shows("活动策划方案"));

        day.add(Calendar.YEAR, -1);
        day.add(Calendar.DAY_OF_MONTH, -3);
        date(day);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()), text("tv_task_date"));
        assertTrue(shows("暂无数据"));

        day.add(Calendar.DAY_OF_MONTH, -2);
        date(day);
        assertTrue(!shows("Logo设计") && !shows("官网维护") && shows("活动策划方案"));
    }

    @Test
    public void installRowsOpenTheInstallScreenOfTheirState() {
        login(INSTALLER);
        d.tap("任务");
        d.tap("周先生 13700000001");
        d.tap("接受任务");
        d.tap("工作");
        open("周先生 13700000001");
        assertTrue(d.current() instanceof UnfinshInstallTaskActivity);
        d.tap("取消接单");
        d.tap("dialog_confirm");
        assertEquals("已取消", text("tv_state"));
        open("周先生 13700000001");
        assertTrue(d.current() instanceof FinshInstallTaskActivity);
    }

    private void date(Calendar day) {
        d.tap("layout_date");
        d.type("year", day.get(Calendar.YEAR) + "年");
        d.type("month", day.get(Calendar.MONTH) + 1 + "月");
        d.type("day", day.get(Calendar.DAY_OF_MONTH) + "日");
        d.tap("确定");
    }
}
