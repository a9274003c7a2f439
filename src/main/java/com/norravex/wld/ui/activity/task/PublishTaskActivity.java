/*
 * Runs the screen for publishing a task: it collects a title, a category, a price, requirements,
 * optional pictures and either type 1 or type 3 with one chosen signed maker, and then sends all
 * of it as a SubmitTaskRequest. initModel loads the categories, and succesCategoryList fills two
 * parallel lists that the picker's select callback reads by index to set categoryId. Pictures go
 * through a permission check, the Matisse picker, onActivityResult and an upload. succesUpload
 * then appends the uploaded path to imageList and the local path to imageFileList, keeping the
 * same index in both. A maker picked on SignMakerActivity comes back as a SignMakerEvent to
 * refreshList. submit checks the fields in a fixed order, and a successful submit closes the
 * screen.
 */
package com.norravex.wld.ui.activity.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.CategoryListRequest;
import com.norravex.wld.beans.request.SubmitTaskRequest;
import com.norravex.wld.beans.response.CategoryRespone;
import com.norravex.wld.event.SignMakerEvent;
import com.norravex.wld.mvp.adapter.AddImgAdapter;
import com.norravex.wld.mvp.listener.OnRecyTwoItemClickListener;
import com.norravex.wld.mvp.model.CategoryModel;
import com.norravex.wld.mvp.model.SubmitTaskModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.ICategoryView;
import com.norravex.wld.mvp.view.ISubmitTaskView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.ui.activity.webview.WebHtmlActivity;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.MathUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.utils.UserInfoUtil;
import com.norravex.wld.wigdet.dialog.BaseNiceDialog;
import com.norravex.wld.wigdet.dialog.NiceDialog;
import com.norravex.wld.wigdet.dialog.ViewConvertListener;
import com.norravex.wld.wigdet.dialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own callback for the three models, so category, upload and submit results
 * arrive in the succes and failed methods below.
 */
public class PublishTaskActivity extends BaseToolbarActivity implements ICategoryView, ISubmitTaskView, IUploadPicturesView {
    // 查询类型列表
    private CategoryModel mCategoryModel;
    // 提交任务
    private SubmitTaskModel mSubmitTaskModel;

    @BindView(R.id.edit_theme)
    EditText editTheme;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_demand)
    EditText editDemand;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    // 上传图片
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_choose_maker_title)
    TextView tvChooseMakerTitle;
    @BindView(R.id.tv_choose_maker)
    TextView tvChooseMaker;
    /**
     * Stays null until a category list with at least one name has arrived, so a task-type tap
     * checks it before showing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Picker labels, read by index in the select callback together with responseList.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<CategoryRespone> responseList = new ArrayList<>();
    /**
     * Sent as the request type: 1 for rb1, which is the default, and 3 for rb2. Only type 3 adds a
     * demand task for the chosen maker.
     */
    private int type = 1;
    /**
     * Stays unset until a picker selection is made, and submit refuses to send while it is empty.
     */
    private String categoryId;
    private AddImgAdapter adapter;
    /**
     * Holds the paths returned by successful uploads, which are sent as picUrl. imageFileList
     * holds the matching local paths at the same indexes and backs the grid and the preview.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> imageFileList = new ArrayList<>();
    /**
     * First local path of the latest picker result. It is added to imageFileList only when that
     * upload succeeds.
     */
    private String filePath;
    private int mPosition = 0;
    /**
     * The current user's maker id, read once in initView and sent as the publisher.
     */
    private String aMakerId;

    /**
     * Request code that matches the Matisse result in onActivityResult to the picker opened by
     * uploadFiles.
     */
    private static int UPIMAGE_CODE = 1001;
    /**
     * Set by refreshList and read only in submit's type 3 branch.
     */
    private String chooseMakerId;

    @Override
    public void initView() {
        setTitle("发布任务");

        // The logged-in user's name fills the publisher label, and the maker id becomes the
        // request's aMakerId.
        String name = UserInfoUtil.Companion.getInstance().getDataBeans().getName();
        aMakerId = UserInfoUtil.Companion.getInstance().getDataBeans().getMakerId();
        tvPublisher.setText(name);
        setEditListener();
        initRecyclerView();
    }

    @Override
    public void initModel() {
        mCategoryModel = new CategoryModel();
        mSubmitTaskModel = new SubmitTaskModel();

        // Passes showTime false, so the picker is built when the list arrives but is not shown.
        getCateGory(false);
    }

    private void initRecyclerView() {
        int spanCount = 2;
        // 需要显示的列数
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // The adapter gets imageFileList itself, so changing that list and then calling
        // notifyDataSetChanged is enough to refresh the grid.
        adapter = new AddImgAdapter(this, imageFileList);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new OnRecyTwoItemClickListener() {
            @Override
            public void onItemViewClick(int position) {
                // Removes the entry at position from both lists together so their indexes stay
                // matched. With no images the call does nothing.
                if (imageFileList.size() > 0) {
                    imageList.remove(position);
                    imageFileList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick(int position) {
                // With no images, any tap opens the picker. With one image, position 0 opens the
                // preview and any other position opens the picker. With two or more, position ==
                // size opens the picker and earlier positions preview that index. For example,
                // with 3 images a tap at 3 picks a new image and a tap at 1 previews the second.
                // While there are fewer than 7 images, a tap at size + 1 also opens the picker.
                if (imageFileList.size() == 0) {
                    //点击位置“+”
                    uploadFiles();
                } else {
                    if (imageFileList.size() < 7 && position == imageFileList.size() + 1) {
                        //点击位置“+”
                        uploadFiles();
                    } else {
                        if (imageFileList.size() == 1) {
                            if (position == 0) {
                                // The preview receives the tapped index as image_size, status
                                // false and the local paths. The cast holds because imageFileList
                                // is created as an ArrayList.
                                Intent intent = new Intent(PublishTaskActivity.this, ViewPagerActivity.class);
                                intent.putExtra("image_size", position);
                                intent.putExtra("status", false);
                                intent.putStringArrayListExtra("images", (ArrayList<String>) imageFileList);
                                startActivity(intent);
                            } else {
                                uploadFiles();
                            }
                        } else {
                            if (position == imageFileList.size()) {
                                uploadFiles();
                            } else {
                                Intent intent = new Intent(PublishTaskActivity.this, ViewPagerActivity.class);
                                intent.putExtra("image_size", position);
                                intent.putExtra("status", false);
                                intent.putStringArrayListExtra("images", (ArrayList<String>) imageFileList);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    // 任务类型列表
    private void getCateGory(boolean showTime) {
        // Asks for page 1 with up to 100 entries of type 2. showTime travels through to
        // succesCategoryList, which uses it to decide whether the picker opens once it is built.
        CategoryListRequest request = new CategoryListRequest();
        request.setPage(1);
        request.setSize(100);
        request.setType(2);
        mCategoryModel.getCategoryList(this, request, showTime, this);
    }

    @OnClick({R.id.tv_task_type, R.id.tv_choose_maker, R.id.img_issue, R.id.tv_agreement, R.id.btn_next,
            R.id.rb1, R.id.rb2, R.id.img_type1, R.id.img_type2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                // Type 1 needs no maker, so the maker row is hidden.
                type = 1;
                tvChooseMakerTitle.setVisibility(View.GONE);
                tvChooseMaker.setVisibility(View.GONE);
                break;
            case R.id.rb2:
                // Type 3 needs a signed maker, so the maker row is shown for choosing one.
                type = 3;
                tvChooseMakerTitle.setVisibility(View.VISIBLE);
                tvChooseMaker.setVisibility(View.VISIBLE);
                break;
            // 说明类提示框
            case R.id.img_type1:
                hintDialog(R.string.recommend_hint);
                break;
            case R.id.img_type2:
                hintDialog(R.string.sign_hint);
                break;
            case R.id.img_issue:
                hintDialog(R.string.money_hint);
                break;
            // 提交任务
            case R.id.btn_next:
                submit();
                break;
            case R.id.tv_task_type:
                // A tap can come before the picker exists. In that case initStatePicker(true)
                // builds and shows it, or fetches the categories first if none have arrived.
                if (pvOptions == null) {
                    initStatePicker(true);
                } else {
                    pvOptions.show();
                }
                break;
            // 签约创客
            case R.id.tv_choose_maker:
                // The chosen maker comes back through a SignMakerEvent to refreshList, not through
                // an activity result.
                startActivity(new Intent(PublishTaskActivity.this, SignMakerActivity.class));
                break;
            case R.id.tv_agreement:
                // Opens the agreement page bundled in the app's assets.
                Intent intent = new Intent(this, WebHtmlActivity.class);
                intent.putExtra("title", "发布协议");
                intent.putExtra("url", "file:///android_asset/task.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first failed check with a toast, so one tap shows one message. The request is
     * built and sent only when every check passes.
     */
    private void submit() {

        if (TextUtils.isEmpty(editTheme.getText())) {
            ToastUtils.shortToast("请填写任务主题");
            return;
        }

        if (TextUtils.isEmpty(categoryId)) {
            ToastUtils.shortToast("请选择任务类型");
            return;
        }

        // An empty field or a lone "." is rejected here because Double.parseDouble below throws on
        // both.
        if (TextUtils.isEmpty(editMoney.getText()) || ".".equals(editMoney.getText().toString())) {
            ToastUtils.shortToast("请输入任务价格");
            return;
        }

        if (TextUtils.isEmpty(editDemand.getText())) {
            ToastUtils.shortToast("请输入任务要求");
            return;
        }

        // A maker is required only for rb2. Its label is filled by refreshList.
        if (rb2.isChecked()) {
            if (TextUtils.isEmpty(tvChooseMaker.getText())) {
                ToastUtils.shortToast("请选择签约创客");
                return;
            }
        }

        if (!checkbox.isChecked()) {
            ToastUtils.shortToast("请已阅读并同意《网来单平台任务发布协议》");
            return;
        }

        SubmitTaskRequest request = new SubmitTaskRequest();
        request.setAMakerId(aMakerId);
        request.setTitle(editTheme.getText().toString());
        request.setRemark(editDemand.getText().toString());
        request.setType(type);
        request.setCategoryId(categoryId);
        request.setPrice(Double.parseDouble(editMoney.getText().toString()));

        // Type 3 sends exactly one demand task, which carries the chosen maker id.
        if (type == 3) {
            List<SubmitTaskRequest.DemandTasksBean> list = new ArrayList<>();
            SubmitTaskRequest.DemandTasksBean bean = new SubmitTaskRequest.DemandTasksBean();

            bean.setMakerId(chooseMakerId);
            list.add(bean);

            request.setDemandTasks(list);
        }

        // Each uploaded path becomes a file entry of type 0. With no pictures, filesObj is left
        // unset.
        if (imageList.size() > 0) {
            ArrayList<SubmitTaskRequest.FilesObjBean> list = new ArrayList<>();
            for (String imagePath : imageList) {
                SubmitTaskRequest.FilesObjBean bean = new SubmitTaskRequest.FilesObjBean();
                bean.setPicUrl(imagePath);
                bean.setType(0);
                list.add(bean);
            }

            request.setFilesObj(list);
        }

        // The outcome arrives in succesSubmit or failedSubmit.
        mSubmitTaskModel.submitTask(this, request, this);
    }

    private void setEditListener() {
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // When MathUtils.compare(money, 1.0) holds, the fee shown is price × 0.1, e.g. 50
                // gives 5. Otherwise, and for empty text or a lone point, it shows 0.
                if (edit.length() > 0 && !".".equals(edit.toString())) {
                    Double money = Double.parseDouble(edit.toString());
                    if (MathUtils.compare(money, 1.0)) {
                        tvServiceMoney.setText("" + MathUtils.mul(money.doubleValue(), 0.1));
                    } else {
                        tvServiceMoney.setText("0");
                    }
                } else {
                    tvServiceMoney.setText("0");
                }
            }
        });
    }

    /**
     * Shows the warning layout with the given string resource as its text, and the confirm button
     * dismisses it.
     */
    private void hintDialog(int resId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_warning)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = holder.getView(R.id.dialog_title);
                        textView.setText(resId);
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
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
                .show(getSupportFragmentManager());
    }


    /**
     * RxPermissions emits one boolean for both permissions, true only when storage and camera are
     * both granted. Only then does Matisse open for one item with camera capture through the app's
     * file provider. Its result returns to onActivityResult under UPIMAGE_CODE.
     */
    private void uploadFiles() {
        new RxPermissions(PublishTaskActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Matisse.from(PublishTaskActivity.this)
                                    .choose(MimeType.ofAll(), false) // 选择 mime 的类型
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                                    .maxSelectable(1) // 图片选择的最多数量
                                    .gridExpectedSize(
                                            getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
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
        // The local path is kept until its upload succeeds; succesUpload then adds it for display
        // together with the uploaded path, so a failed upload leaves no picture behind.
        if (resultCode == Activity.RESULT_OK) {
            // Results for any other request code are ignored.
            if (requestCode == UPIMAGE_CODE) {
                if (Matisse.obtainPathResult(data).size() > 0) {
                    // The list holds a single path because the picker allows only one selection.
                    upLoadImg(Matisse.obtainPathResult(data));
                    filePath = Matisse.obtainPathResult(data).get(0);
                }
            }
        }
    }

    /**
     * Creates a new model for each upload. The result comes back to succesUpload or faildeUpload.
     */
    private void upLoadImg(List<String> pathLists) {
        UploadPicturesModel mUploadPicturesModel = new UploadPicturesModel();
        mUploadPicturesModel.toUploadPictures(this, pathLists, this);
    }

    /**
     * Runs on the main thread because it sets view text. The stored id is what submit sends for
     * type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(SignMakerEvent event) {
        tvChooseMaker.setText(event.getMakerName());
        chooseMakerId = event.getMakerId();
    }

    /*上传图片成功*/
    @Override
    public void succesUpload(String path) {
        // Both lists grow in one step, so removal and preview by index stay matched.
        imageList.add(path);
        imageFileList.add(filePath);
        adapter.notifyDataSetChanged();
    }

    /*上传图片失败*/
    @Override
    public void faildeUpload(String err) {
        ToastUtils.shortToast(err);
    }

    @Override
    public void succesCategoryList(List<CategoryRespone> category, Boolean showTime) {
        // Names and responses are filled in the same order, so a picker index points to the same
        // category in both lists. A second load replaces the first.
        responseList.clear();
        options1Items.clear();
        responseList.addAll(category);
        for (CategoryRespone respone : category) {
            options1Items.add(respone.getName());
        }
        // Builds the picker now, and it opens only if the load came from a tap, where showTime is
        // true.
        initStatePicker(showTime);
    }

    @Override
    public void failedCategoryList(String err) {
        // If no list has loaded yet, pvOptions stays null, so the next task-type tap tries the
        // load again.
        ToastUtils.shortToast(err);
    }

    /**
     * When names are present, each call builds a new picker. When there are none, it fetches the
     * list with showTime true, and that success calls back here to build and show the picker.
     */
    private void initStatePicker(boolean showTime) {
        if (options1Items.size() > 0) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = options1Items.get(options1);
                    tvTaskType.setText(tx);

                    // options1 is valid for responseList because both lists were filled in the
                    // same order.
                    categoryId = responseList.get(options1).getId();
                }
            })
                    .setTitleText("任务类型")
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 1)
                    .setBgColor(Color.parseColor("#FFFFFFFF"))
                    .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                    .setTitleColor(Color.parseColor("#333333"))
                    .setCancelColor(Color.parseColor("#2b7bf2"))
                    .setSubmitColor(Color.parseColor("#2b7bf2"))
                    .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();

            // Only the first level of options is used.
            pvOptions.setPicker(options1Items);
            if (showTime)
                pvOptions.show();
        } else {
            getCateGory(true);
        }
    }

    /*提交任务成功*/
    @Override
    public void succesSubmit() {
        ToastUtils.shortToast("任务发布成功！");
        // Closes the form once the server has accepted the task.
        finish();
    }

    /*提交任务失败*/
    @Override
    public void failedSubmit(String err) {
        ToastUtils.shortToast(err);
    }
    @Override
    protected int getContentResId() {
        // The layout inflated by the base class, whose ids are bound by
        // PublishTaskActivity_ViewBinding.
        return R.layout.activity_publish_task;
    }
}
