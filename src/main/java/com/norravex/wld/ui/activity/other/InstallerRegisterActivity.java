/*
 * Collects an installer's name, ID number, phone, two ID-card photos, an optional shop photo and
 * one or more shops, then submits them as an AuthRequest. Each photo takes one path: an image
 * click sets imgCode, uploadFiles asks for storage and camera permission and opens the Matisse
 * picker, onActivityResult keeps the local file and hands it to UploadPicturesModel, and
 * succesUpload stores the returned path and previews the local file. All three steps are keyed by
 * the shared imgCode. When maker info already exists it is fetched and filled in, and the form is
 * locked until the right toolbar button unlocks it; a submit then edits the record instead of
 * creating one.
 */
package com.norravex.wld.ui.activity.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.AuthRequest;
import com.norravex.wld.beans.response.MakerResponse;
import com.norravex.wld.beans.response.OrganizationResponse;
import com.norravex.wld.event.ChangeUserInfoEvent;
import com.norravex.wld.event.ShopEvent;
import com.norravex.wld.mvp.adapter.ShopAdapter;
import com.norravex.wld.mvp.model.AuthModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.IAuthView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 安装工注册
 */

public class InstallerRegisterActivity extends BaseToolbarActivity implements IUploadPicturesView,IAuthView {

    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcode)
    EditText editIdcode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_rx)
    ImageView imgRx;
    @BindView(R.id.img_gh)
    ImageView imgGh;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_shops)
    LinearLayout layoutShops;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_received)
    Button btnReceived;
    @BindView(R.id.toolbar)
    Toolbar toolbar;    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Request code passed to Matisse's forResult and matched in onActivityResult, so only picker
     * results are handled there.
     */
    private static int UPIMAGE_CODE = 1001;
    private AuthModel mAuthModel;

    /**
     * Paths returned by the upload for the portrait page, emblem page and shop photo. These, not
     * the local files, go into the request, and succesMakerInfo fills them from stored pictures.
     */
    private String cardFrontImgPath, cardBackImgPath, workImgPath;
    /**
     * Local files picked in Matisse for the same three slots, kept only to preview each one after
     * its upload succeeds.
     */
    private String cardFrontFilePath, cardBackFilePath, workFilePath;
    /**
     * Every view under the scroll view, filled by traversalView and switched on or off by
     * setViewsEnable.
     */
    private List<View> viewList = new ArrayList<>();

    private ShopAdapter mShopAdapter;


    private List<AuthRequest.IndentifyPicturesObjBean> picturesList = new ArrayList<>();

    /**
     * Slot of the current pick: 0 portrait page, 1 emblem page, 2 shop photo. It is set on click
     * and read again in onActivityResult and succesUpload, so a later image click before an upload
     * returns moves that result to the newer slot.
     */
    private int imgCode = 0;
    private String shopId;

    /**
     * True when editing existing maker info. It decides whether initModel fetches that info and
     * whether toRegister calls changeAuthInfo rather than toAuth.
     */
    private boolean hasInfo = false;
    private String makerId;
    /**
     * Chosen shops. The same list object is passed to the adapter in initView and to the request
     * in toRegister, and each change here is followed by notifyDataSetChanged.
     */
    private ArrayList<AuthRequest.ShopIdBean> mShopIdBeanList = new ArrayList<>();

    @Override
    protected int getContentResId() {
        return R.layout.activity_installer_register;
    }

    @Override
    public void initView() {
        setTitle("安装工注册");
        // The "status" extra marks an existing record, but it is forced off without a makerId
        // because both the fetch and the edit call need one.
        hasInfo = getIntent().getBooleanExtra("status", false);
        makerId = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        if (TextUtils.isEmpty(makerId)) {
            hasInfo = false;
        }
        // Name and mobile are prefilled from the stored user, and succesMakerInfo may overwrite
        // them.
        editName.setText(UserInfoUtil.Companion.getInstance().getDataBeans().getName());
        editPhone.setText(UserInfoUtil.Companion.getInstance().getDataBeans().getMobile());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShopAdapter = new ShopAdapter(R.layout.item_shops);
        mRecyclerView.setAdapter(mShopAdapter);
        mShopAdapter.setNewData(mShopIdBeanList);
    }


    @Override
    public void initModel() {
        // Relies on hasInfo having been set in initView; when it is false nothing is fetched and
        // the form starts empty and editable.
        mAuthModel = new AuthModel();
        if (hasInfo) {
            mAuthModel.getMakerInfo(this, makerId, this);
        }
    }

    @OnClick({R.id.img_gh, R.id.img_rx, R.id.img_shop, R.id.btn_right, R.id.layout_shops, R.id.btn_received})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each image click records its slot before picking, so the later callbacks know where
            // the result belongs.
            case R.id.img_gh:
                imgCode = 1;
                uploadFiles();
                break;
            case R.id.img_rx:
                imgCode = 0;
                uploadFiles();
                break;
            case R.id.img_shop:
                imgCode = 2;
                uploadFiles();
                break;
            // Unlocks a form that succesMakerInfo locked: it hides the right button, enables the
            // collected views and shows the submit bar.
            case R.id.btn_right:
                mTvRight.setVisibility(View.GONE);
                setViewsEnable(true);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
            // Shops are added later through getShopInfo when a ShopEvent arrives, not on return
            // from this screen.
            case R.id.layout_shops:
                startActivity(new Intent(this, OrganizationActivity.class));
                break;
            case R.id.btn_received:
                toRegister();
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first missing item with a toast. The shop photo is
     * not required.
     */
    private void toRegister() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtils.shortToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(editIdcode.getText().toString())) {
            ToastUtils.shortToast("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.shortToast("请输入电话号码");
            return;
        }

        if (TextUtils.isEmpty(cardFrontImgPath)) {
            ToastUtils.shortToast("请上传身份证人像页照片");
            return;
        }

        if (TextUtils.isEmpty(cardBackImgPath)) {
            ToastUtils.shortToast("请上传身份证国徽页照片");
            return;
        }

        if (mShopIdBeanList.size() == 0) {
            ToastUtils.shortToast("请选择所属4S店");
            return;
        }

        AuthRequest request = new AuthRequest();
        request.setName(editName.getText().toString());
        // The one ID number typed fills both the legal and the plain ID number fields.
        request.setLegalIndentifyNumber(editIdcode.getText().toString());
        request.setIndentifyNumber(editIdcode.getText().toString());
        request.setLegalMobile(editPhone.getText().toString());
        // Cleared first so that repeated submits don't pile up pictures. Type 1 is the portrait
        // page, type 2 the emblem page and type 3 the shop photo, the codes succesMakerInfo reads back.
        picturesList.clear();
        AuthRequest.IndentifyPicturesObjBean bean = new AuthRequest.IndentifyPicturesObjBean();
        bean.setType(1);
        bean.setPicUrl(cardFrontImgPath);
        AuthRequest.IndentifyPicturesObjBean bean1 = new AuthRequest.IndentifyPicturesObjBean();
        bean1.setType(2);
        bean1.setPicUrl(cardBackImgPath);
        AuthRequest.IndentifyPicturesObjBean bean2 = new AuthRequest.IndentifyPicturesObjBean();
        bean2.setType(3);
        // workImgPath is null when no shop photo was uploaded, yet the type 3 entry is still
        // added.
        bean2.setPicUrl(workImgPath);
        picturesList.add(bean);
        picturesList.add(bean1);
        picturesList.add(bean2);
        request.setIndentifyPicturesObj(picturesList);
        request.setShopId(mShopIdBeanList);
        request.setType(1);
        request.setStoreType(2002);
        // Both calls are given this activity as the IAuthView, so the result comes back through
        // succesAuth or failedAuth.
        if (hasInfo) {
            mAuthModel.changeAuthInfo(this, makerId, request, this);
        } else {
            mAuthModel.toAuth(this, request, this);
        }

    }


    /**
     * 选择图片
     */
    private void uploadFiles() {
        // With several permissions, RxPermissions' request emits a single Boolean that is true
        // only when all of them are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // maxSelectable(1) means onActivityResult reads only index 0. Camera
                            // capture writes through the named file provider authority.
                            Matisse.from(InstallerRegisterActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(UPIMAGE_CODE);
                        } else {
                            ToastUtils.longToast("申请的权限被拒绝了！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave every slot unchanged.
        if (resultCode == RESULT_OK && requestCode == UPIMAGE_CODE) {
            if (Matisse.obtainPathResult(data).size() > 0) {
                // Starts the upload, then stores the local file under the current slot so that
                // succesUpload can preview it.
                upLoadImg(Matisse.obtainPathResult(data));
                switch (imgCode) {
                    case 0:
                        cardFrontFilePath = Matisse.obtainPathResult(data).get(0);
                        break;
                    case 1:
                        cardBackFilePath = Matisse.obtainPathResult(data).get(0);
                        break;
                    case 2:
                        workFilePath = Matisse.obtainPathResult(data).get(0);

                        break;
                }

            }
        }
    }

    /**
     * 上传图片到服务器
     */
    private void upLoadImg(List<String> lists) {
        new UploadPicturesModel().toUploadPictures(this, lists, this);
    }

    @Override
    public void succesUpload(String imgPath) {
        // Keeps the server path for the request, but draws the preview from the local file of the
        // same slot.
        switch (imgCode) {
            case 0:
                cardFrontImgPath = imgPath;
                Glide.with(this).asBitmap().load(new File(cardFrontFilePath)).apply(GlideOpitonsUtils.setStatus()).into(imgRx);
                break;
            case 1:
                cardBackImgPath = imgPath;
                Glide.with(this).asBitmap().load(new File(cardBackFilePath)).apply(GlideOpitonsUtils.setStatus()).into(imgGh);
                break;
            case 2:
                workImgPath = imgPath;
                Glide.with(this).asBitmap().load(new File(workFilePath)).apply(GlideOpitonsUtils.setStatus()).into(imgShop);
                break;
        }
    }

    @Override
    public void faildeUpload(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesAuth() {
        ToastUtils.shortToast("资料已成功提交，请等待审核");
        // Tells subscribers that the user's data changed before this screen closes.
        EventBus.getDefault().post(new ChangeUserInfoEvent());
        finish();
    }

    @Override
    public void failedAuth(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesMakerInfo(MakerResponse bean) {
        // Hides the submit bar; the form stays read-only until btn_right is clicked.
        layoutBottom.setVisibility(View.GONE);
        editName.setText(TextEmptyUtils.isEmpty(bean.getName()));
        editIdcode.setText(TextEmptyUtils.isEmpty(bean.getLegalIndentifyNumber()));
        editPhone.setText(TextEmptyUtils.isEmpty(bean.getLegalMobile()));
        // Appends to whatever shops are already listed; getShopIdDesc must not return null, or the
        // loop throws.
        for (MakerResponse.ShopIdDescBean shopIdDescBean : bean.getShopIdDesc()) {
            AuthRequest.ShopIdBean bean1 = new AuthRequest.ShopIdBean();
            bean1.setShopId(shopIdDescBean.getShopId());
            bean1.setShopName(shopIdDescBean.getShopName());
            mShopIdBeanList.add(bean1);
        }
        mShopAdapter.notifyDataSetChanged();
        shopId = bean.getShopId();
        // Types 1 to 3 mirror those written in toRegister. Stored URLs go to Glide directly, and
        // any other type is skipped.
        if (bean.getIndentifyPicturesObj() != null && bean.getIndentifyPicturesObj().size() > 0) {
            for (MakerResponse.IndentifyPicturesObjBean b : bean.getIndentifyPicturesObj()) {
                switch (b.getType()) {
                    case 1:
                        cardFrontImgPath = b.getPicUrl();
                        Glide.with(this).asBitmap().load(cardFrontImgPath).apply(GlideOpitonsUtils.setStatus()).into(imgRx);
                        break;
                    case 2:
                        cardBackImgPath = b.getPicUrl();
                        Glide.with(this).asBitmap().load(cardBackImgPath).apply(GlideOpitonsUtils.setStatus()).into(imgGh);
                        break;
                    case 3:
                        workImgPath = b.getPicUrl();
                        Glide.with(this).asBitmap().load(workImgPath).apply(GlideOpitonsUtils.setStatus()).into(imgShop);
                        break;
                }


            }
        }


        // The collect step must come first, because setViewsEnable only touches views already in
        // viewList. This is the only caller, so viewList is empty before maker info arrives.
        traversalView(mScrollView);
        setViewsEnable(false);
        // The edit button is offered only for states other than 10; at 10 the form has no control
        // here that unlocks it.
        if (bean.getState() != 10) {
            setTvRight("编辑");
        }
    }

    /**
     * Does nothing: the form keeps the name and phone from initView, and hasInfo stays as it was.
     */
    @Override
    public void failedMakerInfo() {

    }

    /**
     * Runs on the main thread. Each event sets the delete listener again, then appends every shop
     * in the event without checking for ones already listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShopInfo(ShopEvent event) {
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped row's item from the shared list by object, then refreshes the
                // list.
                mShopIdBeanList.remove(mShopAdapter.getItem(position));
                mShopAdapter.notifyDataSetChanged();
                return false;
            }
        });
        for (OrganizationResponse.DataListBean b : event.getList()) {
            AuthRequest.ShopIdBean bean = new AuthRequest.ShopIdBean();
            bean.setShopId(b.getId());
            bean.setShopName(b.getName());
            mShopIdBeanList.add(bean);
        }
        mShopAdapter.notifyDataSetChanged();
    }

    /**
     * Depth-first walk in which each ViewGroup is added before its children and the root itself is
     * skipped. For example, ScrollView > LinearLayout > [EditText, ImageView] gives [LinearLayout,
     * EditText, ImageView]. viewList is never cleared, so a second call would add every view
     * again.
     */
    private void traversalView(ViewGroup rootView) {
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof ViewGroup) {
                viewList.add(child);
                traversalView((ViewGroup) child);
            } else {
                viewList.add(child);
            }
        }
    }

    /**
     * 设置是否可操作
     */
    private void setViewsEnable(boolean isEnable) {
        // EditTexts also need focusableInTouchMode switched, or they would keep taking touch focus
        // and the keyboard while disabled.
        for (View view : viewList) {
            view.setEnabled(isEnable);
            view.setFocusable(isEnable);
            if (view instanceof EditText) {
                view.setFocusableInTouchMode(isEnable);
            }
        }
    }


}
