/*
 * Lets the user attach an invoice image to one settlement statement and submit it. The statement
 * arrives as a Parcelable intent extra named data and fills four text views. Tapping the image
 * asks for storage and camera permissions, opens the Matisse picker for one photo, uploads the
 * picked file through UploadPicturesModel and, once the upload returns a server path, shows the
 * local file as a preview. Confirm is refused until that path exists; it then sends the statement
 * id and path through SettleTaskModel, and on success posts FinalStatementEvent and closes.
 */
package com.norravex.wld.ui.activity.finalStatement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.beans.response.FinalStatementResponse;
import com.norravex.wld.event.FinalStatementEvent;
import com.norravex.wld.mvp.model.SettleTaskModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.ISettleTaskView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
import com.norravex.wld.utils.TextEmptyUtils;
import com.norravex.wld.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both model callback interfaces, so upload results come back through succesUpload or
 * faildeUpload and submission results through setTaskStateSucces or faildeSetTask.
 */
public class UploadFinalStateActivity extends BaseToolbarActivity implements IUploadPicturesView, ISettleTaskView {

    /**
     * Request code that the picker result is matched against in onActivityResult.
     */
    private static int UPIMAGE_CODE = 1001;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Statement passed in by the intent; its id is what confirm submits.
     */
    private FinalStatementResponse mResponse;
    private String imgPath;//上传后的图片 地址，提交的时候要传
    private String filePath;//用于图片回显的地址

    @Override
    public void initView() {
        // Expects a FinalStatementResponse under the key data; setViewData reads it straight away.
        mResponse = getIntent().getParcelableExtra("data");
        setViewData();
    }

    private void setViewData() {
        tvInfo.setText(TextEmptyUtils.isEmpty(mResponse.getDemandName()));
        tvPayment.setText(TextEmptyUtils.isEmpty(mResponse.getAMakerName(),"匿名"));
        tvPayee.setText(TextEmptyUtils.isEmpty(mResponse.getBMakerName(),"匿名"));
        tvPayMoney.setText(TextEmptyUtils.isEmpty("¥"+mResponse.getPayAmount()));

    }


    @Override
    public void initModel() {

    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_upload_final_state;
    }


    @OnClick({R.id.img, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                uploadFiles();
                break;
            case R.id.btn_confirm:
                confirm();

                break;
        }
    }

    private void confirm() {
        // imgPath is set only by succesUpload, so null here means no invoice has been uploaded yet
        // and nothing is sent.
        if (imgPath == null) {
            ToastUtils.shortToast("请上传发票！");
            return;
        }
        SettleTaskModel model = new SettleTaskModel();
        model.setTaskTicket(this, mResponse.getId(), imgPath, this);

    }

    private void uploadFiles() {
        RxPermissions rxPermissions = new RxPermissions(this);//传入当前的activity
        Observer observer = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isGranted) {
                // RxPermissions emits true only when both requested permissions are granted;
                // otherwise a long toast is shown and the picker does not open.
                if (isGranted) {

                    Matisse.from(UploadFinalStateActivity.this)
                            .choose(MimeType.ofImage(), false)
                            .countable(true)//true:选中后显示数字;false:选中后显示对号
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "com.norravex.wld.fileprovider"))
                            .maxSelectable(1)//最大选择数量为1
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine()) //Glide加载引擎
                            .originalEnable(true)//true:显示原始图;false:不显示
                            .maxOriginalSize(10)//可选，最大原图size,仅当originalEnable为true的时候才有效
                            .forResult(UPIMAGE_CODE);//设置请求码;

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
        };
        // Subscribing starts the permission request; its single combined result goes to onNext.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(observer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or a cancelled picker is ignored; only a non-empty path list is
        // uploaded, and its first entry is kept in filePath for the preview.
        if (resultCode == RESULT_OK && requestCode == UPIMAGE_CODE) {
            if (Matisse.obtainPathResult(data).size() > 0) {
                upLoadImg(Matisse.obtainPathResult(data));
                filePath = Matisse.obtainPathResult(data).get(0);
            }
        }

    }

    private void upLoadImg(List<String> paths) {
        UploadPicturesModel model = new UploadPicturesModel();
        model.toUploadPictures(this, paths, this);
    }
    /*上传发票*/
    @Override
    public void succesUpload(String path) {
        // The returned server path is what confirm submits, while the preview is loaded from the
        // local file in filePath rather than from the server.
        imgPath = path;
        Glide.with(this)
                .asBitmap()
                .load(new File(filePath))
                .apply(GlideOpitonsUtils.setStatus())
                .into(img);
    }

    @Override
    public void faildeUpload(String msg) {
        // A failed upload only shows the message and leaves imgPath as it was, so an invoice
        // uploaded earlier can still be submitted.
        ToastUtils.shortToast(msg);
    }

    @Override
    public void setTaskStateSucces() {
        /*提交发票成功*/
        EventBus.getDefault().post(new FinalStatementEvent());
        finish();
    }

    @Override
    public void faildeSetTask(String msg) {
        ToastUtils.shortToast(msg);
    }
}
