/*
 * Lets the user pick a verification flow: personal, company or installer. initView reads the
 * cached user info, hides the rows that don't fit the account's type and storeType, and records in
 * hasInfo whether such a match was found. Each visible row opens its own screen with hasInfo as
 * the "status" extra. A ChangeUserInfoEvent closes the screen.
 */
package com.norravex.wld.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.UserInfoResponse;
import com.norravex.wld.event.ChangeUserInfoEvent;
import com.norravex.wld.ui.activity.other.InstallerRegisterActivity;
import com.norravex.wld.utils.UserInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择认证类型Activity
 */
public class ChooseAuthTypeActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_person)
    LinearLayout layoutPerson;
    @BindView(R.id.layout_company)
    LinearLayout layoutCompany;
    @BindView(R.id.layout_installer)
    LinearLayout layoutInstaller;

    /**
     * True only when one of the three type/storeType combinations in initView matched; stays false
     * when all rows remain visible.
     */
    private boolean hasInfo = false;

    @Override
    protected int getContentResId() {
        return R.layout.activity_choose_auth_type;
    }

    @Override
    public void initModel() {

    }

    @Override
    public void initView() {
        setTitle("选择认证类型");
        UserInfoResponse dataBeans = UserInfoUtil.Companion.getInstance().getDataBeans();
        // The checks cannot overlap (type 0 versus 1, storeType 2001 versus 2002), so at most one
        // fires; e.g. type 1 with storeType 2001 leaves only the personal row and sets hasInfo,
        // while type 0 with storeType 0 keeps every row and hasInfo false.
        if (dataBeans.getType() == 0 && dataBeans.getStoreType() != 0 ) {
            //隐藏个人认证和装机人员
            layoutPerson.setVisibility(View.GONE);
            layoutInstaller.setVisibility(View.GONE);

            hasInfo = true;
        }

        if (dataBeans.getType() == 1 && dataBeans.getStoreType() == 2001) {
            //隐藏对公认证和装机人员
            layoutCompany.setVisibility(View.GONE);
            layoutInstaller.setVisibility(View.GONE);

            hasInfo = true;
        }

        if (dataBeans.getType() == 1 && dataBeans.getStoreType() == 2002) {
            //隐藏个人认证和对公认证
            layoutPerson.setVisibility(View.GONE);
            layoutCompany.setVisibility(View.GONE);

            hasInfo = true;
        }

    }

    @OnClick({R.id.layout_company, R.id.layout_installer, R.id.layout_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_company:
                //对公认证跳转
                Intent intent = new Intent(ChooseAuthTypeActivity.this, CompanyAuthActivity.class);
                // All three target screens read the same "status" key, so they share one meaning
                // of hasInfo.
                intent.putExtra("status", hasInfo);
                startActivity(intent);
                break;
            case R.id.layout_installer:
                //装机人员
                Intent intent1 = new Intent(ChooseAuthTypeActivity.this, InstallerRegisterActivity.class);
                intent1.putExtra("status", hasInfo);
                startActivity(intent1);
                break;
            case R.id.layout_person:
                //个人认证跳转
                Intent intent2 = new Intent(ChooseAuthTypeActivity.this, PersonAuthActivity.class);
                intent2.putExtra("status", hasInfo);
                startActivity(intent2);
                break;
        }
    }


    /**
     * Runs on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfo(ChangeUserInfoEvent event) {
        finish();
    }
}
