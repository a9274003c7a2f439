/*
 * Hosts the app's main screen: a five-slot bottom tab bar picks which of four fragments shows in
 * one frame, while the middle slot works as a button that opens either the login screen or the
 * task-publishing screen. On creation it binds views, reuses or lazily creates the tab fragments
 * by tag, sets up the immersive status bar and asks LoginModel for the user's info. A successful
 * reply is stored as JSON in preferences, the shared UserInfoUtil instance is updated,
 * UserInfoEvent is broadcast over EventBus and the push alias is set. Back must be pressed twice
 * within two seconds to exit.
 */
package com.norravex.wld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.event.RefreshWorkListEvent;
import com.norravex.wld.event.UserInfoEvent;
import com.norravex.wld.mvp.model.LoginModel;
import com.norravex.wld.mvp.view.IUserView;
import com.norravex.wld.ui.activity.login.LoginActivity;
import com.norravex.wld.ui.activity.task.PublishTaskActivity;
import com.norravex.wld.ui.fragment.HomeFragment;
import com.norravex.wld.ui.fragment.PersonCenterFragment;
import com.norravex.wld.ui.fragment.TaskFragment;
import com.norravex.wld.ui.fragment.WorkFragment;
import com.norravex.wld.utils.UserInfoUtil;
import com.norravex.wld.wigdet.OnlyIconItemView;
import com.norravex.wld.wigdet.SpecialTab;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own IUserView, so LoginModel reports the user-info result straight back through
 * userSucces or userFailed.
 */
public class MainActivity extends BaseActivity implements IUserView{


    @BindView(R.id.bottom_layout)
    PageNavigationView mTabLayout;
    @BindView(R.id.main_fragment)
    FrameLayout mainFrame;

    private FragmentManager fragmentManager;
    /**
     * Holds the transaction begun by selectFragment; hideFragment adds its hide steps to it, so it
     * only means something during one selectFragment call.
     */
    private FragmentTransaction transaction;

    /**
     * Each tab fragment stays null until its tab is first selected or it is found by tag after
     * recreation; a non-null field means it has already been added to the frame.
     */
    private HomeFragment mHomeFragment;
    private PersonCenterFragment mPersonCenterFragment;
    private TaskFragment mTaskFragment;
    private WorkFragment mWorkFragment;
    private NavigationController navigationController;
    /**
     * selindex is the tab last chosen and selindexOld the one before it; the starting value 2 is
     * the index of the middle publish slot, which has no fragment.
     */
    private int selindexOld = 2;
    private int selindex = 0;

    protected ImmersionBar mImmersionBar;

    private LoginModel mLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initImmersionBar();
        mLoginModel = new LoginModel();
        // Passing this as both context and view means the result arrives in userSucces or
        // userFailed below.
        mLoginModel.getUserInfo(this,this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // singleTask: a login comes back to this screen with the user it has just loaded
        userSucces(UserInfoUtil.Companion.getInstance().getDataBeans());
        // Posted only after the new user data has been stored, so subscribers that refresh on it
        // see the updated user.
        EventBus.getDefault().post(new RefreshWorkListEvent());
    }

    /**
     * 初始化ImmersionBar
     */
    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }



    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has put back the earlier tabs; reuse them by tag
        mHomeFragment = (HomeFragment) fragmentManager.findFragmentByTag("home");
        mTaskFragment = (TaskFragment) fragmentManager.findFragmentByTag("task");
        mWorkFragment = (WorkFragment) fragmentManager.findFragmentByTag("work");
        mPersonCenterFragment = (PersonCenterFragment) fragmentManager.findFragmentByTag("person");
        // Runs before the tab bar is built; selindex is 0 here, so the home fragment is the first
        // one shown.
        selectFragment(selindex);
        initBottomTab();
    }

    /**
     * 底部导航栏
     */
    private void initBottomTab() {
        // The order of the slots fixes the indexes selectFragment switches on: 0 home, 1 task, 2
        // publish icon, 3 work, 4 person.
        navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.tab_home, R.mipmap.tab_home_s, "首页"))
                .addItem(newItem(R.mipmap.tab_task, R.mipmap.tab_task_s, "任务"))
                .addItem(newIconItem(R.mipmap.tab_publish, R.mipmap.tab_publish))
                .addItem(newItem(R.mipmap.tab_work, R.mipmap.tab_work_s, "工作"))
                .addItem(newItem(R.mipmap.tab_person, R.mipmap.tab_person_s, "我的"))
                .build();
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                selindex = index;
                selindexOld = old;
                // For index 2 this call hides every fragment, because selectFragment has no case
                // for it; the lines below then bring back the previous tab.
                selectFragment(index);
                if (index == 2) {
                    // Puts the visible fragment and the bar's highlight back on the tab that was
                    // active before, so the publish slot does not stay selected; this is skipped
                    // when that previous tab is 2 itself.
                    if (selindexOld!=2){
                        selectFragment(selindexOld);
                        navigationController.setSelect(selindexOld);
                    }
                    // An empty stored token counts as signed out, so the user is sent to
                    // LoginActivity instead of PublishTaskActivity.
                    if (TextUtils.isEmpty(ConstantSP.getToken())){
                        Intent intent =new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(MainActivity.this,PublishTaskActivity.class));
                    }

                }

            }
        });
    }

    /**
     * 根据用户选择的tab选择显示的fragment
     */
    private void selectFragment(int index) {
        // A new transaction is begun on every call and kept in the field because hideFragment
        // writes to that field; hiding everything first means only the chosen fragment ends up
        // visible.
        transaction = fragmentManager.beginTransaction();
        hideFragment();
        // Each case adds its fragment under the same tag initView looks up, or shows it if it
        // already exists; any other index, such as 2, leaves every fragment hidden.
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.main_fragment, mHomeFragment, "home");
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mTaskFragment == null) {
                    mTaskFragment = new TaskFragment();
                    transaction.add(R.id.main_fragment, mTaskFragment, "task");
                } else {
                    transaction.show(mTaskFragment);
                }
                break;

            case 3:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                    transaction.add(R.id.main_fragment, mWorkFragment, "work");
                } else {
                    transaction.show(mWorkFragment);
                }
                break;

            case 4:
                if (mPersonCenterFragment == null) {
                    mPersonCenterFragment = new PersonCenterFragment();
                    transaction.add(R.id.main_fragment, mPersonCenterFragment, "person");
                } else {
                    transaction.show(mPersonCenterFragment);
                }
                break;
        }
        // Allowing state loss lets a tab switch go through even after the activity's state has
        // been saved, and executePendingTransactions applies it at once, so the switch has taken
        // effect before this method returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 隐藏所有的Fragment
     */

    private void hideFragment() {
        // A null field is a fragment never created, so there is nothing to hide for it.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }

        if (mTaskFragment != null) {
            transaction.hide(mTaskFragment);
        }

        if (mWorkFragment != null) {
            transaction.hide(mWorkFragment);
        }

        if (mPersonCenterFragment != null) {
            transaction.hide(mPersonCenterFragment);
        }
    }

    /**
     * 创建一个带图标和文字的tab
     */
    @NonNull
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // Text uses color_8A898C when the tab is not selected and color_4D7BF8 when it is; the two
        // drawables are the normal and checked icons.
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(ContextCompat.getColor(this, R.color.color_8A898C));
        mainTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.color_4D7BF8));
        return mainTab;
    }

    /**
     * 创建一个仅有图标的tab
     */
    @NonNull
    private BaseTabItem newIconItem(int drawable, int checkedDrawable) {
        // Used only for the middle publish slot, which passes the same drawable twice, so its icon
        // does not change when selected.
        OnlyIconItemView onlyIconItemView = new OnlyIconItemView(this);
        onlyIconItemView.initialize(drawable, checkedDrawable);
        return onlyIconItemView;
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the immersion bar set up in initImmersionBar.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * such press.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press stores the time, say 10000, and shows the toast; a second
            // press at 11500 is 1500 ms later and finishes the activity, while one at 12500 is
            // 2500 ms later and starts the window over.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {  //System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void userSucces(UserInfoResponse data) {
        // Runs in this order so the stored JSON exists before UserInfoUtil's updateDataBean is
        // called and before UserInfoEvent reaches its subscribers.
        ConstantSP.setUserInfo(new Gson().toJson(data));
        UserInfoUtil.Companion.getInstance().updateDataBean();
        EventBus.getDefault().post(new UserInfoEvent());
        /*设置别名*/
        JPushInterface.setAlias(this,1,data.getId());

    }

    @Override
    public void userFailed(String mag) {

    }


}
