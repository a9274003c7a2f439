/*
 * Drives the installer certification screen from the 我的 tab through filling, checking, submitting
 * and reopening saved data. The first test picks three 4S shops over two picker visits, one of
 * them through the search, submits, and then finds the form read-only with the same shops and
 * photos. The second walks the submit checks in their fixed order, one toast per missing field.
 * The third starts from a registered installer, unlocks the form with 编辑 and resubmits.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.other.InstallerRegisterActivity;

import org.junit.Test;

/** 我的 → 实名认证 → 安装工认证: InstallerRegisterActivity with the 4S shops of OrganizationActivity. */
public class InstallerRegisterTest extends AppTest {

    /**
     * Counts selected shops by the rows in the form's recycler_view adapter, not by the views laid
     * out on screen.
     */
    private int shops() {
        return ((RecyclerView) d.view("recycler_view")).getAdapter().getItemCount();
    }

    /** The picture Glide put in the view, rather than the layout's icon (it loads on its own threads). */
    private boolean showsPhoto(String key) {
        // Polls until the view holds a bitmap whose Robolectric description names no resource,
        // which tells a decoded photo apart from the placeholder icon.
        return d.until(() -> {
            Drawable shown = ((ImageView) d.view(key)).getDrawable();
            return shown instanceof BitmapDrawable
                    && !shadowOf(((BitmapDrawable) shown).getBitmap()).getDescription().contains("resource:");
        });
    }

    @Test
    public void registersAnInstaller() throws Exception {
        me(NEW_USER, "实名认证", "安装工认证");
        assertEquals("赵新人", text("edit_name"));
        assertEquals(NEW_USER, text("edit_phone"));
        d.type("edit_idcode", "110101199001011234");
        pick("img_rx", "p.jpg", Color.RED);
        pick("img_gh", "p.jpg", Color.RED);
        pick("img_shop", "p.jpg", Color.RED);
        // Two shops are ticked in the list and confirmed with 确定, and the third comes from the
        // search, so both routes must add to one list (3 below).
        d.tap("layout_shops");
        d.tap("北京东城4S店");
        d.tap("北京朝阳4S店");
        d.tap("确定");
        d.tap("layout_shops");
        d.tap("layout_search");
        d.type("edit_search", "深圳");
        d.tap("tv_search");
        d.tap("深圳南山4S店");
        // Choosing a search result returns straight to the form, with no 确定 step.
        assertTrue(d.current() instanceof InstallerRegisterActivity);
        assertEquals(3, shops());
        d.tap("提交");
        assertEquals("资料已成功提交，请等待审核", d.toast());
        assertTrue(d.current() instanceof MainActivity);

        // After a submission 个人认证 is no longer offered, and the form reopens disabled with no 提交
        // button.
        d.tap("实名认证");
        assertNull(d.find("个人认证"));
        d.tap("安装工认证");
        assertEquals("110101199001011234", text("edit_idcode"));
        assertFalse(d.view("edit_idcode").isEnabled());
        assertNull(d.find("提交"));
        assertEquals(3, shops());
        assertTrue(d.find("深圳南山4S店") != null);
        assertTrue(showsPhoto("img_rx"));
        assertTrue(showsPhoto("img_shop"));
    }

    @Test
    public void eachCheckAnswersWithItsToast() throws Exception {
        me(NEW_USER, "实名认证", "安装工认证");
        // Each row is {view, typed text or null, expected toast or null}: null text means pick a
        // photo, and null toast means fill without submitting. Order matters, because each toast
        // names the first field still missing; once the name is typed, for example, the next
        // complaint is the ID number.
        String[][] steps = {
                {"edit_name", "", "请输入用户名"},
                {"edit_name", "赵新人", "请输入身份证号"},
                {"edit_idcode", "110101199001011234", null},
                {"edit_phone", "", "请输入电话号码"},
                {"edit_phone", NEW_USER, "请上传身份证人像页照片"},
                {"img_rx", null, "请上传身份证国徽页照片"},
                {"img_gh", null, "请选择所属4S店"},
        };
        for (String[] step : steps) {
            if (step[1] == null) {
                pick(step[0], "p.jpg", Color.RED);
            } else {
                d.type(step[0], step[1]);
            }
            if (step[2] != null) {
                d.tap("提交");
                assertEquals(step[2], d.toast());
            }
        }

        d.tap("layout_shops");
        d.tap("layout_search");
        d.tap("tv_search");
        assertEquals("请输入搜索内容", d.toast());
        d.type("edit_search", "广州");
        d.tap("tv_search");
        // A search with no match shows the empty-state text instead of a toast.
        assertEquals("没有搜索到相关内容", text("tv_nodata"));
        d.type("edit_search", "上海");
        d.tap("tv_search");
        d.tap("上海徐汇4S店");
        assertEquals(1, shops());
        // Deleting the only shop empties the list, so submitting stops again at the shop check.
        d.tap("img_delete");
        assertEquals(0, shops());
        d.tap("提交");
        assertEquals("请选择所属4S店", d.toast());
    }

    @Test
    public void editsTheSavedDataAfterTheEditButton() throws Exception {
        me(INSTALLER, "实名认证", "安装工认证");
        assertEquals("王师傅", text("edit_name"));
        // Saved data opens locked, and 编辑 is the only way to unlock it.
        assertFalse(d.view("edit_idcode").isEnabled());
        assertEquals(2, shops());
        assertTrue(showsPhoto("img_shop"));
        d.tap("编辑");
        assertTrue(d.view("edit_idcode").isEnabled());
        d.type("edit_idcode", "110101198808085678");
        d.tap("提交");
        assertEquals("资料已成功提交，请等待审核", d.toast());

        d.tap("实名认证");
        d.tap("安装工认证");
        assertEquals("110101198808085678", text("edit_idcode"));
        assertNull(d.find("编辑")); // 审核中
        assertTrue(showsPhoto("img_shop"));
    }
}
