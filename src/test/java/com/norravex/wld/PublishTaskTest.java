/*
 * Tests publishing a task from the 发布 tab: a signed task with a photo that then shows in the
 * publisher's work list and to its maker, the order of the form's checks, and a photo whose upload
 * failed. The service fee follows the typed price. Each photo uploads when it is picked, so its
 * address points under the server's files path.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.task.PublishTaskActivity;
import com.norravex.wld.ui.activity.webview.WebHtmlActivity;

import java.util.List;

import org.junit.Test;

/** Publishing a task: category, fee, type, signed maker, photo, agreement, and its checks. */
public class PublishTaskTest extends AppTest {

    @Test
    public void signedTaskWithAPhotoReachesItsMakerAndThePublishersWorkList() throws Exception {
        login(COMPANY);
        d.tap("发布");
        assertEquals("李经理", text("tv_publisher"));
        d.type("edit_theme", "拍摄短片");
        d.tap("tv_task_type");
        choose("视频制作");
        assertEquals("视频制作", text("tv_task_type"));
        d.type("edit_money", "200");
        // The service fee is a tenth of the price, so 200 gives 20.0.
        assertEquals("20.0", text("tv_service_money"));
        d.type("edit_demand", "一分钟宣传片");
        // rb2 is the signed mode, which needs a chosen maker; switching to rb1 drops that need.
        d.tap("rb2");
        d.tap("tv_choose_maker");
        d.tap("张小创");
        assertEquals("张小创", text("tv_choose_maker"));
        pick("img_uplaod", "a.jpg", Color.RED);
        assertTrue(d.view("img_delete").isShown());
        d.tap("tv_agreement");
        assertTrue(d.current() instanceof WebHtmlActivity);
        assertEquals("发布协议", text("tv_toolbar_title"));
        assertEquals("file:///android_asset/task.html", d.current().getIntent().getStringExtra("url"));
        d.back();
        d.tap("checkbox");
        d.tap("btn_next");
        assertEquals("任务发布成功！", d.toast());
        assertTrue(d.current() instanceof MainActivity);

        d.tap("工作");
        assertNotNull(d.find("待签约创客接单"));
        d.tap("拍摄短片");
        assertEquals("签约模式", text("tv_task_model"));
        d.tap("tv_task_attachment");
        List<String> images = d.current().getIntent().getStringArrayListExtra("images");
        assertEquals(1, images.size());
        assertTrue(images.get(0).startsWith(d.server.baseUrl() + "files/"));
        d.back();
        d.back();

        // The signed maker, once logged in, can accept the task from the 任务 tab.
        login(PERSON);
        d.tap("任务");
        d.tap("拍摄短片");
        assertEquals("接受任务", text("btn_received"));
    }

    @Test
    public void eachCheckAnswersWithItsToast() {
        login(COMPANY);
        d.tap("发布");
        d.tap("btn_next");
        assertEquals("请填写任务主题", d.toast());
        d.type("edit_theme", "拍摄短片");
        d.tap("btn_next");
        assertEquals("请选择任务类型", d.toast());
        d.tap("tv_task_type");
        choose("视频制作");
        d.tap("btn_next");
        assertEquals("请输入任务价格", d.toast());
        d.type("edit_money", "1");
        // A price of 1 shows a fee of 0, and so does a lone dot below.
        assertEquals("0", text("tv_service_money"));
        d.tap("btn_next");
        assertEquals("请输入任务要求", d.toast());
        d.type("edit_demand", "一分钟宣传片");
        d.tap("rb2");
        d.tap("btn_next");
        assertEquals("请选择签约创客", d.toast());
        d.tap("rb1");
        d.tap("btn_next");
        assertEquals("请已阅读并同意《网来单平台任务发布协议》", d.toast());
        d.tap("checkbox");
        // Zero or a lone dot counts as no price, so the price check answers again even with every
        // other field filled.
        d.type("edit_money", "0");
        d.tap("btn_next");
        assertEquals("请输入任务价格", d.toast());
        d.type("edit_money", ".");
        assertEquals("0", text("tv_service_money"));
        d.tap("btn_next");
        assertEquals("请输入任务价格", d.toast());
        assertTrue(d.current() instanceof PublishTaskActivity);
    }

    @Test
    public void aPhotoWhoseUploadFailedIsNotKept() throws Exception {
        login(COMPANY);
        d.tap("发布");
        pick("img_uplaod", "a.jpg", Color.RED);
        d.server.stop();
        // The second photo is picked with the server stopped, so its failed upload is dropped.
        // Only the first photo keeps a delete button, and removing it leaves none.
        pick("img_uplaod#2", "b.jpg", Color.GREEN);
        assertEquals("网络连接失败，请检查网络", d.toast());
        d.tap("img_delete");
        assertNull(d.find("img_delete"));
    }
}
