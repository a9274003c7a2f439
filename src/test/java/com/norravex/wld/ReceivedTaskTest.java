package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.norravex.wld.beans.request.LoginRequest;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.ui.activity.task.SubmitAccessoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The maker's task screen and the completion note with its voucher. */
public class ReceivedTaskTest extends WorkScreens {

    @Test
    public void makerSubmitsANoteWithAVoucherAndThePublisherSeesIt() throws Exception {
        work(PERSON);
        open("官网维护");
        assertEquals("进行中", text("tv_task_status"));
        assertEquals("XQ202404280007", text("tv_task_number"));
        assertEquals("诺信汽车服务有限公司", text("tv_task_publisher"));
        assertEquals("0%", text("tv_task_progress"));
        assertFalse(shows("layout_result"));

        d.tap("提交完成说明");
        d.tap("btn_change");
        assertEquals("请填写完成说明", d.toast());
        assertTrue(d.current() instanceof SubmitAccessoryActivity);
        pick("img", "v.jpg", Color.GREEN);
        d.type("edit_explain", "页面已上线");
        d.tap("btn_change");
        assertEquals("待验收", text("tv_task_status"));
        assertEquals("页面已上线", text("tv_task_explain"));
        assertTrue(shows("提交完成说明"));
        d.tap("tv_task_down");
        viewer("1/1 0f0");
        d.back();
        d.tap("tv_history");
        assertEquals("页面已上线", text("tv_desc"));
        assertEquals("查看", text("tv_see"));

        work(COMPANY);
        open("官网维护");
        assertEquals("待验收", text("tv_task_status"));
        assertEquals("页面已上线", text("tv_task_explain"));
        d.tap("tv_task_down");
        viewer("1/1 0f0");
    }

    @Test
    public void aRemovedVoucherIsNotSentAndTheEarlierOneIsNotShownAgain() throws Exception {
        work(PERSON);
        open("官网维护");
        d.tap("提交完成说明");
        pick("img", "v1.jpg", Color.GREEN);
        d.type("edit_explain", "初稿");
        d.tap("btn_change");

        d.tap("提交完成说明");
        pick("img", "v2.jpg", Color.RED);
        d.tap("img_delete");
        assertFalse(shows("img_delete"));
        d.type("edit_explain", "终稿");
        d.tap("btn_change");
        assertEquals("终稿", text("tv_task_explain"));
        d.tap("tv_task_down");
        assertEquals("手机上没有可以查看的附件", d.toast());
    }

    @Test
    public void aRefreshAfterThePublisherSettlesHidesTheChangeButton() throws Exception {
        work(PERSON);
        open("官网维护");
        assertTrue(shows("提交完成说明"));
        // the publisher settles in full on their own phone; then a refresh reloads this screen
        String mine = ConstantSP.getToken();
        LoginRequest company = new LoginRequest();
        company.setAccount(COMPANY);
        company.setPassword("123456");
        ConstantSP.setToken(RetrofitHelper.getAccountApi().login(company).blockingFirst().getData().getTicket());
        call("POST", "app/order", "{\"remark\":\"验收通过\",\"tasks\":[{\"demandId\":\""
                + d.current().getIntent().getStringExtra("id") + "\",\"process\":\"100\",\"amount\":\"1500\"}]}");
        ConstantSP.setToken(mine);
        EventBus.getDefault().post(new RefreshTaskStatusEvent());
        d.settle();
        assertEquals("已完成", text("tv_task_status"));
        assertFalse(shows("提交完成说明"));
    }
}
