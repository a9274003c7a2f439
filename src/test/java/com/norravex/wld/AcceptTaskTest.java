/*
 * Runs the task flows against the stub server as a regular user and as an installer. It checks
 * what the task detail screens show and how accepting a task changes the 工作 list. The last test
 * also stops and restarts the server to check the failed-load placeholder and its retry.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.norravex.wld.stubserver.StubServer;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.task.InstallTaskActivity;
import com.norravex.wld.ui.activity.task.UnreceivedTaskActivity;

import org.junit.Test;

/** Accepting an ordinary task and an install task from the task list. */
public class AcceptTaskTest extends AppTest {


    @Test
    public void acceptedTaskStandsInTheWorkList() {
        login(PERSON);
        d.tap("工作");
        // The task must be absent from 工作 before acceptance, so the final check proves that
        // accepting put it there.
        assertNull(d.find("门店宣传海报设计"));
        d.tap("任务");
        d.tap("门店宣传海报设计");
        assertEquals("门店宣传海报设计", text("tv_task_title"));
        assertEquals("平面设计", text("tv_task_kind"));
        assertEquals("诺信汽车服务有限公司", text("tv_task_publisher"));
        assertEquals("¥800.0", text("tv_task_money"));
        assertEquals("设计两张门店促销海报，尺寸60x90cm", text("tv_task_request"));
        d.tap("接受任务");
        assertEquals("接受任务成功！", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        d.tap("工作");
        assertNotNull(d.find("门店宣传海报设计"));
    }

    @Test
    public void buttonReadsByTaskAndTheServerRefusesASecondAccept() {
        login(PERSON);
        d.tap("任务");
        d.tap("layout_search");
        d.type("edit_search", "Logo");
        d.enter("edit_search");
        d.tap("Logo设计");
        // A task the user published reads 我发布的 and cannot be accepted.
        assertEquals("我发布的", text("btn_received"));
        assertFalse(d.view("btn_received").isEnabled());
        d.back();
        d.tap("门店宣传海报设计");
        d.tap("接受任务");
        d.tap("门店宣传海报设计");
        d.tap("接受任务");
        // The server refuses the second accept, and the detail screen stays open instead of
        // returning to MainActivity.
        assertEquals("您已接过该任务", d.toast());
        assertTrue(d.current() instanceof UnreceivedTaskActivity);
        d.back();
        // After the list is refreshed, the same task reads 我已接单 and its button is disabled.
        d.pull("refresh_layout");
        d.tap("门店宣传海报设计");
        assertEquals("我已接单", text("btn_received"));
        assertFalse(d.view("btn_received").isEnabled());
    }

    @Test
    public void installerAcceptsAnInstallTask() {
        login(INSTALLER);
        d.tap("工作");
        d.tap("任务");
        assertTrue(d.view("tv_first").isShown());
        d.tap("车架号LSVAM4187C2184847");
        assertEquals("LSVAM4187C2184847", text("tv_vin"));
        assertEquals("帕萨特 2019款", text("tv_car_kind"));
        assertEquals("是", text("tv_easy_lose"));
        assertEquals("黑色", text("tv_car_color"));
        assertEquals("周先生13700000001", text("tv_carowner_name"));
        assertEquals("北京东城4S店", text("tv_sales_organization"));
        assertEquals("孙销售13900000001", text("tv_saleser"));
        d.tap("接受任务");
        assertEquals("接受任务成功！", d.toast());
        d.tap("工作");
        assertNotNull(d.find("车架号LSVAM4187C2184847"));
    }

    @Test
    public void onlyInstallersMayAcceptAndAFailedLoadIsRetried() {
        login(PERSON);
        d.tap("任务");
        d.tap("车架号LSVAM4187C2184847");
        d.tap("接受任务");
        assertEquals("仅安装工可以接安装工单", d.toast());
        // The refusal leaves the install task screen open.
        assertTrue(d.current() instanceof InstallTaskActivity);
        d.back();
        // The port is kept so that a new server can be started on the same one.
        int port = d.server.port();
        d.server.stop();
        d.tap("车架号LSVAM4187C2184847");
        assertNotNull(d.find("网络连接失败，请检查网络"));
        // While the load has failed, no accept button is offered.
        assertNull(d.find("btn_received"));
        StubServer again = StubServer.start(port);
        try {
            // The placeholder forwards this click only in the failed state, and it then shows
            // 加载中... until the reload completes.
            d.view("empty_view").performClick();
            assertNotNull(d.find("加载中..."));
            d.settle();
            assertEquals("LSVAM4187C2184847", text("tv_vin"));
            assertNotNull(d.find("btn_received"));
        } finally {
            // Stops the restarted server even if an assertion fails.
            again.stop();
        }
    }
}
