// Stand-in for the JPush client's JPushInterface (not served by any registry; no push service is
// available here): setAlias only keeps the alias the app registers, nothing is sent anywhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String sAlias;

    private JPushInterface() {
    }

    /** sequence: the caller's request number, reported back by the real service; unused here. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }
}
