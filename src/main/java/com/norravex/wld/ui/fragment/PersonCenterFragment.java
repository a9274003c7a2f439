/*
 * Personal center tab showing the user's name, avatar, business scope, three task counts and an
 * unread-message badge. `initModel` starts a user-info request and a message-count request. On
 * user-info success the views are filled, the response is stored as JSON, and the shared
 * `UserInfoUtil` copy is updated. EventBus events hide the badge, redraw from the shared copy, or
 * re-request user info. Clicks open authentication, statements, settings and messages directly;
 * the money account first checks the shared store type and bank card.
 */
package com.norravex.wld.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.base.BaseFragment;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.event.ChangeUserInfoEvent;
import com.norravex.wld.event.MessageCountEvent;
import com.norravex.wld.event.UserInfoEvent;
import com.norravex.wld.mvp.model.LoginModel;
import com.norravex.wld.mvp.model.SystemMessageListModel;
import com.norravex.wld.mvp.view.IMessageCountView;
import com.norravex.wld.mvp.view.IUserView;
import com.norravex.wld.ui.activity.finalStatement.FinalStatementActivity;
import com.norravex.wld.ui.activity.message.SystemMessageListActivity;
import com.norravex.wld.ui.activity.money.MoneyAccountActivity;
import com.norravex.wld.ui.activity.person.ChooseAuthTypeActivity;
import com.norravex.wld.ui.activity.person.SetActivity;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.norravex.wld.wigdet.dialog.BaseNiceDialog;
import com.norravex.wld.wigdet.dialog.NiceDialog;
import com.norravex.wld.wigdet.dialog.ViewConvertListener;
import com.norravex.wld.wigdet.dialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
个人中心
 */
public class PersonCenterFragment extends BaseFragment implements IUserView, IMessageCountView {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_finsh_count)
    TextView tvFinshCount;
    @BindView(R.id.tv_doing_count)
    TextView tvDoingCount;
    @BindView(R.id.tv_wait_count)
    TextView tvWaitCount;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.layout_auth)
    LinearLayout layoutAuth;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.layout_money)
    LinearLayout layoutMoney;
    @BindView(R.id.layout_set)
    LinearLayout layoutSet;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.message_layout)
    RelativeLayout messageLayout;

    /**
     * Created in `initImmersionBar`, re-applied in `onHiddenChanged` and destroyed in `onDestroy`.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Used by `initModel` and again by the `ChangeUserInfoEvent` subscriber, so it must exist
     * before that event arrives.
     */
    private LoginModel mLoginModel;
    private SystemMessageListModel mMessageListModel;


    @Override
    public void initView() {
        initImmersionBar();
    }

    @Override
    public void initModel() {
        mLoginModel = new LoginModel();
        mMessageListModel = new SystemMessageListModel();

        // Both calls cast the host to `BaseActivity`; any other host activity throws
        // `ClassCastException`.
        mLoginModel.userInfo((BaseActivity) getActivity(), this);
        mMessageListModel.getMessageCount((BaseActivity) getActivity(), this);
    }


    /**
     * One handler serves the five listed ids, branching on the clicked view's id.
     */
    @OnClick({R.id.layout_auth, R.id.layout_final_statement, R.id.layout_money, R.id.layout_set, R.id.message_layout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_auth:
                //实名认证
                intent = new Intent(getContext(), ChooseAuthTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_final_statement:
                //对账单
                intent = new Intent(getContext(), FinalStatementActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_money:
                // Reads the shared user copy, so these checks see the data stored by the last
                // `userSucces`. A store type of 2002 shows a toast and opens nothing.
                if (UserInfoUtil.Companion.getInstance().getDataBeans().getStoreType() == 2002) {
                    ToastUtils.shortToast("安装工暂不支持此功能");
                    return;
                }
                // A missing bank record or an empty bank number opens the real-name prompt instead
                // of the money account.
                if (UserInfoUtil.Companion.getInstance().getDataBeans().getMakerBank() == null ||
                        TextUtils.isEmpty(UserInfoUtil.Companion.getInstance().getDataBeans().getMakerBank().getBankNo())) {
                    hintDialog();
                } else {
                    intent = new Intent(getContext(), MoneyAccountActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_set:
                intent = new Intent(getContext(), SetActivity.class);
                startActivity(intent);
                break;
            case R.id.message_layout:
                intent = new Intent(getContext(), SystemMessageListActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_person_center;
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // The title layout acts as the title bar. Unlike `HomeFragment`, no dark status-bar font
        // is requested.
        mImmersionBar.titleBar(layoutTitle).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }

    /**
     * 弹出弹框
     */
    private void hintDialog() {
        // Reuses the `dialog_call` layout with its second title hidden. Confirm opens
        // `ChooseAuthTypeActivity` and dismisses; cancel only dismisses. The dialog can also be
        // closed by tapping outside, and it is shown through the child fragment manager.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.dialog_title)).setText("请先进行实名认证");
                        holder.getView(R.id.dialog_second_title).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ChooseAuthTypeActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }

    private void setUserInfo(UserInfoResponse response) {
        tvName.setText(TextEmptyUtils.isEmpty(response.getName(), "匿名"));
        // Loads the head picture with options built around the default head icon.
        Glide.with(getContext()).load(response.getHeadPic()).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_default_head)).into(imgHead);
        // The label is hidden or shown on each call because this method runs again on later events
        // and must undo an earlier state.
        if (TextUtils.isEmpty(response.getBusinessScopeDesc())) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(response.getBusinessScopeDesc());
        }
        // Appending "" makes each count text, so `setText` never treats it as a resource id.
        tvWaitCount.setText(response.getWaitDemandCount() + "");
        tvDoingCount.setText(response.getDoingDemandCount() + "");
        tvFinshCount.setText(response.getComplatedDemandCount() + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshCount(MessageCountEvent mMessageCountEvent) {
        // Any `MessageCountEvent` hides the badge whatever its content; only a later `succesCount`
        // shows it again.
        tvMsgNumber.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changUserInfo(UserInfoEvent mUserInfoEvent) {
        //设置个人信息
        setUserInfo(UserInfoUtil.Companion.getInstance().getDataBeans());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(ChangeUserInfoEvent mUserInfoEvent) {
        //修改了个人信息，重新走接口，重新获取个人信息
        mLoginModel.userInfo((BaseActivity) getActivity(), this);
    }

    @Override
    public void userSucces(UserInfoResponse response) {
        // Views are filled first, then the response is saved as JSON and `updateDataBean` is
        // called, so the shared copy used by the click checks and the event redraw follows this
        // response.
        setUserInfo(response);
        //保存用户信息到本地
        ConstantSP.setUserInfo(new Gson().toJson(response));
        UserInfoUtil.Companion.getInstance().updateDataBean();
    }

    @Override
    public void userFailed(String msg) {

    }

    @Override
    public void succesCount(int number) {
        tvMsgNumber.setVisibility(View.VISIBLE);
        // The badge is shown for every count, including zero. For example, 150 shows "99+", 7
        // shows "7" and 0 shows "0".
        if (number > 99) {
            tvMsgNumber.setText("99+");
        } else {
            tvMsgNumber.setText(number + "");
        }
    }
}
