/*
 * Base for the app's activities: on create it sets up swipe-to-go-back, a white status bar with
 * dark icons, EventBus registration, a waiting dialog and placeholder views for empty, empty-bank,
 * error and loading states, then records the activity in ActivityManager. The placeholder views
 * are inflated without a parent and not added to any layout here. onDestroy undoes both
 * registrations and closes the dialog. Back navigation is routed through the swipe-back helper
 * instead of the default handler.
 */
package com.norravex.wld.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.norravex.wld.R;
import com.norravex.wld.event.BaseEvent;
import com.norravex.wld.utils.ActivityManager;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.CommonShapeButton;
import com.norravex.wld.wigdet.WaitingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView, BGASwipeBackHelper.Delegate {

    /**
     * Created in onCreate, so showProgress and hideProgress throw NullPointerException if called
     * before it.
     */
    protected WaitingDialog mWaitingDialog;
    protected View mNodataView;
    protected View mErrorView;
    protected View mLoadView;
    protected View mNodataBankView;
    protected CommonShapeButton csBtn;
    protected ImageView img_nodata;
    protected ImageView img_error;
    protected TextView tv_loading;
    protected TextView tv_nodata;
    protected TextView tv_error;
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the swipe-back helper comes first, ahead of super.onCreate, and
        // ActivityManager last, so a failure in any earlier step leaves this activity untracked.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        initImmersion(true);

        //注册EventBus
        EventBus.getDefault().register(this);

        // 初始化进度和弹出框
        initProgressHUD();
        initNewNodata();
        initNewErrorView();
        initNewLoading();

        ActivityManager.getInstance().addActivity(this);
    }

    private void initProgressHUD() {
        mWaitingDialog = new WaitingDialog(this);
        mWaitingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showProgress() {
        mWaitingDialog.show();
    }

    @Override
    public void hideProgress() {
        // Checks isShowing first so it is harmless when nothing is shown, as in onDestroy.
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void showToast(int msg) {
        ToastUtils.shortToast(getString(msg));
    }


    private void initNewNodata() {
        // Inflated with a null parent, so the root's layout attributes are not applied and the
        // view belongs to no hierarchy until a subclass adds it.
        mNodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        img_nodata = mNodataView.findViewById(R.id.img_nodata);
        tv_nodata = mNodataView.findViewById(R.id.tv_nodata);
        mNodataBankView = LayoutInflater.from(this).inflate(R.layout.include_nodata_bank, null, false);
        csBtn = mNodataBankView.findViewById(R.id.tv_btn);

    }

    private void initNewErrorView() {
        mErrorView = LayoutInflater.from(this).inflate(R.layout.include_error, null, false);
        // The error layout's image is looked up by the id img_nodata.
        img_error = mErrorView.findViewById(R.id.img_nodata);
        tv_error = mErrorView.findViewById(R.id.tv_error);
    }

    private void initNewLoading() {
        mLoadView = LayoutInflater.from(this).inflate(R.layout.include_loading, null, false);
        tv_loading = mLoadView.findViewById(R.id.tv_loading);
    }

    /**
     * 适配6.0以上状态栏全透明或状态栏字体颜色黑白
     *
     * @param isDrawDark true 为白色状态栏深色字体，false 为透明状态栏
     */
    public void initImmersion(boolean isDrawDark) {
        // Both branches act only on API 23 and up; on older versions this method changes nothing.
        if (isDrawDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏为白色
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                //设置状态栏字体颜色为深色
                mMIUISetStatusBarLightMode();

                // setSystemUiVisibility replaces the whole flag set, so only LIGHT_STATUS_BAR
                // remains and the LAYOUT_FULLSCREEN set inside mMIUISetStatusBarLightMode is
                // cleared, keeping content below the white bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //内容延伸到状态栏下，状态栏透明，字体深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                // Replaces the flags set two lines above: the final set is LAYOUT_FULLSCREEN plus
                // LIGHT_STATUS_BAR, with LAYOUT_STABLE dropped, so content draws under the
                // transparent bar with dark icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }
    /**
     * Applies the same flags as initImmersion(false), for subclasses that switch to a transparent
     * bar after onCreate.
     */
    public void setStatuBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //内容延伸到状态栏下，状态栏透明，字体深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void initSwipeBackFinish() {
        // The activity passes itself as both host and Delegate, so the isSupportSwipeBack and
        // onSwipeBackLayout callbacks below are called back on this instance.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置滑动返回是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源 id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    /**
     * 6.0以上状态栏字体变黑色（miui）
     */
    public void mMIUISetStatusBarLightMode() {
        Window window = getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // The class exists only on MIUI systems; elsewhere Class.forName throws, the empty
                // catch below swallows it and the window is left unchanged.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // Looked up on the window's runtime class; if the method is absent,
                // NoSuchMethodException ends in the same empty catch.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                //只需要状态栏透明,状态栏字体设为暗色 (miui)
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and ActivityManager entry made in onCreate; without the
        // unregister, EventBus would keep delivering events to this destroyed instance.
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        ActivityManager.getInstance().removeActivity(this);
        // Dismisses a waiting dialog that is still visible so its window does not outlive the
        // activity.
        hideProgress();
    }

    //Subscribe注解，必须添加，且只能有一个参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Reached when a released swipe passes the 0.3 threshold set above; the helper then
        // carries out the finish.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Replaces super.onBackPressed; the helper carries out the back navigation itself.
        mSwipeBackHelper.backward();
    }
}
