// Stand-in for Matisse's CaptureStrategy (not served by any registry): where a camera shot goes and
// the FileProvider authority that exposes it to the camera app.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
