/*
 * Base for the app's fragments: it registers with EventBus for the fragment's lifetime, inflates
 * the subclass layout once and hands back that same view on later onCreateView calls. On the first
 * inflation only, it binds ButterKnife fields, calls initView, builds the waiting dialog and the
 * detached error, empty and loading placeholder views, then calls initModel. Subclasses supply
 * getLayoutRes, initView and initModel.
 */
package com.norravex.wld.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norravex.wld.R;
import com.norravex.wld.event.BaseEvent;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.WaitingDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements IBaseView {

    protected WaitingDialog mWaitingDialog;
    protected View mNodataView;
    protected View mErrorView;
    protected ImageView img_nodata;
    protected ImageView img_error;
    protected TextView tv_nodata;
    protected TextView tv_error;

    protected TextView tv_loading;

    protected View mLoadView;
    /**
     * Cached root view, non-null after the first onCreateView and kept for the fragment's whole
     * life, so initView and initModel run once per instance even when the view is created again.
     */
    private View mLayoutView;

    /**
     * 页面布局
     */
    public abstract int getLayoutRes();

    /**
     * 初始化页面控件
     */
    public abstract void initView();

    /**
     * Called last on first inflation, when views, dialog and placeholders already exist.
     */
    public abstract void initModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的布局，先从旧的父布局中移除
        if (mLayoutView != null) {
            // A view can have only one parent, so the cached view is detached from the previous
            // container before being returned; adding it while still attached throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) mLayoutView.getParent();
            if (parent != null) {
                parent.removeView(mLayoutView);
            }
        } else {
            mLayoutView = getCreateView(inflater, container);
            // Binding comes before initView so ButterKnife-annotated fields are already set when
            // initView runs.
            ButterKnife.bind(this, mLayoutView);
            initView();
            initProgressHUD();
            initNewErrorView();
            initNewNodata();
            initNewLoading();
            initModel();
        }
        return mLayoutView;
    }

    private View getCreateView(LayoutInflater inflater, ViewGroup container){
        // The container only supplies layout params; attachToRoot false leaves adding the view to
        // the fragment framework.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    private void initProgressHUD() {
        mWaitingDialog = new WaitingDialog(getActivity());
        mWaitingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showProgress() {
        // mWaitingDialog exists only after the first onCreateView, so calling this earlier throws
        // NullPointerException.
        mWaitingDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }

    }

    private void initNewNodata() {
        mNodataView = LayoutInflater.from(getActivity()).inflate(R.layout.include_nodata, null, false);
        img_nodata = mNodataView.findViewById(R.id.img_nodata);
        tv_nodata = mNodataView.findViewById(R.id.tv_nodata);

    }

    private void initNewErrorView() {
        mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.include_error, null, false);
        // As in the activity, the error image is found by the id img_nodata.
        img_error = mErrorView.findViewById(R.id.img_nodata);
        tv_error = mErrorView.findViewById(R.id.tv_error);
    }

    private void initNewLoading() {
        mLoadView = LayoutInflater.from(getActivity()).inflate(R.layout.include_loading, null, false);
        tv_loading = mLoadView.findViewById(R.id.tv_loading);

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.shortToast(msg);
    }
    @Override
    public void showToast(int msg) {
        ToastUtils.shortToast(getString(msg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate rather than with view teardown, so the subscription
        // survives view recreation for as long as the instance lives.
        EventBus.getDefault().unregister(this);
    }
    //Subscribe注解，必须添加，且只能有一个参数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {

    }
}
