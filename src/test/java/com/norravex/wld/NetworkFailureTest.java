/*
 * Stops the server before a call and checks that the failure text reaches the user as a list error
 * or a toast, that the progress dialog closes, and that the screen stays where it was.
 */
package com.norravex.wld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.norravex.wld.ui.activity.login.SettingPasswordActivity;
import com.norravex.wld.ui.activity.money.BankCardManageActivity;
import com.norravex.wld.ui.activity.task.SubmitAccessoryActivity;
import com.norravex.wld.wigdet.WaitingDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A server that doesn't answer: ErrorSubscribe's message reaches the screen, RxUtils' progress closes. */
public class NetworkFailureTest extends AppTest {

    @Test
    public void failedListShowsTheReason() {
        login(PERSON);
        d.server.stop();
        d.launch(BankCardManageActivity.class);
        assertEquals("网络连接失败，请检查网络", text("tv_error"));
    }

    @Test
    public void progressIsShownDuringACallAndHiddenWhenItFails() {
        d.server.stop();
        d.launch(SettingPasswordActivity.class);
        d.type("edit_old_password", "123456");
        d.type("edit_password", "654321");
        d.tap("btn_next");
        // Every dialog shown during the test is scanned: a WaitingDialog must have appeared and
        // must be closed again after the failure.
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WaitingDialog) {
                shown = true;
                assertFalse(dialog.isShowing());
            }
        }
        assertTrue(shown);
        assertTrue(d.current() instanceof SettingPasswordActivity);
    }

    @Test
    public void failedTaskStateChangesSayWhy() {
        login(PERSON);
        d.tap("工作");
        open("Logo设计");
        // The server stops only after the task screen is open, so only the confirm and the
        // accessory submit fail; clearing the news first leaves just their toasts.
        d.server.stop();
        d.news();
        d.tap("tv_confirm");
        assertEquals(List.of("toast: 网络连接失败，请检查网络"), d.news());
        d.launch(SubmitAccessoryActivity.class);
        d.type("edit_explain", "完成");
        d.tap("btn_change");
        assertEquals(List.of("toast: 网络连接失败，请检查网络"), d.news());
    }
}
