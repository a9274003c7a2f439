// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper (not served by any registry): takes the
// swipe-back settings an activity gives it, without effect, and finishes the activity on backward()
// and swipeBackward(). The edge-swipe gesture itself is not provided, so a slide is never in progress.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.support.annotation.DrawableRes;

public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(@DrawableRes int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    /** Share of the width past which a released swipe finishes the activity. */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    /** Always false: this stand-in has no slide gesture. */
    public boolean isSliding() {
        return false;
    }

    /** Back button: finishes the activity. */
    public void backward() {
        mActivity.finish();
    }

    /** End of a completed swipe: finishes the activity without a further exit animation. */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }
}
