// Stand-in for Banner 1.4.x's OnBannerListener (not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index of the tapped image. */
    void OnBannerClick(int position);
}
