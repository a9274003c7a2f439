/*
 * Walks the publisher's task detail screen through its states, checking the maker's view after
 * some steps: confirming an applicant, closing an open task, paying with a voucher, and settling
 * in full or in part. The visible buttons are asserted in each state, because the screen chooses
 * them from the status. The image viewer is checked for attachments, payment vouchers and the
 * publish form's own photo tiles.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.norravex.wld.ui.activity.task.PayActivity;
import com.norravex.wld.ui.activity.task.PublishTaskActivity;
import com.norravex.wld.ui.activity.task.ReceivedTaskActivity;

import org.junit.Test;

/** The publisher's task screen, paying, settling, and the image viewer. */
public class PublisherTaskTest extends WorkScreens {

    @Test
    public void publisherConfirmsAnApplicant() {
        work(PERSON);
        open("Logo设计");
        assertEquals("待确认", text("tv_task_status"));
        assertEquals("¥300.0", text("tv_task_money"));
        assertEquals("推荐模式", text("tv_task_model"));
        assertEquals("刘设计", text("tv_name"));
        assertEquals("待确认", text("tv_status"));
        // A task awaiting confirmation shows only the confirm action, and it has no attachment, so
        // opening one answers with a toast.
        assertTrue(shows("tv_right") && !shows("btn_left") && !shows("btn_middle") && !shows("layout_result"));
        d.tap("tv_task_attachment");
        assertEquals("没有可以查看的任务附件", d.toast());

        // Confirming moves both the task and the applicant to 进行中 and offers 确认完成任务 instead.
        d.tap("tv_confirm");
        assertEquals("进行中", text("tv_task_status"));
        assertEquals("进行中", text("tv_status"));
        assertFalse(shows("tv_confirm") || shows("btn_left"));
        assertEquals("确认完成任务", text("btn_middle"));

        // The applicant sees the task as a received one in progress, with the completion note
        // action.
        work("13800000005");
        open("Logo设计");
        assertTrue(d.current() instanceof ReceivedTaskActivity);
        assertEquals("进行中", text("tv_task_status"));
        assertTrue(shows("提交完成说明"));
    }

    @Test
    public void publisherSeesTheAttachmentAndClosesAnOpenTask() {
        work(COMPANY);
        open("门店宣传海报设计");
        assertEquals("待接单", text("tv_task_status"));
        // An open task with no taker can only be closed.
        assertTrue(shows("关闭任务") && !shows("tv_right") && !shows("btn_middle") && !shows("tv_take_orders"));
        d.tap("tv_task_attachment");
        viewer("1/1 888");
        d.back();
        d.tap("关闭任务");
        assertEquals("已关闭", text("tv_state"));
    }

    @Test
    public void payingOfflineNeedsAVoucherAndMovesAFinishedTaskToPaid() throws Exception {
        work(COMPANY);
        open("活动策划方案");
        assertEquals("已完成", text("tv_task_status"));
        assertEquals("100%", text("tv_task_progress"));
        assertEquals("方案已完成并交付", text("tv_task_explain"));
        assertTrue(shows("tv_right") && !shows("btn_left") && !shows("btn_middle") && !shows("layout_task_pay"));
        d.tap("tv_task_down");
        viewer("1/1 37e");
        d.back();
        // The history holds two lists: progress notes, and under 结算历史 the settlements with their
        // amount and note.
        d.tap("tv_history");
        assertTrue(shows("方案已完成并交付"));
        d.tap("结算历史");
        assertTrue(shows("¥1000.0") && shows("验收通过"));
        assertEquals("100%", text("tv_task_progress"));
        d.back();

        d.tap("付款");
        assertEquals("活动策划方案", text("tv_task_title"));
        assertEquals("¥1000.0", text("tv_money"));
        // The total to pay adds the tenth service fee: 1000.0 + 100 = 1100.00.
        assertEquals("¥1100.00", text("tv_task_money"));
        // Paying without a voucher stays on the pay screen and shows a toast.
        d.tap("btn_left");
        assertEquals("请上传支付凭证", d.toast());
        assertTrue(d.current() instanceof PayActivity);
        pick("img", "pay.jpg", Color.GREEN);
        d.tap("btn_left");
        assertEquals("已付款", text("tv_task_status"));
        // Once paid, the pay action is gone and the voucher opens in the viewer; the maker also
        // sees 已付款.
        assertFalse(shows("tv_right"));
        d.tap("tv_task_pay");
        viewer("1/1 0f0");

        work(PERSON);
        open("活动策划方案");
        assertEquals("已付款", text("tv_task_status"));
    }

    @Test
    public void payingASignedTaskBeforeItIsTakenMakesItPrepaid() throws Exception {
        work(COMPANY);
        open("车辆数据整理");
        assertEquals("待签约创客接单", text("tv_task_status"));
        assertTrue(shows("关闭任务") && shows("tv_right") && !shows("btn_middle"));
        // Paying before the signed maker takes the task makes it 已预付 and removes 关闭任务.
        d.tap("付款");
        pick("img", "pay.jpg", Color.BLUE);
        d.tap("btn_left");
        assertEquals("已预付", text("tv_task_status"));
        assertTrue(shows("tv_right") && !shows("关闭任务"));
        d.tap("tv_task_pay");
        viewer("1/1 00f");
    }

    @Test
    public void settlingInFullEndsTheTaskAndMakesTheStatement() {
        work(COMPANY);
        open("官网维护");
        d.tap("确认完成任务");
        // The settlement screen shows the price plus the tenth fee: 1500 × 1.1 = 1650.00. Settling
        // the full 1500 finishes the task at 100% and makes a statement that awaits the maker's
        // confirmation.
        assertEquals("¥1650.00", text("tv_total_money"));
        d.type("edit_money", "1500");
        d.type("edit_explain", "验收通过");
        d.tap("btn_confirm");
        assertEquals("已完成", text("tv_task_status"));
        assertEquals("100%", text("tv_task_progress"));
        assertTrue(shows("tv_right") && !shows("btn_middle"));

        d.back();
        d.tap("我的");
        d.tap("layout_final_statement");
        assertEquals("官网维护", text("tv_name"));
        assertEquals("待确认", text("tv_state"));
        assertEquals("¥1500.00", text("tv_money"));
        assertEquals("张小创", text("tv_payee"));
    }

    @Test
    public void settlingChecksItsFieldsAndAPartSettlementKeepsTheTypedProgress() {
        work(COMPANY);
        open("官网维护");
        d.tap("确认完成任务");
        d.tap("btn_confirm");
        assertEquals("请输入结算费用", d.toast());
        // rb2 is a part settlement and adds a progress field. The checks answer in the order
        // amount, progress, note, and a zero amount counts as none.
        d.tap("rb2");
        d.tap("btn_confirm");
        assertEquals("请输入任务进度", d.toast());
        d.type("edit_progress", "40");
        d.type("edit_money", "600");
        d.tap("btn_confirm");
        assertEquals("请输入结算说明", d.toast());
        d.type("edit_explain", "首期");
        d.type("edit_money", "0");
        d.tap("btn_confirm");
        assertEquals("请输入结算费用", d.toast());
        d.type("edit_money", "600");
        d.tap("btn_confirm");
        // A part settlement keeps the task running at the typed 40%.
        assertEquals("进行中", text("tv_task_status"));
        assertEquals("40%", text("tv_task_progress"));
        d.tap("tv_history");
        d.tap("结算历史");
        assertTrue(shows("¥600.0") && shows("首期"));
        assertEquals("40%", text("tv_task_progress"));
    }

    @Test
    public void viewerOpensAtTheTappedPictureAndATapClosesIt() throws Exception {
        login(PERSON);
        d.tap("发布");
        pick("img_uplaod", "a.jpg", Color.RED);
        // The tile recycler is reached from the first photo's image two parents up. Tapping the
        // second child, the add tile, and then b.jpg picks the photo; tapping that child again now
        // opens the viewer at the second picture.
        RecyclerView tiles = (RecyclerView) d.view("img_uplaod").getParent().getParent();
        d.photo("b.jpg", Color.GREEN);
        d.tap(tiles.getChildAt(1).findViewById(R.id.img_uplaod));
        d.tap("b.jpg");
        d.tap(tiles.getChildAt(1).findViewById(R.id.img_uplaod));
        viewer("2/2 0f0");
        ((ViewPager) d.view("pager")).setCurrentItem(0, false);
        // Settling lets the page change made directly on the pager reach the viewer before it is
        // checked; a tap on the page then closes it back to the form.
        d.settle();
        viewer("1/2 f00");
        d.tap(page());
        assertTrue(d.current() instanceof PublishTaskActivity);
    }
}
