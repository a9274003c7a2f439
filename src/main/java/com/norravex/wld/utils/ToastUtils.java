/*
 * Shows short or long toasts using the context returned by App.getInstance(), so callers do not
 * pass one.
 */
package com.norravex.wld.utils;

import android.widget.Toast;

import com.norravex.wld.App;

public class ToastUtils {

    public static void shortToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
