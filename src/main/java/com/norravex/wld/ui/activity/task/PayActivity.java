/*
 * Collects a payment proof image for a task and submits it as payment for that task. initView
 * reads the task id, title and price from the intent and shows both the price and the price raised
 * by 10 percent. Tapping the image asks for storage and camera permissions, then opens a picker
 * for one file; the chosen path is uploaded, and the path returned by the server is kept for
 * payment. Pay refuses to run until an upload has succeeded, then sends the task id and the
 * uploaded path. A successful payment posts RefreshTaskStatusEvent and closes the screen.
 */
package com.norravex.wld.ui.activity.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.DemandInfoResponse;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.mvp.model.PayOrderModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.IPayOrderView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.MathUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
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

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseToolbarActivity implements IUploadPicturesView, IPayOrderView {
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_left)
    Button btnLeft;
    private DemandInfoResponse mDemandResponse;
    /**
     * Path returned by the upload; it is null until succesUpload runs, and toPay checks it before
     * submitting.
     */
    private String imgPath;
    private PayOrderModel mPayOrderModel;
    private String id;
    private String title;
    /**
     * Taken from the "PRICE" extra with a default of 0.0, so an intent without a price shows ¥0.0.
     */
    private Double price;
    /**
     * Local path of the picked file, used only to preview it; it differs from imgPath, which is
     * the server's path.
     */
    private String filePath;

    @Override
    protected int getContentResId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        setTitle("付款");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        price = getIntent().getDoubleExtra("PRICE", 0.0);
        setViewData();

    }

    @Override
    public void initModel() {
        mPayOrderModel = new PayOrderModel();
    }

    private void setViewData() {
        tvTaskTitle.setText(TextEmptyUtils.isEmpty(title));
        // Concatenating a double keeps its decimal form, so a price of 100 shows as ¥100.0.
        tvMoney.setText("¥" + price);
        // For a price of 100.0 this is mul(100.0, 1.1), about 110, then passed through
        // MathUtils.decimalTwo for display.
        tvTaskMoney.setText("¥" + MathUtils.decimalTwo(MathUtils.mul(price, 1.1)));
    }


    @OnClick({R.id.btn_left, R.id.img, R.id.img_issue, R.id.rb1, R.id.rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                toPay();
                break;
            case R.id.img:
                uploadFiles();
                break;
            case R.id.img_issue:
                hintDialog(R.string.money_hint);
                break;
            case R.id.rb1:
                // The first radio button shows the bank details and the second hides them; the
                // payment request does not read which one is selected.
                layoutBank.setVisibility(View.VISIBLE);
                break;
            case R.id.rb2:
                layoutBank.setVisibility(View.GONE);
                break;
        }
    }

    private void toPay() {
        // Rejects payment until an upload has succeeded and set imgPath; a picked file that is
        // still uploading does not count.
        if (TextUtils.isEmpty(imgPath)) {
            ToastUtils.shortToast("请上传支付凭证");
            return;
        }
        mPayOrderModel.payOrder(this, id, imgPath, this);
    }

    private void hintDialog(int resid) {
        // Builds a warning dialog whose title is the given string resource and whose confirm
        // button only dismisses it; it is not pinned to the bottom and can be cancelled by tapping
        // outside.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_warning)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = holder.getView(R.id.dialog_title);
                        textView.setText(resid);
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

    private void uploadFiles() {
        RxPermissions rxp = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted, so denying
        // either one goes to the else branch.
        rxp.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Opens the picker for a single item of any media type, with camera
                            // capture saved through the app's file provider authority; the result
                            // returns to onActivityResult with UPIMAGE_CODE.
                            Matisse.from(PayActivity.this)
                                    .choose(MimeType.ofAll(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                                    .maxSelectable(1)
                                    .gridExpectedSize(
                                            getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new Glide4Engine())    // for glide-V4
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


    /**
     * Request code that links the picker's result to this screen's onActivityResult.
     */
    private static int UPIMAGE_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == RESULT_OK) {
            // The size check keeps get(0) from failing when the picker returns an empty list.
            if (requestCode == UPIMAGE_CODE && Matisse.obtainPathResult(data).size() > 0) {
                // Only the first path is kept for the preview, which matches the single-item limit
                // set in the picker.
                filePath = Matisse.obtainPathResult(data).get(0);
                // The whole list is uploaded; with at most one item selectable, it holds the same
                // file that filePath names.
                upLoadImg(Matisse.obtainPathResult(data));
            }
        }
    }

    private void upLoadImg(List<String> list) {
        UploadPicturesModel uploadPicturesModel = new UploadPicturesModel();
        uploadPicturesModel.toUploadPictures(this, list, this);
    }

    @Override
    public void succesUpload(String imgPath) {
        // Stores the server path for payment and then previews the local file, so the image on
        // screen is the one picked rather than a download.
        this.imgPath = imgPath;
        Glide.with(this)
                .asBitmap()
                .load(new File(filePath))
                .apply(GlideOpitonsUtils.setStatus())
                .into(img);

    }

    @Override
    public void faildeUpload(String msg) {
        ToastUtils.shortToast(msg);
    }

    @Override
    public void succesPay() {
        // Posted before finish so that listening screens can reload the task status.
        EventBus.getDefault().post(new RefreshTaskStatusEvent());
        finish();
    }

    @Override
    public void failedPay(String msg) {
        ToastUtils.shortToast(msg);
    }
}
