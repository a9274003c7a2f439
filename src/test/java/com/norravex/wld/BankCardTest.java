/*
 * Drives the bank-card screens, reached from settings, as the personal user. It checks that the
 * card list shows a new card at the top and drops cards as they are deleted, and that the add form
 * checks its fields one toast at a time and refuses a card the user already has. It also checks
 * that a card picked from the withdrawal screen fills in that screen's bank name and number.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norravex.wld.ui.activity.money.AddBankCardActivity;
import com.norravex.wld.ui.activity.money.WithdrawDepositActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Bank cards: list, add with a bank from the server, delete, the empty view, and choosing the withdrawal card. */
public class BankCardTest extends AppTest {

    /** The texts of the shown views with this id, top to bottom. */
    private List<String> texts(String id) {
        // Collects the text of every match in display order, so the assertions compare a whole
        // column of the list rather than only the first row that text() reads.
        return d.findAll(id).stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    @Test
    public void addAndDeleteCardsUntilTheEmptyViewAddsOne() {
        me(PERSON, "layout_set", "银行卡管理");
        assertEquals(Arrays.asList("招商银行", "中国工商银行"), texts("tv_bank_name"));
        d.tap("img_right");
        d.tap("layout_choose_bank");
        d.tap("交通银行");
        assertEquals("交通银行", text("tv_bank_name"));
        d.type("ed_bank_card_number", "6222600000000000033");
        d.type("ed_bank_card_ower_namer", "张小创");
        d.tap("btn_add");
        // The new card is listed first, ahead of the two existing ones, so the first tv_delete tap
        // below removes it and leaves the original pair.
        assertEquals(Arrays.asList("交通银行", "招商银行", "中国工商银行"), texts("tv_bank_name"));
        assertEquals("6222600000000000033", texts("tv_bank_number").get(0));
        d.tap("tv_delete");
        assertEquals(Arrays.asList("招商银行", "中国工商银行"), texts("tv_bank_name"));
        d.tap("tv_delete");
        d.tap("tv_delete");
        // Leaving the list and opening it again loads it afresh with no cards, which brings up the
        // empty view and its add button.
        d.back();
        d.tap("银行卡管理");
        assertEquals("暂无银行卡", text("tv_nodata"));
        d.tap("tv_btn");
        assertTrue(d.current() instanceof AddBankCardActivity);
    }

    @Test
    public void addCardChecksAndRefusal() {
        me(PERSON, "layout_set", "银行卡管理");
        d.tap("img_right");
        // Each tap on add stops at the first missing or short field, in a fixed order: card
        // number, full-length number, holder name, bank. Each step fills only the field the last
        // toast named.
        d.tap("btn_add");
        assertEquals("请填写银行卡卡号", d.toast());
        d.type("ed_bank_card_number", "6222020000000");
        d.tap("btn_add");
        assertEquals("请填写完整银行卡卡号", d.toast());
        d.type("ed_bank_card_number", "6222020000000000001");
        d.tap("btn_add");
        assertEquals("请填写持卡人姓名", d.toast());
        d.type("ed_bank_card_ower_namer", "张小创");
        d.tap("btn_add");
        assertEquals("请选择开户行名称", d.toast());
        d.tap("layout_choose_bank");
        d.tap("中国工商银行");
        d.tap("btn_add");
        // With every field valid, the server still refuses a card the user already holds, and the
        // form stays open.
        assertEquals("该银行卡已添加", d.toast());
        assertTrue(d.current() instanceof AddBankCardActivity);
    }

    @Test
    public void withdrawScreenTakesTheChosenCard() {
        // Picking a card returns to the withdrawal screen instead of staying on the list, and the
        // screen shows that card's bank and number.
        me(PERSON, "layout_money", "btn_withdraw");
        d.tap("layout_bank");
        d.tap("招商银行");
        assertTrue(d.current() instanceof WithdrawDepositActivity);
        assertEquals("招商银行", text("tv_bank_name"));
        assertEquals("6225880000000000011", text("tv_bank_number"));
    }
}
