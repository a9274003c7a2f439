/*
 * Shows the details of one install task and lets the user accept it. initView reads the task id
 * from the launching intent, and initModel uses that id to request the task details. The details
 * request reports back through showLoadView, succes or fialed, which switch between the empty view
 * and the content. The accept button sends a receive request through a second model; on success it
 * posts a ReceivedTaskEvent and closes the screen. Tapping the empty view repeats the details
 * request.
 */
package com.norravex.wld.ui.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.ReceivedTaskRequst;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.event.ReceivedTaskEvent;
import com.norravex.wld.mvp.model.InstallTaskModel;
import com.norravex.wld.mvp.model.ReceivedTaskModel;
import com.norravex.wld.mvp.view.IReceivedTaskView;
import com.norravex.wld.mvp.view.InstallTaskView;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.EmptyView;

import org.greenrobot.eventbus.EventBus;

public class InstallTaskActivity extends BaseToolbarActivity implements InstallTaskView, IReceivedTaskView {

    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_car_kind)
    TextView tvCarKind;
    @BindView(R.id.tv_easy_lose)
    TextView tvEasyLose;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_carowner_name)
    TextView tvCarownerName;
    @BindView(R.id.tv_sales_organization)
    TextView tvSalesOrganization;
    @BindView(R.id.tv_saleser)
    TextView tvSaleser;
    @BindView(R.id.tv_install_type)
    TextView tvInstallType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_received)
    Button btnReceived;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Loads the task details; kept so that tapping the empty view can reload them with the same
     * id.
     */
    private InstallTaskModel mModel;
    /**
     * Sends the accept request; created in initModel, so a tap on the button before that would hit
     * a null model.
     */
    private ReceivedTaskModel mReceivedTaskModel;
    /**
     * Task id from the intent extra "id"; used as the demand id of the accept request and as the
     * key of each details request.
     */
    private String id;

    @Override
    protected int getContentResId() {
        return R.layout.activity_install_task;
    }

    @Override
    public void initView() {
        setTitle("任务详情");
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initModel() {
        mModel = new InstallTaskModel();
        // Relies on id having been set in initView; if the extra is missing, id is null and is
        // passed on as is.
        mModel.getInstallTaskInfo(this, id, this);
        mReceivedTaskModel = new ReceivedTaskModel();
    }

    @OnClick({R.id.btn_received, R.id.empty_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_received:
                ReceivedTaskRequst requst = new ReceivedTaskRequst();
                requst.setDemandId(id);
                mReceivedTaskModel.receiveTask(this, requst, this);
                break;
            case R.id.empty_view:
                // The empty view doubles as a retry control, so a tap while loading or after an
                // error starts another request.
                mModel.getInstallTaskInfo(this, id, this);
                break;
        }
    }

    @Override
    public void succesCheck() {

    }

    @Override
    public void failedCheck(String err) {

    }

    @Override
    public void succesSubmit() {

    }

    @Override
    public void failedSubmit(String err) {

    }

    @Override
    public void showLoadView() {
        // The loading state hides both the scroll content and the bottom bar, so the accept button
        // cannot be pressed before details arrive.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyView.NETWORK_LOADING);
        scrollView.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void succes(InstallTaskInfoRespon respon) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
        setViewData(respon);
    }

    @Override
    public void fialed(String msg) {
        // Visibility is not changed here, so the error shows only because the empty view is still
        // visible from the loading state.
        emptyView.setErrorType(EmptyView.NETWORK_ERROR);
       emptyView.setErrorContent(msg);
    }

    private void setViewData(InstallTaskInfoRespon respon) {
        tvVin.setText(TextEmptyUtils.isEmpty(respon.getVin()));
        tvCarKind.setText(TextEmptyUtils.isEmpty(respon.getConfig()));
        // Only a value of exactly 1 shows the yes text; 0 or any other value shows no.
        if (respon.getBitwise() == 1) {
            tvEasyLose.setText("是");
        } else {
            tvEasyLose.setText("否");
        }
        tvCarColor.setText(TextEmptyUtils.isEmpty(respon.getColor()));
        // Name and mobile are joined with no separator, so "Li" and "138..." display as
        // "Li138...".
        tvCarownerName.setText(TextEmptyUtils.isEmpty(respon.getOwnerName()) + TextEmptyUtils.isEmpty(respon.getOwnerMobile()));
        tvSalesOrganization.setText(TextEmptyUtils.isEmpty(respon.getShopName()));
        tvSaleser.setText(TextEmptyUtils.isEmpty(respon.getShopSaleName()) + TextEmptyUtils.isEmpty(respon.getShopSaleMobile()));
        tvInstallType.setText(TextEmptyUtils.isEmpty(respon.getTypeDesc()) + TextEmptyUtils.isEmpty(respon.getTemplateName()));
    }

    @Override
    public void succesReceived() {
        ToastUtils.shortToast("接受任务成功！");
        // Posted before finish so that any subscriber to ReceivedTaskEvent can refresh while this
        // screen closes.
        EventBus.getDefault().post(new ReceivedTaskEvent());
        finish();
    }

    @Override
    public void faildeReceived(String msg) {
        ToastUtils.shortToast(msg);
    }
}
