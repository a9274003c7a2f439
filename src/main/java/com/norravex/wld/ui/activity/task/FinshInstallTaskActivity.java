/*
 * Shows one install task fetched by id and switches its form between editable and read-only by
 * task state. initModel fetches the task through InstallTaskModel. showLoadView hides the content
 * behind a loading EmptyView, succes reveals it and fills labels, photos and the device list, and
 * fialed leaves an error that can be tapped to retry. traversalView collects the scroll view's
 * descendants once, so setViewsEnable can toggle them together for the state. Tapping either photo
 * opens ViewPagerActivity with that photo's URL.
 */
package com.norravex.wld.ui.activity.task;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.mvp.adapter.FinshInstallTaskAdapter;
import com.norravex.wld.mvp.model.InstallTaskModel;
import com.norravex.wld.mvp.view.InstallTaskView;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.wigdet.EmptyView;
import com.norravex.wld.wigdet.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class FinshInstallTaskActivity extends BaseToolbarActivity implements InstallTaskView {

    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_state)
    TextView tvState;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_all_car)
    ImageView imgAllCar;
    @BindView(R.id.img_all_equipment)
    ImageView imgAllEquipment;
    @BindView(R.id.btn_received)
    Button btnReceived;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * This is the task id from the intent, sent with the first fetch and with each retry.
     */
    private String id;
    private InstallTaskModel mModel;
    private FinshInstallTaskAdapter mAdapter;
    /**
     * These are the URLs of the last car and equipment photos in the response; each stays null
     * until a picture of that type arrives.
     */
    private String carImgPath;
    private String equipmentImgPath;
    /**
     * Views toggled by setViewsEnable, filled once by traversalView.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    protected int getContentResId() {
        return R.layout.activity_finsh_install_task;
    }
    private String installId;

    /**
     * Rows for the device list; setViewData appends to this list and then hands it to the adapter.
     */
    private List<InstallTaskInfoRespon.DetailsBean> mList = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("任务详情");
        id = getIntent().getStringExtra("id");
        initRecycleyView();
        // This runs after the recycler is set up, so the recycler itself is in the list. The list
        // is collected only once, so views added to the tree later are not included.
        traversalView(scrollView);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry tap re-requests the task; the load and result callbacks then toggle
                // emptyView and scrollView again.
                mModel.getInstallTaskInfo(FinshInstallTaskActivity.this, id, FinshInstallTaskActivity.this);
            }
        });
    }

    @Override
    public void initModel() {
        mModel = new InstallTaskModel();
        mModel.getInstallTaskInfo(this, id, this);
    }

    private void initRecycleyView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FinshInstallTaskAdapter(R.layout.item_install_task, this);
        recyclerview.setAdapter(mAdapter);
    }


    @Override
    public void showLoadView() {
        emptyView.setVisibility(View.VISIBLE);
        // The scroll view stays hidden until success.
        emptyView.setErrorType(EmptyView.NETWORK_LOADING);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void succes(InstallTaskInfoRespon respon) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setViewData(respon);
    }

    @Override
    public void fialed(String errorCode) {
        // The scroll view stays hidden from showLoadView, so only the error and its text show, and
        // tapping the empty view retries.
        emptyView.setErrorType(EmptyView.NETWORK_ERROR);
        emptyView.setErrorContent(errorCode);
    }

    private void setViewData(InstallTaskInfoRespon respon) {
        installId = respon.getId();
        tvVin.setText(TextEmptyUtils.isEmpty(respon.getVin()));
        tvCarKind.setText(TextEmptyUtils.isEmpty(respon.getConfig()));
        // Only a bitwise value of exactly 1 shows 是; any other value, including 0, shows 否.
        if (respon.getBitwise() == 1) {
            tvEasyLose.setText("是");
        } else {
            tvEasyLose.setText("否");
        }
        tvResult.setText(TextEmptyUtils.isEmpty(respon.getMessage()));
        tvCarColor.setText(TextEmptyUtils.isEmpty(respon.getColor()));
        // Name and mobile are joined with no separator, and the same holds for the salesperson
        // line and for install type with template name.
        tvCarownerName.setText(TextEmptyUtils.isEmpty(respon.getOwnerName()) + TextEmptyUtils.isEmpty(respon.getOwnerMobile()));
        tvSalesOrganization.setText(TextEmptyUtils.isEmpty(respon.getShopName()));
        tvSaleser.setText(TextEmptyUtils.isEmpty(respon.getShopSaleName()) + TextEmptyUtils.isEmpty(respon.getShopSaleMobile()));
        tvInstallType.setText(TextEmptyUtils.isEmpty(respon.getTypeDesc()) + TextEmptyUtils.isEmpty(respon.getTemplateName()));
        // Picture type 1 fills the equipment image and type 2 the car image; other types are
        // ignored. If several pictures of one type arrive, the last wins for both the image and
        // the stored URL.
        if (respon.getPicturesDesc() != null) {
            for (InstallTaskInfoRespon.PicturesDescBean bean : respon.getPicturesDesc()) {
                switch (bean.getImageType()) {
                    case 1:
                        equipmentImgPath = bean.getUrl();
                        Glide.with(this).load(bean.getUrl()).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_new_default_small)).into(imgAllEquipment);
                        break;
                    case 2:
                        carImgPath = bean.getUrl();
                        Glide.with(this).load(bean.getUrl()).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_new_default_small)).into(imgAllCar);
                        break;
                    default:
                        break;
                }
            }
        }

        // States 0, 1 and 5 list the planned equipment, with rows holding only device name and
        // type. States 2 to 4 show the recorded details as returned. Any other state adds nothing
        // to the list.
        switch (respon.getState()) {
            case 0://待安装
            case 1://安装中
            case 5:
                if (respon.getEquipmentObj() != null && respon.getEquipmentObj().size() > 0) {
                    for (InstallTaskInfoRespon.EquipmentObjBean bean : respon.getEquipmentObj()) {
                        InstallTaskInfoRespon.DetailsBean details = new InstallTaskInfoRespon.DetailsBean();
                        details.setDeviceName(bean.getDeviceName());
                        details.setDeviceType(bean.getDeviceType());
                        mList.add(details);
                    }
                }
                break;
            case 2://已安装待审核
            case 3://审核驳回
            case 4://审核通过
                if (respon.getDetails() != null && respon.getDetails().size() > 0) {
                    mList.addAll(respon.getDetails());
                }
                break;
            default:
                break;
        }
        // The list is passed even when empty, so the adapter then shows no rows.
        mAdapter.setNewData(mList);
        setViewState(respon.getState());
    }

    private void setViewState(int state) {
        // States 0, 1 and 3 leave the form editable, and 3 also shows the review message row.
        // States 2 and 4 make it read-only and hide the bottom bar. Example: state 5 lists
        // equipment like 0 and 1 in setViewData, but falls to default here, so it reads 待安装 yet is
        // read-only with no bottom bar.
        switch (state) {
            case 0://待安装
                tvState.setText("待安装");
                // The toolbar's right-side text is set only for states 0 and 1.
                setTvRight("安装未完成");
                setViewsEnable(true);
                break;
            case 1://安装中
                tvState.setText("安装中");
                setTvRight("安装未完成");
                setViewsEnable(true);
                break;
            case 2://已安装待审核
                tvState.setText("已安装（待审核）");
                setViewsEnable(false);
                layoutBottom.setVisibility(View.GONE);
                break;
            case 3://审核驳回
                tvState.setText("审核驳回");
                setViewsEnable(true);
                layoutResult.setVisibility(View.VISIBLE);
                break;
            case 4://审核通过
                tvState.setText("审核通过");
                setViewsEnable(false);
                layoutBottom.setVisibility(View.GONE);
                break;
            default:
                tvState.setText("待安装");
                setViewsEnable(false);
                layoutBottom.setVisibility(View.GONE);
                break;
        }
    }

    private void traversalView(ViewGroup viewGroup) {
        int childrenCount = viewGroup.getChildCount();
        for (int index = 0; index < childrenCount; index++) {
            View childView = viewGroup.getChildAt(index);
            // Container views are added and then walked into, so nested children are reached. Leaf
            // ImageViews are skipped, which keeps the photo thumbnails enabled when the rest is
            // disabled.
            if (childView instanceof ViewGroup) {
                viewList.add(childView);
                traversalView((ViewGroup) childView);
            } else if (!(childView instanceof ImageView)) {
                viewList.add(childView);
            }
        }
    }

    private void setViewsEnable(boolean enable) {
        for (View view : viewList) {
            view.setEnabled(enable);
            view.setFocusable(enable);
            // Only EditTexts also lose touch focus, so a disabled form cannot be typed into by
            // tapping.
            if (view instanceof EditText) {
                view.setFocusableInTouchMode(enable);
            }
        }
    }


    @OnClick({R.id.img_all_equipment, R.id.img_all_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_all_car:
                // The viewer gets a one-item list; if no car photo arrived, that item is null.
                ArrayList<String> images = new ArrayList<>();
                images.add(carImgPath);
                Intent intent = new Intent(this, ViewPagerActivity.class);
                intent.putExtra("image_size", 0);
                intent.putExtra("status", false);
                intent.putStringArrayListExtra("images", images);
                startActivity(intent);
                break;
            case R.id.img_all_equipment:
                ArrayList<String> imagesEquipment = new ArrayList<>();
                imagesEquipment.add(equipmentImgPath);
                // Same as the car branch, but with the equipment photo's URL, which is also null
                // when no type 1 picture arrived.
                Intent intentEquipment = new Intent(this, ViewPagerActivity.class);
                intentEquipment.putExtra("image_size", 0);
                intentEquipment.putExtra("status", false);
                intentEquipment.putStringArrayListExtra("images", imagesEquipment);
                startActivity(intentEquipment);
                break;
            default:
                break;
        }
    }

    /**
     * The check and submit callbacks of InstallTaskView have no effect on this screen.
     */
    @Override
    public void succesCheck() {

    }

    @Override
    public void failedCheck(String error) {

    }

    @Override
    public void succesSubmit() {

    }

    @Override
    public void failedSubmit(String error) {

    }
}
