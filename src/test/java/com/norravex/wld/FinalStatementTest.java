/*
 * Tests the statement screen reached from 我的: its sent and received tabs, the state filter
 * buttons, paging, confirming, and uploading and viewing an invoice. statements() reaches into the
 * server's data so a test can add or change statement rows, which the app sees on its next load.
 * Some tests open a second statement screen or close one, to check how screens that are not
 * showing react to changes made elsewhere.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.Log;

import com.google.gson.JsonObject;
import com.norravex.wld.ui.activity.finalStatement.FinalStatementActivity;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Statements (结算单): the sent and received lists, confirming, uploading and seeing an invoice. */
public class FinalStatementTest extends AppTest {

    /** The server's statements, for rows the app itself can't make. */
    private List<JsonObject> statements() {
        // Reads the server's private data field, and the statements list inside it, by reflection.
        // The returned list is the live one, so edits here show up on the app's next request.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(d.server, "data"), "statements");
    }

    @Test
    public void listsShowTheRowsOfBothTabsAndFilterByState() {
        me(COMPANY, "对账单");
        assertEquals("活动策划方案", text("tv_name"));
        assertEquals("待确认", text("tv_state"));
        assertEquals("¥1000.00", text("tv_money"));
        assertEquals("¥60.0", text("tv_individual_tax_revenue"));
        assertEquals("¥940.0", text("tv_closing_cost"));
        assertEquals("诺信汽车服务有限公司", text("tv_payment"));
        assertEquals("张小创", text("tv_payee"));
        assertEquals("方案已完成并交付", text("tv_explain"));
        // On the sent tab this row shows no action buttons.
        assertNull(d.find("layout_btn"));

        d.tap("我收到的");
        assertEquals("品牌宣传册设计", text("tv_name"));
        assertEquals("¥0.0", text("tv_individual_tax_revenue"));
        assertNotNull(d.find("确认开票"));
        assertNull(d.find("开发票"));
        // rb3 filters to a state that no row has here, giving the empty view and an empty adapter.
        // rb2 brings the row back.
        d.tap("rb3");
        assertEquals("暂无数据", text("tv_nodata"));
        assertEquals(0, rows().size());
        d.tap("rb2");
        assertEquals("品牌宣传册设计", text("tv_name"));
    }

    @Test
    public void pullToRefreshReloadsAndScrollingDownLoadsTheNextPage() {
        me(PERSON, "对账单");
        d.tap("我收到的");
        assertEquals(1, rows().size());
        // Twenty copies with new ids bring the server to 21 rows. The pull loads a first page of
        // 20, and scrolling to position 20 loads the remaining row, for 21.
        for (int i = 0; i < 20; i++) {
            JsonObject copy = statements().get(0).deepCopy();
            copy.addProperty("id", "p" + i);
            statements().add(copy);
        }
        d.pull("refresh_layout");
        assertEquals(20, rows().size());
        scrollTo(20);
        assertEquals(21, rows().size());
    }

    @Test
    public void confirmingMovesThePersonsRowOnAndAStaleConfirmIsRefused() {
        me(PERSON, "对账单");
        d.tap("我收到的");
        // A second statement screen confirms; the first one still offers 确认开票.
        d.launch(FinalStatementActivity.class);
        d.tap("我收到的");
        d.tap("确认开票");
        assertEquals("已确认", text("tv_state"));
        assertNull(d.find("layout_btn"));
        d.tap("rb4");
        assertEquals("活动策划方案", text("tv_name"));

        // Back on the first screen, its row still offers 确认开票, and the server refuses the repeat
        // confirmation with a toast.
        d.back();
        d.tap("确认开票");
        assertEquals("该结算单已确认", d.toast());
    }

    @Test
    public void anUploadedInvoiceRefreshesTheListAndIsShownInTheViewer() throws Exception {
        me(COMPANY, "对账单");
        // A closed statement screen's fragment must not receive the FinalStatementEvent below.
        d.back();
        d.tap("对账单");
        d.tap("我收到的");
        // Confirming as the company moves the row to 待开票. The invoice button then opens an upload
        // form filled from that row.
        d.tap("确认开票");
        assertEquals("待开票", text("tv_state"));
        d.tap("开发票");
        assertEquals("品牌宣传册设计", text("tv_info"));
        assertEquals("张小创", text("tv_payment"));
        assertEquals("¥500.0", text("tv_pay_money"));
        // Submitting the form without a picture is refused with a toast.
        d.tap("btn_confirm");
        assertEquals("请上传发票！", d.toast());

        pick("img", "inv.jpg", Color.RED);
        d.tap("btn_confirm");
        assertTrue(d.current() instanceof FinalStatementActivity);
        assertEquals("已开票", text("tv_state"));
        // Any EventBus log entry at error level or above fails the test, with the entry's message
        // as the failure text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertTrue(item.msg, item.type < Log.ERROR);
        }
        d.tap("rb5");
        d.tap("查看发票");
        assertTrue(d.current() instanceof ViewPagerActivity);
        // The second statement on the server now holds the path of the uploaded file, and the
        // viewer is opened with that path as its first image.
        String invoice = statements().get(1).get("invoice").getAsString();
        assertTrue(invoice.endsWith(".jpg"));
        assertEquals(invoice, d.current().getIntent().getStringArrayListExtra("images").get(0));
    }

    @Test
    public void anInvoiceThatIsNoPictureCannotBeSeen() {
        // Before login, the first statement gets an invoice marked as not being a picture, and
        // state 5. With that state the row offers 查看发票, and tapping it shows a toast instead of
        // opening the viewer.
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoicePath", d.server.baseUrl() + "files/invoice.pdf");
        invoice.addProperty("invoiceIsPic", false);
        statements().get(0).add("invoiceObject", invoice);
        statements().get(0).addProperty("state", 5);
        me(PERSON, "对账单");
        d.tap("我收到的");
        d.tap("查看发票");
        assertEquals("手机端没有可以查看的发票", d.toast());
        assertTrue(d.current() instanceof FinalStatementActivity);
    }
}
