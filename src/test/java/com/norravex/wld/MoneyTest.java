/*
 * Covers the money account: who may open it, withdrawing from it, the withdrawal screen's menu and
 * rules page, and the paged records with their detail. Access depends on the user. A certified
 * maker sees the balance, an installer gets a toast and stays on the main screen, and an
 * uncertified user gets a dialog that leads to certification. The withdrawal tests walk the amount
 * checks in order and cover both the success page and a refusal.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.money.MoneyAccountActivity;
import com.norravex.wld.ui.activity.money.WithdrawDepositActivity;
import com.norravex.wld.ui.activity.money.WithdrawDepositRecordActivity;
import com.norravex.wld.ui.activity.person.ChooseAuthTypeActivity;
import com.norravex.wld.utils.UserInfoUtil;

import org.junit.Test;

/** Money account, withdrawal with its result, menu and rules, and the withdrawal records. */
public class MoneyTest extends AppTest {

    @Test
    public void certifiedMakerSeesTheBalance() {
        me(PERSON, "layout_money");
        assertTrue(d.current() instanceof MoneyAccountActivity);
        assertEquals("1280.5", text("tv_money"));
    }

    @Test
    public void installerAndUncertifiedUserAreTurnedAway() {
        me(INSTALLER, "layout_money");
        assertEquals("安装工暂不支持此功能", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        me(NEW_USER, "layout_money");
        assertEquals("请先进行实名认证", text("dialog_title"));
        // Cancel only closes the dialog; a second tap on the money row brings it back, and 确定
        // leads to choosing a certification type.
        d.tap("取消");
        assertNull(d.dialog());
        d.tap("layout_money");
        d.tap("确定");
        assertTrue(d.current() instanceof ChooseAuthTypeActivity);
    }

    @Test
    public void withdrawLowersTheBalanceAndAddsARecord() {
        me(PERSON, "layout_money");
        d.tap("btn_withdraw");
        assertEquals("中国工商银行", text("tv_bank_name"));
        assertEquals("6222020000000000001", text("tv_bank_number"));
        assertEquals("可提现1280.5元，", text("tv_can_withdraw_deposit"));
        // 全部提现 fills in the whole balance, and the typed 100 then replaces it, leaving 1280.5 −
        // 100 = 1180.5 on the account page.
        d.tap("全部提现");
        assertEquals("1280.5", text("ed_bank_card_number"));
        d.type("ed_bank_card_number", "100");
        d.tap("btn_withdrawto");
        assertEquals("已成功发起提现", text("tv_status"));
        d.tap("返回");
        assertEquals("1180.5", text("tv_money"));
        d.tap("tv_record");
        assertEquals("提现:￥100.0", text("tv_content"));
        assertEquals("已申请", text("tv_status"));
    }

    @Test
    public void withdrawChecksAndRefusal() {
        // With a zero balance there is no 全部提现 link, and the balance check answers before the
        // empty-amount check.
        me("13800000006", "layout_money");
        d.tap("btn_withdraw");
        assertEquals("可提现0.0元", text("tv_can_withdraw_deposit"));
        assertNull(d.find("全部提现"));
        d.tap("btn_withdrawto");
        assertEquals("没有可以提现的余额！", d.toast());

        me(PERSON, "layout_money");
        d.tap("btn_withdraw");
        d.tap("btn_withdrawto");
        assertEquals("请先输入提现金额", d.toast());
        d.type("ed_bank_card_number", "0");
        d.tap("btn_withdrawto");
        assertEquals("提现金额必须大于0", d.toast());
        // A lone dot counts as a zero amount, not as an empty field.
        d.type("ed_bank_card_number", ".");
        d.tap("btn_withdrawto");
        assertEquals("提现金额必须大于0", d.toast());
        // 1280.6 is 0.1 above the balance: the error line shows as soon as it is typed, and
        // submitting stays on the form with a toast.
        d.type("ed_bank_card_number", "1280.6");
        assertTrue(d.view("tv_error").isShown());
        d.tap("btn_withdrawto");
        assertEquals("输入金额超过可提现余额", d.toast());
        assertTrue(d.current() instanceof WithdrawDepositActivity);
        // A 1000 withdrawal made straight through the API leaves less than 500 on the account. The
        // screen still lets 500 through, but the answer is the 提现失败 page with 联系客服, and going back
        // keeps the typed amount.
        RetrofitHelper.getBankApi().withdrawDeposit("1000").blockingFirst();
        d.type("ed_bank_card_number", "500");
        d.tap("btn_withdrawto");
        assertEquals("提现失败", text("tv_status"));
        assertEquals("联系客服", text("btn_next"));
        d.back();
        assertEquals("500", text("ed_bank_card_number"));

        // A balance with an empty bank number gets past the amount checks to the missing bank
        // card.
        UserInfoUtil.Companion.getInstance().updateDataBean("{\"makerBank\":{\"balance\":10,\"bankNo\":\"\"}}");
        d.launch(WithdrawDepositActivity.class);
        d.type("ed_bank_card_number", "5");
        d.tap("btn_withdrawto");
        assertEquals("请先添加银行卡", d.toast());
    }

    @Test
    public void withdrawMenuOpensRecordsAndRules() {
        me(PERSON, "layout_money");
        d.tap("btn_withdraw");
        d.tap("img_right");
        d.tap("提现记录");
        assertTrue(d.current() instanceof WithdrawDepositRecordActivity);
        d.back();
        d.tap("img_right");
        d.tap("提现规则");
        assertEquals("提现规则", text("tv_toolbar_title"));
        assertEquals("file:///android_asset/tixianguize.html", shadowOf((WebView) d.view("webhelp_view")).getLastLoadedUrl());
    }

    @Test
    public void recordsPageAndOpenTheirDetail() {
        login(PERSON);
        // Twenty withdrawals on top of the user's two records give 22 rows: a first page of 20,
        // then 2 more after scrolling.
        for (int i = 0; i < 20; i++) {
            RetrofitHelper.getBankApi().withdrawDeposit("1").blockingFirst();
        }
        d.launch(WithdrawDepositRecordActivity.class);
        // Each status has its own text color: orange for 已申请, green for 已到账 and red for 提现失败.
        assertEquals(0xFFFF9C00, ((TextView) d.view("已申请")).getCurrentTextColor());
        assertEquals(20, rows().size());
        scrollTo(-1);
        assertEquals(22, rows().size());
        scrollTo(-1);
        assertEquals(0xFF4EBC1E, ((TextView) d.view("已到账")).getCurrentTextColor());
        assertEquals(0xFFF04848, ((TextView) d.view("提现失败")).getCurrentTextColor());

        d.tap("提现失败");
        assertEquals("提现失败", text("tv_status"));
        assertEquals("审核拒绝", text("tv_status2"));
        assertEquals("银行卡信息有误，请核对后重新提现", text("tv_result"));
        // The account shows the bank name plus the card number's last four digits, so
        // 6222020000000000001 becomes 0001.
        assertEquals("中国工商银行(0001)", text("tv_account_number"));
        d.back();
        d.tap("已到账");
        assertEquals("审核通过", text("tv_status2"));
        assertEquals(0xFF4784F7, ((TextView) d.view("tv_status3")).getCurrentTextColor());
    }
}
