// Stand-in for zxinglibrary's Constant (not served by any registry): the result extra of CaptureActivity.
package com.yzq.zxinglibrary.common;

public final class Constant {
    public static final String CODED_CONTENT = "codedContent";

    private Constant() {
    }
}
