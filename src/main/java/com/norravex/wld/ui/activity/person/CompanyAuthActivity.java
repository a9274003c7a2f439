/*
 * Runs the company certification form: the user fills company, legal-person and bank fields, picks
 * an area, business scope and company type from pickers, uploads one licence photo, and submits.
 * initView decides edit mode from the "status" extra and a stored maker id, and starts parsing
 * area.json off the main thread. initModel then loads maker info in edit mode and the category
 * list. The model callbacks fill the fields, the picker lists and the uploaded picture url, and
 * finally close the screen; toAuth reads all of that shared state into one AuthRequest. In edit
 * mode the loaded form stays locked until the right toolbar button unlocks it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.AreasBeans;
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
import com.norravex.wld.utils.GetJsonDataUtil;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Implements the three model view interfaces, so the models call back into this activity with
 * upload results, maker-info and submission results, and category lists.
 */
public class CompanyAuthActivity extends BaseToolbarActivity implements IUploadPicturesView, IAuthView, ICategoryView {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcode)
    EditText editIdcode;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_idcode)
    EditText editUserIdCode;
    @BindView(R.id.edit_branch_bank)
    EditText editBranchBank;
    @BindView(R.id.edit_bank_number)
    EditText editBankNumber;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Area code sent with the request. The area picker sets it to the district code, or to the
     * city code when the city has no districts; in edit mode it is copied from the maker info.
     */
    private String addrCode;
    /**
     * Backing data for the business-scope picker, rebuilt on every category response.
     */
    private ArrayList<CategoryRespone> responseList = new ArrayList<>();
    private ArrayList<String> optionsCategoryItems = new ArrayList<>();
    /**
     * Business-scope picker. It stays null until a non-empty category list has been received,
     * which is how the click handler knows whether to build it.
     */
    private OptionsPickerView pvOptions;
    private List<View> viewList = new ArrayList<>();

    /**
     * Three-level area data: the provinces, then each province's city names, then each city's
     * district names, all indexed by the positions the picker reports. initJsonData fills them on
     * an io thread.
     */
    private ArrayList<AreasBeans> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Company-type picker, built on the first tap and reused afterwards, so showCompanyTpyePicker
     * fills mCompanyTypeList only once.
     */
    private OptionsPickerView mPickerView;
    private ArrayList<String> mCompanyTypeList = new ArrayList<>();
    /**
     * Ids sent as storeType, in the same order as the names added in showCompanyTpyePicker;
     * choosing picker position 2 sends 1003.
     */
    private int[] companyTpye = {1001, 1002, 1003, 1004, 1005, 1006, 1007};
    private int companyTpyeId;
    /**
     * Request code used to match the Matisse result in onActivityResult.
     */
    private static int UPIMAGE_CODE = 1001;
    /**
     * Local path of the chosen image, kept so the preview can be drawn from disk once the upload
     * reports its server url.
     */
    private String filePath;
    private AuthModel mAuthModel;
    private String categoryId;
    /**
     * Server url of the licence picture; while it is empty, toAuth refuses to submit.
     */
    private String imgPath;
    private List<AuthRequest.IndentifyPicturesObjBean> picturesList = new ArrayList<>();
    private CategoryModel mCategoryModel;
    private String makerId;
    /**
     * True when editing existing maker data. It selects changeAuthInfo over toAuth and triggers
     * the maker-info load.
     */
    private boolean hasInfo = false;

    @Override
    public void initView() {
        setTitle("企业认证");
        // Edit mode needs both the "status" extra and a stored maker id, because the maker-info
        // request and the change request both use that id.
        hasInfo = getIntent().getBooleanExtra("status", false);
        makerId = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        if (TextUtils.isEmpty(makerId)) {
            hasInfo = false;
        }
        // Starts area parsing here so the data can be ready before the user opens the area picker.
        initDataPrivince();
    }

    @Override
    public void initModel() {
        mAuthModel = new AuthModel();
        mCategoryModel = new CategoryModel();
        if (hasInfo) {
            // 修改企业认证信息时先获取生产商信息
            mAuthModel.getMakerInfo(this, makerId, this);
        }
        // Loads categories silently at start-up; show is false, so the picker is built but not
        // opened.
        getCateGory(false);
    }

    private void getCateGory(boolean show) {
        // Asks for page 1 with up to 100 entries of category type 1; only that first page feeds
        // the picker.
        CategoryListRequest request = new CategoryListRequest();
        request.setPage(1);
        request.setSize(100);
        request.setType(1);
        mCategoryModel.getCategoryList(this, request, show, this);
    }


    @Override
    protected int getContentResId() {
        return R.layout.activity_company_auth;
    }

    @OnClick({R.id.btn_next, R.id.img_shop, R.id.layout_bank, R.id.layout_business_scope, R.id.layout_company_type, R.id.btn_right, R.id.layout_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                toAuth();
                break;
            case R.id.img_shop:
                //上传
                uploadFiles();
                break;
            case R.id.layout_bank:
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.layout_business_scope:
                // The first tap builds the picker and opens it if categories are already loaded.
                // Otherwise it refetches them with show set, so the picker opens when they arrive.
                if (pvOptions == null) {
                    initStatePicker(true);
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.layout_company_type:
                if (mPickerView != null) {
                    mPickerView.show();
                } else {
                    showCompanyTpyePicker();
                }
                break;
            // Unlocks a form loaded in edit mode: hides the edit button, re-enables the views
            // gathered by traversalView and shows the submit area again.
            case R.id.btn_right:
                mTvRight.setVisibility(View.GONE);
                setViewsEnable(true);
                layoutBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_area:
                // isLoading 在地址数据解析后被置为 false
                if (!isLoading) {
                    showPickerCityView();
                }
                break;
        }

    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast naming it.
     * Only when all checks pass does it build the request, sending it to changeAuthInfo in edit
     * mode or to toAuth otherwise. The area, scope and type are checked through their visible
     * labels rather than through the ids that go into the request.
     */
    private void toAuth() {
        if (TextUtils.isEmpty(editName.getText().toString())) {
            ToastUtils.shortToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(editIdcode.getText().toString())) {
            ToastUtils.shortToast("请输入社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtils.shortToast("请选择营业地址");
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())) {
            ToastUtils.shortToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(editUserName.getText().toString())) {
            ToastUtils.shortToast("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(editUserIdCode.getText().toString())) {
            ToastUtils.shortToast("请输入法人身份证号");
            return;
        }
        if (TextUtils.isEmpty(editUserPhone.getText().toString())) {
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
        if (TextUtils.isEmpty(editBankNumber.getText().toString())) {
            ToastUtils.shortToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(tvBusinessScope.getText().toString())) {
            ToastUtils.shortToast("请选择经营范围");
            return;
        }
        if (TextUtils.isEmpty(tvCompanyType.getText().toString())) {
            ToastUtils.shortToast("请选择企业性质");
            return;
        }
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.shortToast("请上传营业执照照片");
            return;
        }
        AuthRequest request = new AuthRequest();
        request.setName(editName.getText().toString());
        request.setIndentifyNumber(editIdcode.getText().toString());
        request.setAddrCode(addrCode);
        request.setAddrDesc(editAddress.getText().toString());
        request.setLegalName(editUserName.getText().toString());
        request.setLegalIndentifyNumber(editUserIdCode.getText().toString());
        request.setBankName(tvBank.getText().toString());
        request.setSubBankName(editBranchBank.getText().toString());
        request.setBankNo(editBankNumber.getText().toString());
        request.setLegalMobile(editUserPhone.getText().toString());
        request.setBusinessScope(categoryId);
        request.setType(0);
        // companyTpyeId comes from the company-type picker or, in edit mode, from the maker info.
        request.setStoreType(companyTpyeId);
        // picturesList holds the single licence entry built by succesUpload or succesMakerInfo.
        request.setIndentifyPicturesObj(picturesList);
        if (hasInfo) {
            mAuthModel.changeAuthInfo(this, makerId,request, this);
        } else {
            mAuthModel.toAuth(this, request, this);
        }

    }

    /**
     * 申请权限上传照片
     */
    private void uploadFiles() {
        // Requests storage and camera together. RxPermissions emits one boolean that is true only
        // if both are granted, so a single refusal shows the toast instead of the picker.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Opens the Matisse picker for one image, with camera capture saved
                            // through the app's file provider authority; the result comes back to
                            // onActivityResult under UPIMAGE_CODE.
                            Matisse.from(CompanyAuthActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(getResources()
                                            .getDimensionPixelSize(R.dimen.grid_expected_size))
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
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPIMAGE_CODE) {
                // The first selected path is kept for the local preview, while the whole list goes
                // to the uploader; maxSelectable(1) limits that list to one entry.
                if (Matisse.obtainPathResult(data).size() > 0) {
                    filePath = Matisse.obtainPathResult(data).get(0);
                    upLoadImg(Matisse.obtainPathResult(data));
                }
            }
        }

    }

    private void upLoadImg(List<String> singlePath) {
        // A new UploadPicturesModel is created for each upload and reports back through
        // succesUpload or faildeUpload on this activity.
        new UploadPicturesModel().toUploadPictures(this, singlePath, this);
    }

    @Override
    public void succesUpload(String imgPath) {
        // Stores the server url for the request but draws the preview from the local file saved in
        // onActivityResult.
        this.imgPath = imgPath;
        Glide.with(this)
                .asBitmap()
                .load(new File(filePath))
                .apply(GlideOpitonsUtils.setStatus())
                .into(imgShop);
        // Clearing first means a second upload replaces the earlier picture instead of adding to
        // it, so the request carries one picture of type 4.
        picturesList.clear();
        AuthRequest.IndentifyPicturesObjBean objBean = new AuthRequest.IndentifyPicturesObjBean();
        objBean.setType(4);
        objBean.setPicUrl(this.imgPath);
        picturesList.add(objBean);

    }

    @Override
    public void faildeUpload(String message) {
        ToastUtils.shortToast(message);
    }

    /**
     * A failed category load leaves the lists as they were; if they are still empty, the next
     * scope tap refetches through initStatePicker.
     */
    @Override
    public void failedCategoryList(String message) {

    }

    /**
     * Fills the bank label, on the main thread, when a BankNameEvent is delivered; the bank row
     * opens BankListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBank(BankNameEvent event) {
        tvBank.setText(event.getName());
    }

    @Override
    public void succesCategoryList(List<CategoryRespone> response, Boolean show) {
        // Both lists are filled in the same order, so an index from the picker selects the
        // matching name and id. A reload replaces what is already there.
        responseList.clear();
        optionsCategoryItems.clear();
        responseList.addAll(response);
        for (CategoryRespone res : response) {
            optionsCategoryItems.add(res.getName());
        }
        // Rebuilds the picker on every load and opens it only when the request was made from a
        // tap.
        initStatePicker(show);
    }

    @Override
    public void failedMakerInfo() {
    }

    @Override
    public void succesMakerInfo(MakerResponse response) {
        // Copies each server field through TextEmptyUtils.isEmpty into the form and into the ids
        // used by toAuth, so submitting without changes resends the same values.
        editName.setText(TextEmptyUtils.isEmpty(response.getName()));
        editIdcode.setText(TextEmptyUtils.isEmpty(response.getIndentifyNumber()));
        addrCode = TextEmptyUtils.isEmpty(response.getAddrCode());
        editAddress.setText(TextEmptyUtils.isEmpty(response.getAddrDesc()));
        editUserName.setText(TextEmptyUtils.isEmpty(response.getLegalName()));
        editUserIdCode.setText(TextEmptyUtils.isEmpty(response.getLegalIndentifyNumber()));
        tvBank.setText(TextEmptyUtils.isEmpty(response.getBankName()));
        editBranchBank.setText(TextEmptyUtils.isEmpty(response.getSubBankName()));
        editBankNumber.setText(TextEmptyUtils.isEmpty(response.getBankNo()));
        editUserPhone.setText(TextEmptyUtils.isEmpty(response.getLegalMobile()));
        categoryId = TextEmptyUtils.isEmpty(response.getBusinessScope());
        tvBusinessScope.setText(TextEmptyUtils.isEmpty(response.getBusinessScopeDesc()));
        tvCompanyType.setText(TextEmptyUtils.isEmpty(response.getStoreTypeDesc()));
        // Keeps the stored type id so an unchanged company type is resent as it was.
        companyTpyeId = response.getStoreType();

        // 地区可能是多个。所以需要循环以下
        StringBuilder areaName = new StringBuilder();
        if (response.getAddrList() != null && response.getAddrList().size() > 0) {
            for (MakerResponse.AddrListBean addrList : response.getAddrList()) {
                areaName.append(TextEmptyUtils.isEmpty(addrList.getName(), ""));
            }
            tvArea.setText(areaName.toString());
        }


        // Only the first picture is used, for both the preview and imgPath; when there are no
        // pictures, imgPath keeps its earlier value.
        if (response.getIndentifyPicturesObj() != null && response.getIndentifyPicturesObj().size() > 0) {
            imgPath = response.getIndentifyPicturesObj().get(0).getPicUrl();
            Glide.with(this)
                    .asBitmap()
                    .load(response.getIndentifyPicturesObj().get(0).getPicUrl())
                    .apply(GlideOpitonsUtils.setStatus())
                    .into(imgShop);
        }
        // 上传营业执照照片集合赋值
        picturesList.clear();
        // Afterwards the list holds one entry of type 4 carrying the current imgPath, the same
        // shape that succesUpload builds.
        AuthRequest.IndentifyPicturesObjBean objBean = new AuthRequest.IndentifyPicturesObjBean();
        objBean.setType(4);
        objBean.setPicUrl(imgPath);
        picturesList.add(objBean);


        // Locks the loaded form: hides the submit area, collects the views under the scroll view,
        // then disables them. traversalView has to run before setViewsEnable, which only touches
        // views already in viewList.
        layoutBottom.setVisibility(View.GONE);
        traversalView(mScrollView);
        setViewsEnable(false);

        if (response.getState() != 10) {
            // 状态为10时不显示编辑按钮
            setTvRight("编辑");
        }

    }


    /**
     * Builds the picker only from a non-empty category list; otherwise it requests the list again
     * with show set, and succesCategoryList calls back here once data arrives. The listener reads
     * the name and the id at the same index, so position 3 sets the label to the fourth name and
     * categoryId to the fourth response's id.
     */
    private void initStatePicker(boolean show) {
        if (optionsCategoryItems.size() > 0) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String s = optionsCategoryItems.get(options1);
                    tvBusinessScope.setText(s);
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
                    .setSubmitColor((Color.parseColor("#2b7bf2")))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .build();
            pvOptions.setPicker(optionsCategoryItems);
            if (show) {
                pvOptions.show();
            }
        } else {
            getCateGory(true);
        }

    }

    /**
     * Called only while mPickerView is null, so the seven names are added once; the built picker
     * is stored and reused by the click handler.
     */
    private void showCompanyTpyePicker() {
        mCompanyTypeList.add("国有企业");
        mCompanyTypeList.add("集体所有制");
        mCompanyTypeList.add("私营企业");
        mCompanyTypeList.add("股份制企业");
        mCompanyTypeList.add("有限合伙企业");
        mCompanyTypeList.add("个人独资企业");
        mCompanyTypeList.add("个体工商户");
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String typeName = mCompanyTypeList.get(options1);
                tvCompanyType.setText(typeName);
                companyTpyeId = companyTpye[options1];
            }
        })
                .setTitleText("企业性质")
                .setTitleColor(Color.parseColor("#333333"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        mPickerView.setPicker(mCompanyTypeList);

        mPickerView.show();
    }

    /**
     * Builds a new three-level picker on every tap from the parsed area lists; the click handler
     * calls it only after parsing has emitted.
     */
    private void showPickerCityView() {

        //条件选择器
        final OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getName() + "-"
                        + options2Items.get(options1).get(option2) + "-"
                        + options3Items.get(options1).get(option2).get(options3);
                tvArea.setText(tx);

                // A city without districts has only the empty placeholder, so its own code is taken.
                AreasBeans.ChildrenBeanX city = options1Items.get(options1).getChildren().get(option2);
                addrCode = city.getChildren() == null || city.getChildren().isEmpty() ? city.getCode() : city.getChildren().get(options3).getCode();

            }
        })
                .setTitleText("所在地")
                .setTitleColor(Color.parseColor("#333333"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();

    }


    /**
     * Starts true so the area row ignores taps until the subscriber in initDataPrivince sets it to
     * false.
     */
    private boolean isLoading = true;

    /**
     * Parses the area file on an io thread and switches to the main thread only to clear
     * isLoading; the parse result itself goes straight into the option lists.
     */
    private void initDataPrivince() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                initJsonData(emitter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                isLoading = aBoolean;
            }
        });

    }

    private void initJsonData(ObservableEmitter<Boolean> emitter) {//解析数据
        // Reads area.json through GetJsonDataUtil; parseData turns its top-level array into
        // province beans.
        String JsonData = new GetJsonDataUtil().getJson(this, "area.json");

        ArrayList<AreasBeans> jsonBean = parseData(JsonData);
        // The picker indexes options2Items and options3Items by province position, so both get one
        // entry per province, appended in the same loop.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//最深一层 区
            for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                String CityName = jsonBean.get(i).getChildren().get(j).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with no district list gets one empty string, so the third column still
                // has an entry at index 0 for it.
                if (jsonBean.get(i).getChildren().get(j).getChildren() == null || jsonBean.get(i).getChildren().get(j).getChildren().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int k = 0; k < jsonBean.get(i).getChildren().get(j).getChildren().size(); k++) {
                        String AreaName = jsonBean.get(i).getChildren().get(j).getChildren().get(k).getName();
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }

            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Emits once every province has been added, so the picker never reads lists still being
        // filled on this thread.
        emitter.onNext(false);
    }

    /**
     * Converts each element of the JSON array with Gson. On any exception it prints the trace and
     * returns the provinces parsed before the failure, possibly none, which leaves the area picker
     * empty.
     */
    public ArrayList<AreasBeans> parseData(String json) {
        ArrayList<AreasBeans> detail = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                AreasBeans entity = gson.fromJson(jsonArray.optJSONObject(i).toString(), AreasBeans.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Posts ChangeUserInfoEvent so other subscribers learn of the submission, then closes this
     * screen.
     */
    @Override
    public void succesAuth() {
        ToastUtils.shortToast("资料已成功提交，请等待审核");
        EventBus.getDefault().post(new ChangeUserInfoEvent());
        this.finish();
    }

    @Override
    public void failedAuth(String message) {
        ToastUtils.shortToast(message);
    }

    /**
     * Depth-first walk that adds every descendant of root, each group before its children, but not
     * root itself; for ScrollView > LinearLayout > EditText the list gets the LinearLayout and
     * then the EditText.
     */
    private void traversalView(ViewGroup root) {
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                viewList.add(childAt);
                traversalView((ViewGroup) childAt);
            } else {
                viewList.add(childAt);
            }
        }
    }

    /**
     * 设置所有控件状态
     */
    private void setViewsEnable(boolean isEnable) {
        // Focus is toggled along with the enabled state so locked views cannot be focused; an
        // EditText also gets focusableInTouchMode, which a touch would otherwise use to focus and
        // edit it.
        for (View view : viewList) {
            view.setEnabled(isEnable);
            view.setFocusable(isEnable);
            if (view instanceof EditText) {
                view.setFocusableInTouchMode(isEnable);
            }
        }
    }


}
