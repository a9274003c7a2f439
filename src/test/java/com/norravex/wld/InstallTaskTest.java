/*
 * Works install tasks from the installer's side. accept() logs in as the installer, adds the
 * picture p.jpg for the picker, takes the task from 任务 and opens it from 工作. So each test begins
 * on the unfinished-install screen. row() finds a view inside a device row, cell() finds one
 * inside that row's photo grid, and photos() counts the pictures in a grid. The tests fill in
 * device numbers and photos, submit, and reopen the task to check its state.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norravex.wld.ui.activity.MainActivity;
import com.norravex.wld.ui.activity.other.ShowNoticeImgActivity;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.ui.activity.task.FinshInstallTaskActivity;
import com.norravex.wld.ui.activity.task.UnfinshInstallTaskActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Install tasks 5 (one device) and 4 (two devices), accepted by the installer and worked from 工作. */
public class InstallTaskTest extends AppTest {
    private static final String ONE = "LFV2A21K6D4123456";
    private static final String TWO = "LSVAM4187C2184847";

    /** Accepts the install task on its detail screen (from 任务) and opens it from 工作. */
    private void accept(String vin) throws Exception {
        login(INSTALLER);
        // The picture is added before any screen opens, so every later tap on p.jpg in a picker
        // finds it.
        d.photo("p.jpg", Color.RED);
        d.tap("任务");
        open("车架号" + vin);
        d.tap("接受任务");
        d.tap("工作");
        d.tap(vin);
    }

    /**
     * Resolves the id by name through the app's resources because the helpers take names as
     * strings. getChildAt counts only the children the RecyclerView has laid out, so the row must
     * be on screen.
     */
    private View in(View parent, int child, String id) {
        View v = ((RecyclerView) parent).getChildAt(child);
        return v.findViewById(d.app.getResources().getIdentifier(id, "id", d.app.getPackageName()));
    }

    /** A view of device row {@code row}, or of photo cell {@code cell} in that row's grid. */
    private View row(int row, String id) {
        return in(d.view("recyclerview"), row, id);
    }

    private View cell(int row, int cell, String id) {
        return in(row(row, "recycler_view"), cell, id);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Subtracts one for the add cell at the end of the grid. A grid holding one photo has two
     * items.
     */
    private int photos(int row) {
        return ((RecyclerView) row(row, "recycler_view")).getAdapter().getItemCount() - 1;
    }

    /**
     * The add cell sits at the index equal to the photo count, so tapping it and picking p.jpg
     * must raise the count by one.
     */
    private void rowPhoto(int row) {
        int before = photos(row);
        d.tap(cell(row, before, "img_uplaod"));
        d.tap("p.jpg");
        assertEquals(before + 1, photos(row));
    }

    private void photo(String image, String delete) throws Exception {
        pick(image, "p.jpg", Color.RED);
        assertNotNull(d.find(delete));
    }

    /** Types the device number of row {@code row} (from 1) the way the start command names it. */
    private void number(int row, String number) {
        // The #n suffix picks a device row counted from 1, while row() counts from 0. The number
        // goes in through a dialog, not by typing into the row.
        d.tap("edit_equipment_number#" + row);
        d.type("dialog_second_title", number);
        d.tap("dialog_confirm");
    }

    @Test
    public void worksAnInstall() throws Exception {
        accept(ONE);
        assertEquals("待安装", text("tv_state"));
        assertEquals("吴女士13700000002", text("tv_carowner_name"));
        assertEquals("上海徐汇4S店", text("tv_sales_organization"));
        assertEquals("GPS安装基础套餐", text("tv_install_type"));
        assertEquals("无线GPS", text(row(0, "tv_equipment_type")));

        // Tapping the type opens a one-wheel picker, and the confirmed value replaces the row's
        // type.
        d.tap(row(0, "tv_equipment_type"));
        choose("OBD终端");
        assertEquals("OBD终端", text(row(0, "tv_equipment_type")));

        // The camera button opens the scanner. The code typed into its input and confirmed becomes
        // the row's device number, and the row then shows that device as online.
        d.tap(row(0, "img_camera"));
        d.type("android:edit", "860000000002");
        d.tap("确定");
        assertTrue(d.current() instanceof UnfinshInstallTaskActivity); // the scanner opened once
        assertEquals("860000000002", text(row(0, "edit_equipment_number")));
        assertEquals("已上线", text(row(0, "tv_status")));

        d.tap(row(0, "btn_showImg"));
        assertTrue(d.current() instanceof ShowNoticeImgActivity);
        d.back();
        rowPhoto(0);
        photo("img_all_equipment", "img_delete_equipment");
        photo("img_all_car", "img_delete_all_car");
        // Submitting with a row photo, the equipment photo and the whole-car photo succeeds and
        // returns to the main screen.
        d.tap("安装完成");
        assertEquals("提交成功！", d.toast());
        assertTrue(d.current() instanceof MainActivity);

        d.tap(ONE);
        assertTrue(d.current() instanceof FinshInstallTaskActivity);
        assertEquals("已安装（待审核）", text("tv_state"));
    }

    @Test
    public void viewsAFinishedInstall() throws Exception {
        accept(ONE);
        // This install is submitted without the whole-car photo and still reaches the finished
        // screen.
        number(1, "860000000001");
        rowPhoto(0);
        photo("img_all_equipment", "img_delete_equipment");
        d.tap("安装完成");
        d.tap(ONE);

        assertTrue(d.current() instanceof FinshInstallTaskActivity);
        assertEquals("LFV2A21K6D4123456", text("tv_vin"));
        assertEquals("无线GPS", text(row(0, "tv_equipment_type")));
        assertEquals("860000000001", text(row(0, "edit_equipment_number")));
        assertEquals("已上线", text(row(0, "tv_status")));
        // The finished screen is read-only: inputs are disabled, and there is no bottom bar and no
        // 安装未完成 button. Photos still open the viewer, holding the single row picture.
        assertFalse(d.view("tv_vin").isEnabled());
        assertTrue(d.find("layout_bottom") == null && d.find("安装未完成") == null);
        d.tap(((RecyclerView) row(0, "recycler_view")).getChildAt(0));
        assertEquals(1, d.current().getIntent().getStringArrayListExtra("images").size());
        assertTrue(d.current() instanceof ViewPagerActivity);
        d.back();
        d.tap("img_all_equipment");
        assertTrue(d.current() instanceof ViewPagerActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as on the start command
    public void submitChecksEachRowThenTheServerRejectsAnOfflineDevice() throws Exception {
        accept(TWO);
        assertEquals("设备2", text(row(1, "tv_serial_number"))); // every row is there at once
        d.tap("安装完成");
        assertEquals("请录入设备号", d.toast());
        d.tap(row(0, "edit_equipment_number"));
        d.tap("dialog_confirm"); // nothing typed: the dialog just closes
        assertEquals("", text(row(0, "edit_equipment_number")));
        number(1, "860000000002");
        d.tap("安装完成");
        assertEquals("请上传安装照片", d.toast());

        // the tapped photo goes, with two photos or with one
        rowPhoto(0);
        rowPhoto(0);
        // Opening the second photo records both image paths in order. After the first photo is
        // deleted, the remaining cell opens only the former second path, which shows the tapped
        // photo is the one removed.
        d.tap(cell(0, 1, "img_uplaod"));
        List<String> both = new ArrayList<>(d.current().getIntent().getStringArrayListExtra("images"));
        d.back();
        d.tap(cell(0, 0, "img_delete"));
        d.tap(cell(0, 0, "img_uplaod"));
        assertEquals(both.subList(1, 2), d.current().getIntent().getStringArrayListExtra("images"));
        d.back();
        // Deleting the last photo leaves only the add cell. One photo is then added back so row 0
        // is complete.
        d.tap(cell(0, 0, "img_delete"));
        assertEquals(0, photos(0));
        rowPhoto(0);

        d.tap("安装完成");
        assertEquals("请录入设备号", d.toast()); // the second row
        // A device number that is not reported online shows as 未上线 in row 2.
        number(2, "X999");
        assertEquals("未上线", text("tv_status#2"));
        d.tap("img_uplaod#3"); // row 1 holds a photo and its add cell
        d.tap("p.jpg");
        assertEquals(1, photos(1));
        // The equipment-photo check comes only after every row has passed its own checks.
        d.tap("安装完成");
        assertEquals("请上传设备及车架号照", d.toast());
        photo("img_all_equipment", "img_delete_equipment");
        d.tap("安装完成");
        // The app accepts the submit. Reopening the task shows the server's rejection naming the
        // offline device, with each row keeping its own status.
        assertTrue(d.current() instanceof MainActivity);

        d.tap(TWO);
        assertEquals("审核驳回", text("tv_state"));
        assertEquals("设备X999未上线，请检查后重新提交", text("tv_result"));
        assertEquals("已上线", text(row(0, "tv_status")));
        assertEquals("未上线", text(row(1, "tv_status")));
    }

    @Test
    public void reportsNotInstalledAndGivesTheTaskBack() throws Exception {
        accept(ONE);
        // Back asks for confirmation before leaving, and cancelling stays on the screen. The
        // not-installed dialog opens with rb1 already chosen.
        d.back();
        assertEquals("确定要退出？", text("dialog_title"));
        d.tap("取消");
        d.tap("安装未完成");
        assertTrue(((RadioButton) d.view("rb1")).isChecked());
        d.tap("确定");
        assertEquals("提交成功！", d.toast());

        d.tap(ONE);
        // After the report the task is 安装中, and back followed by a confirm returns to the main
        // screen. Cancelling the order afterwards marks the task 已取消.
        assertEquals("安装中", text("tv_state"));
        d.back();
        d.tap("确定");
        assertTrue(d.current() instanceof MainActivity);

        d.tap(ONE);
        d.tap("取消接单");
        assertEquals("确定要取消接单么？", text("dialog_title"));
        d.tap("确定");
        assertEquals("取消接单成功！", d.toast());
        assertEquals("已取消", text("tv_state"));
    }
}
