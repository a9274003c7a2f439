/*
 * Returns the text, or a fallback (empty by default) when the text is null or zero-length.
 */
package com.norravex.wld.utils;

import android.text.TextUtils;

public class TextEmptyUtils {

    public static String isEmpty(String text) {
        return isEmpty(text, "");
    }

    public static String isEmpty(String text, String def) {
        return TextUtils.isEmpty(text) ? def : text;
    }
}
