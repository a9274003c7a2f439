/*
 * Tests the certification chooser and the personal and company forms reached from 我的. A test fills
 * a form through the driver and submits it. It then reads back what the server stored through the
 * app's own API in maker(). Finally it reopens the form to check that the saved values show with
 * the inputs locked. checks() walks a form's validation order by tapping submit again and again
 * and filling one thing per toast. Because me() logs in each time, one test can switch users
 * partway through.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.norravex.wld.beans.response.MakerResponse;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.utils.UserInfoUtil;

import org.junit.Test;

/** Choosing the certification type, personal and company certification. */
public class CertificationTest extends AppTest {

    /** What the server holds for the user's certification, read through the app's own API. */
    private MakerResponse maker() {
        // The maker id comes from the cached profile of the logged-in user, so this works only
        // after a login. blockingFirst makes the test thread wait for the first response.
        String id = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        return RetrofitHelper.getUserApi().getMakerInfo(id).blockingFirst().getData();
    }

    /**
     * Builds the picture types as a space-separated string and tags with "?" any picture whose URL
     * is not under the server's files/ path. For example, "1 2" means two pictures, of types 1 and
     * 2, both stored there.
     */
    private String pictures(MakerResponse m) {
        StringBuilder sb = new StringBuilder();
        for (MakerResponse.IndentifyPicturesObjBean p : m.getIndentifyPicturesObj()) {
            sb.append(p.getType()).append(p.getPicUrl().startsWith(d.server.baseUrl() + "files/") ? " " : "? ");
        }
        return sb.toString().trim();
    }

    /** Taps 提交 and fills one thing after each toast: a field id is typed, else the keys are tapped. */
    private void checks(String[] toasts, String... fills) {
        // Each round taps submit, expects toasts[i], then applies fills[i]. With toasts {A, B} and
        // fills {"edit_name"}, round one expects A and types into edit_name. Round two expects B
        // and fills nothing, because fills has no second entry.
        for (int i = 0; i < toasts.length; i++) {
            d.tap("btn_next");
            assertEquals(toasts[i], d.toast());
            // A comma splits one fill into several steps, such as opening a picker and then
            // tapping an entry in it. Rounds past the end of fills apply nothing, so the last
            // toast can be left unanswered.
            for (String key : i < fills.length ? fills[i].split(",") : new String[0]) {
                // Only keys with the edit_ prefix count as fields, and they always get "1". Any
                // other key, including a visible text, is tapped.
                if (key.startsWith("edit_")) {
                    d.type(key, "1");
                } else {
                    d.tap(key);
                }
            }
        }
    }

    @Test
    public void chooserShowsTheTypesOrTheOneTaken() {
        // A new user is offered all three types. The company user, who already has a company
        // certification, is offered only that one.
        me(NEW_USER, "layout_auth");
        for (String type : new String[]{"个人认证", "企业认证", "安装工认证"}) {
            assertNotNull(d.find(type));
        }
        me(COMPANY, "layout_auth");
        assertNotNull(d.find("企业认证"));
        assertNull(d.find("个人认证"));
        assertNull(d.find("安装工认证"));
    }

    @Test
    public void personCertificationIsSubmittedAndShownLocked() throws Exception {
        me(NEW_USER, "layout_auth", "layout_person");
        d.type("edit_name", "赵新人");
        d.type("edit_idcode", "110101199505051234");
        d.type("edit_phone", "13800000004");
        d.tap("layout_bank");
        d.tap("交通银行");
        d.type("edit_branch_bank", "北京分行");
        d.type("edit_bank_owner_name", "赵新人");
        d.type("edit_bank_code", "6222600000000000044");
        d.tap("layout_special_busine");
        // The special-field picker has a single wheel, so choose() gets one value.
        choose("平面设计");
        pick("img_rx", "id1.jpg", Color.GRAY);
        pick("img_gh", "id2.jpg", Color.GRAY);
        d.tap("btn_next");
        assertEquals("资料已成功提交，请等待审核", d.toast());
        assertTrue(d.current() instanceof MainActivity);
        MakerResponse m = maker();
        // The chosen field reaches the server as a code. Both ID pictures are stored under files/,
        // with types 1 and 2.
        assertEquals("13", m.getBusinessScope());
        assertEquals("1 2", pictures(m));

        // After a submit, the chooser offers only the personal type. The reopened form has
        // disabled inputs and shows neither 编辑 nor the submit button.
        d.tap("layout_auth");
        assertNull(d.find("企业认证"));
        d.tap("个人认证");
        assertEquals("交通银行", text("tv_bank"));
        assertEquals("平面设计", text("tv_special_busine"));
        assertFalse(d.view("edit_name").isEnabled());
        assertNull(d.find("编辑"));
        assertNull(d.find("btn_next"));
    }

    @Test
    public void personChecksThenEditOfASavedCertification() {
        me(NEW_USER, "layout_auth", "layout_person");
        // There are eight toasts and seven fills. The field picker is never filled, so the last
        // round only asserts its toast.
        checks(new String[]{"请输入用户名", "请输入身份证号", "请输入联系电话", "请选择开户银行", "请输入开户支行",
                "请输入开户人姓名", "请输入银行卡号", "请选择擅长领域"}, "edit_name", "edit_idcode", "edit_phone",
                "layout_bank,招商银行", "edit_branch_bank", "edit_bank_owner_name", "edit_bank_code");

        // An existing personal certification opens locked, and 编辑 enables its fields.
        me(PERSON, "layout_auth", "layout_person");
        assertEquals("张小创", text("edit_name"));
        assertFalse(d.view("edit_branch_bank").isEnabled());
        d.tap("编辑");
        assertTrue(d.view("edit_branch_bank").isEnabled());
        d.type("edit_branch_bank", "北京西城支行");
        d.tap("btn_next");
        assertEquals("资料已成功提交，请等待审核", d.toast());
        MakerResponse m = maker();
        assertEquals("北京西城支行", m.getSubBankName());
        // Fields the edit did not touch are sent back as saved: the scope code stays the same and
        // the second picture keeps its existing URL.
        assertEquals("12", m.getBusinessScope());
        assertEquals("1 2", pictures(m));
        assertEquals(d.server.baseUrl() + "files/idcard.png", m.getIndentifyPicturesObj().get(1).getPicUrl());
    }

    @Test
    public void companyCertificationIsSubmittedAndShownLocked() throws Exception {
        me(NEW_USER, "layout_auth", "layout_company");
        d.type("edit_name", "新诺科技有限公司");
        d.type("edit_idcode", "91310104MA1FL0000X");
        d.tap("layout_area");
        // Turning only two wheels leaves the last part of the area text empty, giving
        // "province-city-".
        choose("广东省", "东莞市");
        assertEquals("广东省-东莞市-", text("tv_area"));
        d.tap("layout_area");
        // The picker's 所在地 label is checked for its text colour when the picker is opened a second
        // time, after a choice has already been made.
        assertEquals(0xFF333333, ((TextView) d.view("所在地")).getCurrentTextColor());
        choose("上海市", "上海市", "徐汇区");
        assertEquals("上海市-上海市-徐汇区", text("tv_area"));
        d.type("edit_address", "漕溪北路1号");
        d.type("edit_user_name", "赵新人");
        d.type("edit_user_idcode", "110101199505051234");
        d.type("edit_user_phone", "13800000004");
        d.tap("layout_bank");
        d.tap("招商银行");
        d.type("edit_branch_bank", "上海分行");
        d.type("edit_bank_number", "6225880000000000044");
        d.tap("layout_business_scope");
        choose("汽车美容");
        d.tap("layout_company_type");
        assertEquals(0xFF333333, ((TextView) d.view("企业性质")).getCurrentTextColor());
        choose("股份制企业");
        pick("img_shop", "licence.jpg", Color.GRAY);
        d.tap("btn_next");
        assertEquals("资料已成功提交，请等待审核", d.toast());
        MakerResponse m = maker();
        // The three-level area and the company type reach the server as codes, and the licence is
        // stored as a picture of type 4.
        assertEquals("310104", m.getAddrCode());
        assertEquals(1004, m.getStoreType());
        assertEquals("4", pictures(m));

        d.tap("layout_auth");
        d.tap("企业认证");
        // Once saved, the area is shown joined without separators, unlike the "-" joined text
        // shown while picking.
        assertEquals("上海市上海市徐汇区", text("tv_area"));
        assertEquals("汽车美容", text("tv_business_scope"));
        assertEquals("股份制企业", text("tv_company_type"));
        assertFalse(d.view("edit_name").isEnabled());
        assertNull(d.find("编辑"));
    }

    @Test
    public void companyEditResubmitsTheSavedTypeFieldAndLicence() {
        // The edit changes only the address. The assertions check that the saved scope, company
        // type and licence URL are resubmitted unchanged, and that the reopened form shows the new
        // address next to the old type.
        me(COMPANY, "layout_auth", "layout_company");
        d.tap("编辑");
        d.type("edit_address", "建国路99号");
        d.tap("btn_next");
        assertEquals("资料已成功提交，请等待审核", d.toast());
        MakerResponse m = maker();
        assertEquals("1", m.getBusinessScope());
        assertEquals(1003, m.getStoreType());
        assertEquals(d.server.baseUrl() + "files/idcard.png", m.getIndentifyPicturesObj().get(0).getPicUrl());
        d.tap("layout_auth");
        d.tap("企业认证");
        assertEquals("建国路99号", text("edit_address"));
        assertEquals("私营企业", text("tv_company_type"));
    }

    @Test
    public void companyChecks() {
        me(NEW_USER, "layout_auth", "layout_company");
        // There are thirteen toasts and twelve fills, and the licence picture is never uploaded,
        // so the last round ends on its toast. Each picker is confirmed with 确定 on its default
        // wheel values.
        checks(new String[]{"请输入企业名称", "请输入社会信用代码", "请选择营业地址", "请输入详细地址", "请输入法人姓名",
                "请输入法人身份证号", "请输入联系电话", "请选择开户银行", "请输入开户支行", "请输入银行卡号", "请选择经营范围",
                "请选择企业性质", "请上传营业执照照片"}, "edit_name", "edit_idcode", "layout_area,确定", "edit_address",
                "edit_user_name", "edit_user_idcode", "edit_user_phone", "layout_bank,招商银行", "edit_branch_bank",
                "edit_bank_number", "layout_business_scope,确定", "layout_company_type,确定");
    }
}
