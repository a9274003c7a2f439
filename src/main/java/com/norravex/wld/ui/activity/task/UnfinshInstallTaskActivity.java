/*
 * Shows one installation task, loaded by the id in the launching intent, and lets an installer
 * complete it, report it as not installed, or cancel it. The installer fills in each device row
 * (type from a picker, number typed or scanned, installation photos) and adds a vehicle photo and
 * a device-and-VIN photo. A tap on a row records the row index in mPostion and the photo target in
 * status. The asynchronous callbacks for scanning, number checks, the picker and uploads later
 * write into that row or target. Each photo goes through a permission request, the picker,
 * compression and upload, in that order. The task state decides whether the form can be edited,
 * and a successful submit or cancel posts a refresh event and closes the screen.
 */
package com.norravex.wld.ui.activity.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.request.InstallRequest;
import com.norravex.wld.beans.request.NotInstallRequest;
import com.norravex.wld.beans.response.EquipmentResponse;
import com.norravex.wld.beans.response.InstallTaskInfoRespon;
import com.norravex.wld.event.RefreshWorkListEvent;
import com.norravex.wld.mvp.adapter.InstallTaskAdapter;
import com.norravex.wld.mvp.listener.OnAdapterItemListener;
import com.norravex.wld.mvp.model.EquitmentModel;
import com.norravex.wld.mvp.model.InstallTaskModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.ICancelTaskView;
import com.norravex.wld.mvp.view.IEquitmentView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.mvp.view.InstallTaskView;
import com.norravex.wld.ui.activity.other.ShowNoticeImgActivity;
import com.norravex.wld.ui.activity.other.ViewPagerActivity;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.norravex.wld.wigdet.EmptyView;
import com.norravex.wld.wigdet.MyScrollView;
import com.norravex.wld.wigdet.dialog.BaseNiceDialog;
import com.norravex.wld.wigdet.dialog.NiceDialog;
import com.norravex.wld.wigdet.dialog.ViewConvertListener;
import com.norravex.wld.wigdet.dialog.ViewHolder;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the view for several models at once: task details, the equipment list, uploads and
 * cancellation each report back through the interface methods below, and the adapter reports child
 * taps and photo-grid taps through the two listener interfaces.
 */
public class UnfinshInstallTaskActivity extends BaseToolbarActivity implements BaseQuickAdapter.OnItemChildClickListener, InstallTaskView,
        IUploadPicturesView, IEquitmentView, OnAdapterItemListener, ICancelTaskView {

    /**
     * Request code for the QR scanner; onActivityResult matches it to store the scanned text as a
     * device number.
     */
    private static int REQUEST_CODE_SCAN = 1001;
    /**
     * Request code for the image picker; matching results go on to compression and upload.
     */
    private static int UPIMAGE_CODE = 1002;

    private InstallTaskModel mModel;
    private EquitmentModel mEquitmentModel;
    private InstallTaskAdapter mAdapter;

    /**
     * Device group names shown in the type picker. They stay index-aligned with responseList
     * because succesEquitmentList appends both in the same order, so picker option n maps to
     * responseList entry n.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<EquipmentResponse> responseList = new ArrayList<>();
    /**
     * Besides clicks, the number check, the scan result, the type picker and status-0 uploads all
     * write into the row at this index, so a tap on another row before a callback returns moves
     * that result to the new row.
     */
    private int mPostion = 0; //用于记录RecyclerView Item点击的位置
    private OptionsPickerView pvOptions;

    /**
     * Device rows shown by the adapter; setViewData appends to it and submitInstall sends it as
     * the device list.
     */
    private List<InstallTaskInfoRespon.DetailsBean> mList = new ArrayList<>();
    /**
     * Task id from the launching intent, used to load the details and to cancel; submit and
     * not-installed requests use installId from the loaded response instead.
     */
    private String id;
    /**
     * Becomes true once an equipment list response arrives; until then a tap on a row's type field
     * does nothing.
     */
    private boolean isEquitment = false;

    /**
     * URLs of the device-and-VIN photo and the vehicle photo, null or empty when none is set,
     * followed by the task id taken from the loaded details.
     */
    private String equipmentImgPath, carImgPath, installId;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_car_kind)
    TextView tvCarKind;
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
    @BindView(R.id.tv_easy_lose)
    TextView tvEasyLose;
    @BindView(R.id.img_all_equipment)
    ImageView imgAllEquipment;
    @BindView(R.id.img_all_car)
    ImageView imgAllCar;
    @BindView(R.id.btn_received)
    Button btnReceived;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.img_delete_equipment)
    ImageView imgDeleteEquipment;
    @BindView(R.id.img_delete_all_car)
    ImageView imgDeleteAllCar;
    private int mItemPostion = 0;
    /**
     * Every descendant of the scroll view, captured once in initView and used to switch the form
     * between editable and read-only.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Target of the next uploaded URL: 0 for the installation photos of row mPostion, 1 for the
     * vehicle photo, 2 for the device-and-VIN photo.
     */
    private int status = 0;

    @Override
    public void initView() {
        setTitle("任务详情");
        id = getIntent().getStringExtra("id");
        initRecycleyView();
        traversalView(scrollView);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.getInstallTaskInfo(UnfinshInstallTaskActivity.this, id, UnfinshInstallTaskActivity.this);
            }
        });
    }


    @Override
    public void initModel() {
        mModel = new InstallTaskModel();
        mModel.getInstallTaskInfo(this, id, this);
        mEquitmentModel = new EquitmentModel();
        mEquitmentModel.getEquitmentList(this, false, this);
    }

    private void initRecycleyView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The item listener set here is attached in every state, unlike the child-click listener
        // that setViewState adds only for editable states.
        mAdapter = new InstallTaskAdapter(R.layout.item_install_task, this);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    /**
     * Confirm with text writes the number into the row at position and starts a server check; the
     * check result is applied to mPostion, which onItemChildClick set to the same position before
     * opening this dialog. Confirm with an empty field only closes the dialog and leaves the row
     * unchanged.
     */
    private void inputDialog(final int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_set)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = holder.getView(R.id.dialog_title);
                        dialog_title.setText("输入设备号");
                        final EditText editText = holder.getView(R.id.dialog_second_title);
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editText.getText().length() > 0) {
                                    mList.get(position).setDeviceNo(editText.getText().toString());
                                    mModel.check(UnfinshInstallTaskActivity.this, editText.getText().toString(), UnfinshInstallTaskActivity.this);
                                }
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
                .show(getSupportFragmentManager());
    }

    private void setViewData(InstallTaskInfoRespon data) {
        installId = data.getId();
        tvVin.setText(TextEmptyUtils.isEmpty(data.getVin()));
        tvCarKind.setText(TextEmptyUtils.isEmpty(data.getConfig()));
        // Only a bitwise value of 1 shows yes; every other value shows no.
        if (data.getBitwise() == 1) {
            tvEasyLose.setText("是");
        } else {
            tvEasyLose.setText("否");
        }
        tvResult.setText(TextEmptyUtils.isEmpty(data.getMessage()));
        tvCarColor.setText(TextEmptyUtils.isEmpty(data.getColor()));
        // Name and phone number are joined with no separator, each passed through
        // TextEmptyUtils.isEmpty first.
        tvCarownerName.setText(TextEmptyUtils.isEmpty(data.getOwnerName()) + TextEmptyUtils.isEmpty(data.getOwnerMobile()));
        tvSalesOrganization.setText(TextEmptyUtils.isEmpty(data.getShopName()));
        tvSaleser.setText(TextEmptyUtils.isEmpty(data.getShopSaleName()) + TextEmptyUtils.isEmpty(data.getShopSaleMobile()));
        tvInstallType.setText(TextEmptyUtils.isEmpty(data.getTypeDesc()) + TextEmptyUtils.isEmpty(data.getTemplateName()));

        // Each listed photo sets a header image by type: 1 is the device-and-VIN photo and 2 the
        // vehicle photo. Other types are ignored, and a later entry of the same type replaces an
        // earlier one.
        if (data.getPicturesDesc() != null) {
            for (InstallTaskInfoRespon.PicturesDescBean bean : data.getPicturesDesc()) {
                switch (bean.getImageType()) {
                    case 1: //设备及车架号照
                        Glide.with(this).load(bean.getUrl()).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(imgAllEquipment);
                        equipmentImgPath = bean.getUrl();
                        break;
                    case 2://车身照
                        Glide.with(this).load(bean.getUrl()).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(imgAllCar);
                        carImgPath = bean.getUrl();
                        break;
                }
            }
        }
        // For states 0, 1 and 5, rows are new beans that hold only the device name and type from
        // the task's equipment list, so the number and photos must still be entered. For states 2
        // to 4, the submitted details are shown as they are. Rows are appended to mList, not
        // swapped in.
        switch (data.getState()) {
            case 0: // 待安装
            case 1: // 安装中
            case 5:
                if (data.getEquipmentObj() != null && data.getEquipmentObj().size() > 0) {
                    for (InstallTaskInfoRespon.EquipmentObjBean bean : data.getEquipmentObj()) {
                        InstallTaskInfoRespon.DetailsBean details = new InstallTaskInfoRespon.DetailsBean();
                        details.setDeviceName(bean.getDeviceName());
                        details.setDeviceType(bean.getDeviceType());
                        mList.add(details);
                    }
                }
                break;
            case 2: //待审核
            case 3: //审核驳回
            case 4: //审核通过
                if (data.getDetails() != null && data.getDetails().size() > 0) {
                    mList.addAll(data.getDetails());
                }
                break;
        }
        // The adapter starts in non-edit mode; succesUpload switches it to edit mode once an
        // installation photo is added.
        mAdapter.setEdit(false);
        mAdapter.setNewData(mList);
        setViewState(data.getState());

    }

    /**
     * Only states 0, 1 and 3 enable the form and attach the child-click listener, so in other
     * states taps on a row's type, number, scan and photo controls are ignored. State 3 also shows
     * the review message. Any other state, including 5, shows the pending-installation label but
     * leaves the form disabled and hides the bottom buttons.
     */
    private void setViewState(int state) {
        switch (state) {
            case 0: // 待安装
                tvState.setText("待安装");
                setTvRight("安装未完成");
                setViewsEnable(true);
                mAdapter.setOnItemChildClickListener(this);
                break;
            case 1: // 安装中
                tvState.setText("安装中");
                setTvRight("安装未完成");
                setViewsEnable(true);
                mAdapter.setOnItemChildClickListener(this);
                break;
            case 2: //待审核
                tvState.setText("已安装（待审核）");
                setViewsEnable(false);
                layoutBottom.setVisibility(View.GONE);
                break;
            case 3: //审核驳回
                tvState.setText("审核驳回");
                setViewsEnable(true);
                mAdapter.setOnItemChildClickListener(this);
                layoutResult.setVisibility(View.VISIBLE);
                break;
            case 4: //审核通过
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

    /**
     * A tap on a header photo picks and uploads one when no URL is set, and otherwise opens the
     * viewer at index 0 of a one-item list. The delete icons only clear the local URL and restore
     * the placeholder; nothing is sent to the server.
     */
    @OnClick({R.id.btn_cancle, R.id.btn_received, R.id.btn_right, R.id.img_all_car, R.id.img_all_equipment, R.id.img_delete_all_car, R.id.img_delete_equipment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle: //取消接单
                cancelDialog();
                break;
            case R.id.btn_received: //安装完成
                submitInstall();
                break;
            case R.id.btn_right: //未完成的
                showDialog();
                break;
            //车身照
            case R.id.img_all_car:
                if (TextUtils.isEmpty(carImgPath)) {
                    // Tells succesUpload to store the next uploaded URL as the vehicle photo.
                    status = 1;
                    uploadFiles();
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(carImgPath);
                    Intent intent1 = new Intent(UnfinshInstallTaskActivity.this, ViewPagerActivity.class);
                    intent1.putExtra("image_size", 0);
                    intent1.putExtra("status", false);
                    intent1.putStringArrayListExtra("images", arrayList);
                    startActivity(intent1);
                }

                break;
            case R.id.img_all_equipment:
                if (TextUtils.isEmpty(equipmentImgPath)) {
                    status = 2;
                    uploadFiles();
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(equipmentImgPath);
                    Intent intent1 = new Intent(UnfinshInstallTaskActivity.this, ViewPagerActivity.class);
                    intent1.putExtra("image_size", 0);
                    intent1.putExtra("status", false);
                    intent1.putStringArrayListExtra("images", arrayList);
                    startActivity(intent1);
                }

                break;
            case R.id.img_delete_all_car:
                carImgPath = null;
                imgDeleteAllCar.setVisibility(View.INVISIBLE);
                imgAllCar.setImageResource(R.mipmap.icon_upload);
                break;
            case R.id.img_delete_equipment:
                equipmentImgPath = null;
                imgDeleteEquipment.setVisibility(View.INVISIBLE);
                imgAllEquipment.setImageResource(R.mipmap.icon_upload);
                break;
        }
    }

    @Override
    public boolean onItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
        mPostion = position;
        switch (view.getId()) {
            case R.id.tv_equipment_type: //Item 设备类型
                if (isEquitment) {
                    initStatePicker(true);
                }
                break;
            case R.id.edit_equipment_number: //弹出输入设备号的Dialog
                inputDialog(position);
                break;
            case R.id.img_camera:
                status = 0;
                //调用相机进行扫描并将值保存在List中
                toScan();
                break;
            case R.id.btn_showImg:
                Intent goto_show = new Intent(UnfinshInstallTaskActivity.this, ShowNoticeImgActivity.class);
                startActivity(goto_show);
                break;
            case R.id.img_uplaod: //安装完成照
                // The uploaded URL is added to row mPostion, which was set at the top of this
                // method.
                status = 0;
                mItemPostion = 0;
                uploadFiles();
                break;
        }
        return false;
    }

    /**
     * Stops at the first row that lacks a type, then a number, then at least one installation
     * photo, and shows a toast for that gap. Rows are checked in order, so when two rows are
     * incomplete only the first is reported. With no rows the loop passes, and only the
     * device-and-VIN photo is required.
     */
    private void submitInstall() {
        for (InstallTaskInfoRespon.DetailsBean bean : mList) {
            if (TextUtils.isEmpty(bean.getDeviceName())) {
                ToastUtils.shortToast("请选择设备类型");
                return;
            }
            if (TextUtils.isEmpty(bean.getDeviceNo())) {
                ToastUtils.shortToast("请录入设备号");
                return;
            }
            if (bean.getPicturesDesc() == null || bean.getPicturesDesc().size() < 1) {
                ToastUtils.shortToast("请上传安装照片");
                return;
            }
        }

        if (TextUtils.isEmpty(equipmentImgPath)) {
            ToastUtils.shortToast("请上传设备及车架号照");
            return;
        }
        // The vehicle photo is optional and goes first with type 2; the device-and-VIN photo
        // follows with type 1, the same type codes that setViewData reads.
        InstallRequest request = new InstallRequest();
        request.setInstallId(installId);
        request.setDevices(mList);
        ArrayList<InstallTaskInfoRespon.PicturesDescBean> picturesObj = new ArrayList<>();
        if (!TextUtils.isEmpty(carImgPath)) {
            InstallTaskInfoRespon.PicturesDescBean desc = new InstallTaskInfoRespon.PicturesDescBean();
            desc.setImageType(2);
            desc.setUrl(carImgPath);
            picturesObj.add(desc);
        }
        if (!TextUtils.isEmpty(equipmentImgPath)) {
            InstallTaskInfoRespon.PicturesDescBean desc = new InstallTaskInfoRespon.PicturesDescBean();
            desc.setImageType(1);
            desc.setUrl(equipmentImgPath);
            picturesObj.add(desc);
        }

        request.setPicturesObj(picturesObj);
        mModel.submitInstall(this, request, this);
    }

    private void cancleTask() {
        mModel.cancleTask(this, id, this);
    }

    private void toScan() {
        // requestEach emits one Permission per requested permission; only the camera's grant opens
        // the scanner.
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Example: with storage and camera both granted, the storage result returns early
                // and the camera result opens the scanner; with storage denied and camera granted,
                // the denial toast appears and the scanner still opens.
                if (permission.granted && !Manifest.permission.CAMERA.equals(permission.name)) {
                    return;
                }
                if (permission.granted) {
                    Intent intent = new Intent(UnfinshInstallTaskActivity.this, CaptureActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.shortToast("申请的权限被拒绝了！");
                } else {
                    ToastUtils.shortToast("申请的权限被拒绝了！");
                }
            }
        });

    }

    /**
     * 获取相机权限，
     */
    private void uploadFiles() {
        // Unlike requestEach, request emits one value that is true only when both permissions are
        // granted, so denying either one blocks the picker. The picker allows one item and camera
        // capture through the app's file provider, and its result returns to onActivityResult
        // under UPIMAGE_CODE.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    Matisse.from(UnfinshInstallTaskActivity.this)
                            .choose(MimeType.ofAll(), false)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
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

    //进行图片压缩
    private void whitLuban(String imagePath) {

        // Files of 100 KB or less and GIFs are not compressed. Output goes to the folder from
        // getPath. A compression error logs, shows a toast and uploads nothing.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件


                        List<String> stringList = new ArrayList<>();
                        // The single compressed file goes into a one-item list because the upload
                        // model takes a list.
                        stringList.add(file.getAbsolutePath());

                        //开始上传文件
                        upLoadImg(stringList);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e("kkk", e.toString());
                        ToastUtils.shortToast("图片压缩失败");
                    }
                }).launch();
    }

    private String getPath() {
        // Builds the folder under shared external storage. mkdirs returns false when the folder
        // already exists or cannot be made, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                mList.get(mPostion).setDeviceNo(content);
                mModel.check(this, content, this);
            }
        }

        if (resultCode == RESULT_OK && requestCode == UPIMAGE_CODE) {
            // Only the first picked path is used, matching maxSelectable(1) in uploadFiles.
            List<String> stringList = Matisse.obtainPathResult(data);
            if (stringList.size() > 0) {
                whitLuban(stringList.get(0));
            }
        }
    }

    private void upLoadImg(List<String> files) {
        // Creates a fresh model for each upload and passes this activity as the view that receives
        // its result.
        UploadPicturesModel model = new UploadPicturesModel();
        model.toUploadPictures(this, files, this);
    }

    /**
     * Reports the task as not installed with the reason chosen by the two radio buttons, type 1 or
     * 2; if both were checked, 2 wins because it is set last. The request carries installId, and
     * the dialog closes at once without waiting for a response.
     */
    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.item_dialog_cb)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RadioButton rb1 = holder.getView(R.id.rb1);
                        final RadioButton rb2 = holder.getView(R.id.rb2);
                        holder.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NotInstallRequest request = new NotInstallRequest();

                                if (rb1.isChecked()) {
                                    request.setType(1);
                                }
                                if (rb2.isChecked()) {
                                    request.setType(2);
                                }
                                request.setId(installId);
                                mModel.notInstall(UnfinshInstallTaskActivity.this, request, UnfinshInstallTaskActivity.this);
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

    //设备类型
    private void initStatePicker(boolean isShow) {
        // Builds a new picker on each call from options1Items. The chosen index sets both the
        // row's name and its device type, the group id taken from responseList at the same index.
        // With no names loaded, it requests the list with isShow true, and succesEquitmentList
        // then calls back here to open the picker.
        if (options1Items.size() > 0) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = options1Items.get(options1);
                    // The row is mPostion as it stands when the option is selected, not when the
                    // picker opened.
                    mAdapter.getData().get(mPostion).setDeviceName(tx);
                    mAdapter.getData().get(mPostion).setDeviceType(responseList.get(options1).getDeviceGroupId());
                    mAdapter.notifyDataSetChanged();
                }
            }).setTitleText("设备类型")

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

            pvOptions.setPicker(options1Items);
            if (isShow)
                pvOptions.show();

        } else {
            mEquitmentModel.getEquitmentList(this, true, this);
        }


    }

    @Override
    public void showLoadView() {
        // Hides the form behind a loading state until succes or fialed replaces it.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyView.NETWORK_LOADING);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void succes(InstallTaskInfoRespon data) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        setViewData(data);
    }

    @Override
    public void fialed(String msg) {
        // Visibility is left unchanged, so the error is seen only while the empty view is showing,
        // as after showLoadView; tapping it retries the load.
        emptyView.setErrorType(EmptyView.NETWORK_ERROR);
        emptyView.setErrorContent(msg);
    }

    @Override
    public void succesSubmit() {
        ToastUtils.shortToast("提交成功！");

        // The refresh event is posted before finishing so that other screens subscribed to it can
        // reload the work list.
        EventBus.getDefault().post(new RefreshWorkListEvent());
        finish();
    }

    @Override
    public void failedSubmit(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesCheck() {
        // A passing check marks the row online and a failed one marks it offline. Both apply to
        // row mPostion as it stands when the callback arrives, not as it stood when the check
        // started.
        mList.get(mPostion).setOnline(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void failedCheck(String msg) {
        mList.get(mPostion).setOnline(false);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void succesUpload(String url) {
        // Routes the URL by status, which the last tap set. For 0 the URL is appended to row
        // mPostion's photo list, which is created on first use, and the adapter switches to edit
        // mode. For 1 and 2 it replaces the header photo and shows its delete icon.
        switch (status) {
            case 0: //安装照
                if (mList.get(mPostion).getPicturesDesc() == null) {
                    List<String> picturesEmpty = new ArrayList<>();
                    mList.get(mPostion).setPicturesDesc(picturesEmpty);
                    mList.get(mPostion).getPicturesDesc().add(url);
                } else {
                    mList.get(mPostion).getPicturesDesc().add(url);
                }
                mAdapter.setEdit(true);
                mAdapter.notifyDataSetChanged();
                break;
            case 1: //车身照
                carImgPath = url;
                imgDeleteAllCar.setVisibility(View.VISIBLE);
                Glide.with(this).load(carImgPath).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(imgAllCar);
                break;
            case 2: //设备及车架号照
                equipmentImgPath = url;
                imgDeleteEquipment.setVisibility(View.VISIBLE);
                Glide.with(this).load(equipmentImgPath).apply(GlideOpitonsUtils.setHeadPic(R.mipmap.icon_upload)).into(imgAllEquipment);
                break;
        }
    }

    @Override
    public void faildeUpload(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesEquitmentList(List<EquipmentResponse> data, Boolean isShow) {
        isEquitment = true;
        responseList.addAll(data);
        for (EquipmentResponse bean : data) {
            options1Items.add(bean.getDeviceGroupName());
        }
        initStatePicker(isShow);
    }

    @Override
    public void failedEquitmentList(String msg) {
        ToastUtils.shortToast(msg);
    }


    @Override
    protected int getContentResId() {
        return R.layout.activity_unfinsh_install_task;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Walks depth first: a group is added before its own children, and leaf views are added as
     * they are found.
     */
    private void traversalView(ViewGroup viewGroup) {
        //得到viewGroup中的子视图的个数
        int count = viewGroup.getChildCount();
        //逐个取出这些子视图，对之进行递归遍历
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                viewList.add(view);
                traversalView((ViewGroup) view);
            } else {
                viewList.add(view);
            }
        }
    }

    /**
     * EditTexts also lose touch focusability so they cannot be typed into while disabled; other
     * views only change enabled and focusable.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showFinshDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setLeft() {
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFinshDialog();
            }
        });
    }


    /**
     * Confirming finishes the screen without submitting or saving anything that was entered.
     */
    private void showFinshDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = holder.getView(R.id.dialog_title);
                        dialog_title.setText("确定要退出？");
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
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
     * Confirm sends the cancel request and leaves the dialog open; succesCancel closes the whole
     * screen.
     */
    private void cancelDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = holder.getView(R.id.dialog_title);
                        dialog_title.setText("确定要取消接单么？");
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancleTask();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onItemRecyclerViewListener(int postion, int imagePostion) {
        mPostion = postion;
        status = 0;
        if (mList.get(postion).getPicturesDesc() == null || mList.get(postion).getPicturesDesc() == null) {
            uploadFiles();
            return;
        }

        // With fewer than 7 photos, an index one past the end also picks, such as index 4 with 3
        // photos.
        if (mList.get(postion).getPicturesDesc().size() < 7 && imagePostion == mList.get(postion).getPicturesDesc().size() + 1) {
            uploadFiles();
            return;
        }

        if (mList.get(postion).getPicturesDesc().size() == 1) {
            if (imagePostion == 0) {
                Intent intent = new Intent(UnfinshInstallTaskActivity.this, ViewPagerActivity.class);
                intent.putExtra("image_size", imagePostion);
                intent.putExtra("status", false);
                intent.putStringArrayListExtra("images", (ArrayList<String>) mList.get(postion).getPicturesDesc());
                startActivity(intent);
            } else {
                uploadFiles();
            }
        } else {
            if (imagePostion == mList.get(postion).getPicturesDesc().size()) {
                uploadFiles();
                return;
            }

            Intent intent = new Intent(UnfinshInstallTaskActivity.this, ViewPagerActivity.class);
            intent.putExtra("image_size", imagePostion);
            intent.putExtra("status", false);
            intent.putStringArrayListExtra("images", (ArrayList<String>) mList.get(postion).getPicturesDesc());
            startActivity(intent);
        }
    }

    @Override
    public void onItemRcyclerViewDeleteLsitener(int postion, int imagePostion) {
        if (mList.get(postion).getPicturesDesc().size() > 0) {
            mList.get(postion).getPicturesDesc().remove(imagePostion);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void succesCancel() {
        ToastUtils.shortToast("取消接单成功！");
        EventBus.getDefault().post(new RefreshWorkListEvent());
        finish();
    }

    @Override
    public void failedCancel(String msg) {
        ToastUtils.shortToast(msg);
    }
}
