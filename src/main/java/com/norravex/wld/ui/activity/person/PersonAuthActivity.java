/*
 * Runs the personal verification screen. It collects name, ID number, phone, bank details, a
 * business-area category and two ID photos, then sends them either as a new verification or as a
 * change to an existing one. initView sets hasInfo from the intent and the stored makerId, and
 * initModel then loads the existing record (only when hasInfo is true) and the category list. A
 * photo goes from a permission request to the Matisse picker, onActivityResult and then an upload;
 * imgCode is shared across these steps and records which side of the card is in progress. Once
 * existing data is loaded the form becomes read-only, and the toolbar's right button unlocks it
 * again.
 */
package com.norravex.wld.ui.activity.person;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.AuthRequest;
import com.norravex.wld.beans.request.CategoryListRequest;
import com.norravex.wld.beans.response.CategoryRespone;
import com.norravex.wld.beans.response.MakerResponse;
import com.norravex.wld.event.BankNameEvent;
import com.norravex.wld.event.ChangeUserInfoEvent;
import com.norravex.wld.mvp.model.AuthModel;
import com.norravex.wld.mvp.model.CategoryModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.IAuthView;
import com.norravex.wld.mvp.view.ICategoryView;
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

public class PersonAuthActivity extends BaseToolbarActivity implements IUploadPicturesView, IAuthView, ICategoryView {

    @BindView(R.id.img_rx)
    ImageView imgRx;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcode)
    EditText editIdcode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_branch_bank)
    EditText editBranchBank;
    @BindView(R.id.edit_bank_owner_name)
    EditText editBankOwnerName;
    @BindView(R.id.edit_bank_code)
    EditText editBankCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_special_busine)
    TextView tvSpecialBusine;
    @BindView(R.id.layout_special_busine)
    RelativeLayout layoutSpecialBusine;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.img_gh)
    ImageView imgGh;
    @BindView(R.id.layout_bank)
    RelativeLayout layoutBank;

    /**
     * Created in initModel; toAuth and the record load both depend on it.
     */
    private AuthModel mAuthModel;

    /**
     * Request code that onActivityResult checks to recognize the picker's result.
     */
    private static int UPIMAGE_CODE = 1001;
    /**
     * 0 means the front photo (imgRx) and 1 means the back photo (imgGh); set when a photo is
     * tapped and read again later in onActivityResult and succesUpload.
     */
    private int imgCode = 0;

    /**
     * The *ImgPath fields hold server values (from an upload or the loaded record) that go into
     * the request; the *FilePath fields hold local picked files used only for previews.
     */
    private String cardFrontImgPath;
    private String cardBackImgPath;
    private String cardFrontFilePath;
    private String cardBackFilePath;

    private OptionsPickerView pvOptions;
    /**
     * options1Items and responseList are parallel: picker row i shows the name of
     * responseList.get(i).
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<CategoryRespone> responseList = new ArrayList<>();
    private CategoryModel mCategoryModel;
    /**
     * Category id sent as the business scope; set by the picker or restored from the loaded
     * record.
     */
    private String categoryId;

    /**
     * Filled by traversalView with every view under the scroll view, so setViewsEnable can lock or
     * unlock the whole form.
     */
    private List<View> viewList = new ArrayList<>();
    private boolean hasInfo = false;//是否认证过，是否是修改

    private String makerId;

    @Override
    protected int getContentResId() {
        return R.layout.activity_person_auth;
    }

    @Override
    public void initView() {
        setTitle("实名认证");

        // A true "status" extra means an existing verification is being edited.
        hasInfo = getIntent().getBooleanExtra("status", false);

        makerId = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        // Without a stored makerId there is no record to load or change, so new-verification mode
        // is forced even if status was true.
        if (TextUtils.isEmpty(makerId)) {
            hasInfo = false;
        }
    }

    @Override
    public void initModel() {
        mAuthModel = new AuthModel();
        // The existing record is loaded only in edit mode; its result arrives in succesMakerInfo.
        if (hasInfo) {
            mAuthModel.getMakerInfo(this, makerId, this);
        }

        mCategoryModel = new CategoryModel();
        // Preloads categories without showing a dialog, so a later tap can open the picker at
        // once.
        getCateGory(false);
    }

    private void getCateGory(boolean isShow) {
        CategoryListRequest categoryListRequest = new CategoryListRequest();
        // Asks for page 1 with size 100, so at most 100 categories can reach the picker.
        categoryListRequest.setPage(1);
        categoryListRequest.setSize(100);
        categoryListRequest.setType(2);
        // isShow is passed back as showDialog in succesCategoryList, which decides whether the
        // picker opens.
        mCategoryModel.getCategoryList(this, categoryListRequest, isShow, this);
    }


    @OnClick({R.id.btn_next, R.id.img_rx, R.id.img_gh, R.id.layout_bank, R.id.layout_special_busine, R.id.btn_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                toAuth();
                break;
            case R.id.img_rx:
                imgCode = 0;
                uploadFiles();
                break;
            case R.id.img_gh:
                imgCode = 1;
                uploadFiles();
                break;
            case R.id.layout_bank:
                startActivity(new Intent(PersonAuthActivity.this, BankListActivity.class));
                break;
            case R.id.layout_special_busine:
                // The picker is built on first tap; if categories are not loaded yet,
                // initStatePicker fetches them instead and opens the picker when they arrive.
                if (pvOptions == null) {
                    initStatePicker(true);
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.btn_right:
                // Edit button: hides itself, unlocks every field and shows the submit bar that
                // succesMakerInfo hid.
                mTvRight.setVisibility(View.GONE);
                setViewsEnable(true);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void toAuth() {
        // Checks run in order, and the first empty field shows a toast and stops the submit; only
        // emptiness is tested, not format.
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtils.shortToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(editIdcode.getText().toString())) {
            ToastUtils.shortToast("请输入身份证号");
            return;
        }

        if (TextUtils.isEmpty(editPhone.getText().toString())) {
            ToastUtils.shortToast("请输入联系电话");
            return;
        }

        if (TextUtils.isEmpty(tvBank.getText().toString())) {
            ToastUtils.shortToast("请选择开户银行");
            return;
        }

        if (TextUtils.isEmpty(editBranchBank.getText().toString())) {
            ToastUtils.shortToast("请输入开户支行");
            return;
        }

        if (TextUtils.isEmpty(editBankOwnerName.getText().toString())) {
            ToastUtils.shortToast("请输入开户人姓名");
            return;
        }
        if (TextUtils.isEmpty(editBankCode.getText().toString())) {
            ToastUtils.shortToast("请输入银行卡号");
            return;
        }
        // Checks the displayed category text, not categoryId, so a category restored from the
        // loaded record passes this check.
        if (TextUtils.isEmpty(tvSpecialBusine.getText().toString())) {
            ToastUtils.shortToast("请选择擅长领域");
            return;
        }

        AuthRequest authRequest = new AuthRequest();
        authRequest.setName(editName.getText().toString());
        // The same ID number is sent in both identity-number fields.
        authRequest.setLegalIndentifyNumber(editIdcode.getText().toString());
        authRequest.setIndentifyNumber(editIdcode.getText().toString());
        authRequest.setLegalMobile(editPhone.getText().toString());
        authRequest.setBankName(tvBank.getText().toString());
        authRequest.setSubBankName(editBranchBank.getText().toString());
        authRequest.setBankUserName(editBankOwnerName.getText().toString());
        authRequest.setBankNo(editBankCode.getText().toString());
        authRequest.setBusinessScope(categoryId);
        authRequest.setType(1);
        authRequest.setStoreType(2001);
        // Two picture entries are sent: type 1 for the front and type 2 for the back, the same
        // type codes succesMakerInfo reads back.
        List<AuthRequest.IndentifyPicturesObjBean> picturesList = new ArrayList<>();
        AuthRequest.IndentifyPicturesObjBean bean = new AuthRequest.IndentifyPicturesObjBean();
        bean.setType(1);
        bean.setPicUrl(cardFrontImgPath);
        AuthRequest.IndentifyPicturesObjBean bean1 = new AuthRequest.IndentifyPicturesObjBean();
        bean1.setType(2);
        bean1.setPicUrl(cardBackImgPath);
        picturesList.add(bean);
        picturesList.add(bean1);
        authRequest.setIndentifyPicturesObj(picturesList);
        // hasInfo picks an update by makerId or a new submission; both report back through
        // succesAuth or failedAuth.
        if (hasInfo) {//修改认证
            mAuthModel.changeAuthInfo(this, makerId, authRequest, this);
        } else {//认证
            mAuthModel.toAuth(this, authRequest, this);
        }

    }

    /**
     * Builds the picker only once category names exist; otherwise it requests them with isShow
     * true, so succesCategoryList calls back here with showDialog true and the picker opens.
     */
    private void initStatePicker(final boolean showDialog) {
        if (options1Items.size() > 0) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The row index selects from both parallel lists: picking the third row sets
                    // the text to options1Items.get(2) and categoryId to
                    // responseList.get(2).getId().
                    String str = options1Items.get(options1);
                    tvSpecialBusine.setText(str);
                    categoryId = responseList.get(options1).getId();
                }
            })
                    .setTitleText("擅长领域")
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 1)
                    .setBgColor(Color.parseColor("#FFFFFFFF"))
                    .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                    .setTitleColor(Color.parseColor("#333333"))
                    .setCancelColor(Color.parseColor("#2b7bf2"))
                    .setSubmitColor(Color.parseColor("#2b7bf2"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .build();

            // Only the first column is filled, so options2 and options3 in the listener are not
            // used.
            pvOptions.setPicker(options1Items);
            if (showDialog) {
                pvOptions.show();
            }
        } else {
            // 数据未加载时先请求分类列表，加载后再弹出
            getCateGory(true);
        }
    }


    /**
     * Storage and camera are requested together; RxPermissions emits one combined result that is
     * true only if both are granted.
     */
    private void uploadFiles() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Opens the image picker for one image with camera capture through the
                        // given FileProvider authority; the result comes back to onActivityResult
                        // under UPIMAGE_CODE.
                        if (granted) {
                            // 已经获取权限
                            Matisse.from(PersonAuthActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(
                                            getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(UPIMAGE_CODE);
                        } else {
                            // 未获取权限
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
        // A cancelled pick or another request code is ignored, and imgCode keeps the value set by
        // the tap.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPIMAGE_CODE) {
                if (Matisse.obtainPathResult(data).size() > 0) {
                    // With maxSelectable(1) the list holds only the picked file; that file is
                    // uploaded and its local path is also kept for the preview.
                    upLoadImg(Matisse.obtainPathResult(data));
                    switch (imgCode) {
                        case 0:
                            cardFrontFilePath = Matisse.obtainPathResult(data).get(0);
                            break;
                        case 1:
                            cardBackFilePath = Matisse.obtainPathResult(data).get(0);
                            break;
                    }
                }
            }
        }
    }

    private void upLoadImg(List<String> imgList) {
        UploadPicturesModel mModel = new UploadPicturesModel();
        mModel.toUploadPictures(this, imgList, this);
    }

    @Override
    public void succesUpload(String uris) {
        // imgCode decides which server value is set; the preview is loaded from the local file
        // recorded in onActivityResult, not from the returned uris.
        switch (imgCode) {
            case 0:
                cardFrontImgPath = uris;
                Glide.with(this)
                        .asBitmap()
                        .load(new File(cardFrontFilePath))
                        .apply(GlideOpitonsUtils.setStatus())
                        .into(imgRx);
                break;
            case 1:
                cardBackImgPath = uris;
                Glide.with(this)
                        .asBitmap()
                        .load(new File(cardBackFilePath))
                        .apply(GlideOpitonsUtils.setStatus())
                        .into(imgGh);
                break;
        }
    }

    @Override
    public void faildeUpload(String error) {
        ToastUtils.shortToast(error);
    }

    /**
     * 改变开户银行名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBank(BankNameEvent event) {
        tvBank.setText(event.getName());
    }

    @Override
    public void succesAuth() {
        ToastUtils.shortToast("资料已成功提交，请等待审核");
        // Tells ChangeUserInfoEvent subscribers to refresh user data before this screen closes.
        EventBus.getDefault().post(new ChangeUserInfoEvent());
        finish();
    }

    @Override
    public void failedAuth(String error) {
        ToastUtils.shortToast(error);
    }


    @Override
    public void succesCategoryList(List<CategoryRespone> respones, Boolean showDialog) {
        // Replaces names and responses in the same order, keeping indexes aligned. showDialog is
        // passed on so a load triggered by a tap opens the picker.
        responseList.clear();
        options1Items.clear();
        responseList.addAll(respones);
        for (CategoryRespone categoryRespone : respones) {
            options1Items.add(categoryRespone.getName());
        }
        // A silent preload builds the picker without showing it; each load rebuilds pvOptions from
        // the new lists.
        initStatePicker(showDialog);
    }

    @Override
    public void failedCategoryList(String error) {

    }

    @Override
    public void succesMakerInfo(MakerResponse respone) {
        editName.setText(TextEmptyUtils.isEmpty(respone.getName()));
        editIdcode.setText(TextEmptyUtils.isEmpty(respone.getLegalIndentifyNumber()));
        editPhone.setText(TextEmptyUtils.isEmpty(respone.getLegalMobile()));
        tvBank.setText(TextEmptyUtils.isEmpty(respone.getBankName()));
        editBranchBank.setText(TextEmptyUtils.isEmpty(respone.getSubBankName()));
        editBankOwnerName.setText(TextEmptyUtils.isEmpty(respone.getBankUserName()));
        editBankCode.setText(TextEmptyUtils.isEmpty(respone.getBankNo()));
        // Restores categoryId so that resubmitting without reopening the picker keeps the saved
        // category.
        categoryId = TextEmptyUtils.isEmpty(respone.getBusinessScope());
        tvSpecialBusine.setText(TextEmptyUtils.isEmpty(respone.getBusinessScopeDesc()));
        // The saved server URLs are reused in the next submit unless a new photo is uploaded over
        // them; the type codes match those used in toAuth.
        if (respone.getIndentifyPicturesObj() != null) {
            for (MakerResponse.IndentifyPicturesObjBean b : respone.getIndentifyPicturesObj()) {
                switch (b.getType()) {
                    case 1:
                        cardFrontImgPath = b.getPicUrl();
                        Glide.with(this).asBitmap().load(cardFrontImgPath).apply(GlideOpitonsUtils.setStatus()).into(imgRx);
                        break;
                    case 2:
                        cardBackImgPath = b.getPicUrl();
                        Glide.with(this).asBitmap().load(cardBackImgPath).apply(GlideOpitonsUtils.setStatus()).into(imgGh);
                        break;
                }
            }
        }

        // Loaded data is shown read-only: the submit bar is hidden, every view under the scroll
        // view is collected, and all of them are disabled.
        layoutBottom.setVisibility(View.GONE);
        traversalView(mScrollView);
        setViewsEnable(false);
        // The edit button appears only when the state is not 10; otherwise the form stays locked.
        if (respone.getState() != 10) {
            setTvRight("编辑");
        }


    }

    @Override
    public void failedMakerInfo() {

    }


    /**
     * Walks depth-first and adds containers and leaves alike, so viewList gets every descendant of
     * the scroll view but not the scroll view itself.
     */
    private void traversalView(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                viewList.add(child);
                traversalView((ViewGroup) child);
            } else {
                viewList.add(child);
            }
        }
    }

    /**
     * Focus in touch mode is toggled only for EditText, so text fields can take keyboard focus
     * again when the form is unlocked.
     */
    private void setViewsEnable(boolean enable) {
        for (View view : viewList) {
            view.setEnabled(enable);
            view.setFocusable(enable);
            if (view instanceof EditText) {
                view.setFocusableInTouchMode(enable);
            }
        }
    }
}
