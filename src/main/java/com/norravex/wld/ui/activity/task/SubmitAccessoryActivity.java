/*
 * Collects a completion explanation and at most one picture for the task whose id arrives in the
 * intent, then submits them. Tapping the image asks for storage and camera permission and opens
 * Matisse. The picked path returns in onActivityResult and is uploaded through
 * UploadPicturesModel; on success the returned url is kept in imgPath and the local file is shown
 * as a preview. commit sends the id, the text and imgPath through TaskStateModel; success posts a
 * RefreshTaskStatusEvent and closes the screen, while failures from either model only show a
 * toast.
 */
package com.norravex.wld.ui.activity.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norravex.wld.R;
import com.norravex.wld.base.BaseToolbarActivity;
import com.norravex.wld.event.RefreshTaskStatusEvent;
import com.norravex.wld.mvp.model.TaskStateModel;
import com.norravex.wld.mvp.model.UploadPicturesModel;
import com.norravex.wld.mvp.view.ITaskStateView;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.utils.Glide4Engine;
import com.norravex.wld.utils.GlideOpitonsUtils;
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
 * 完成说明填写和材料提交
 */

public class SubmitAccessoryActivity extends BaseToolbarActivity implements IUploadPicturesView, ITaskStateView {

    /**
     * Taken from the intent extra "id" and sent unchanged with the submission.
     */
    private String id;
    /**
     * Links the Matisse picker result to the check in onActivityResult.
     */
    private static int UPIMAGE_CODE = 1001;
    @BindView(R.id.edit_explain)
    EditText editExplain;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.btn_change)
    Button btnChange;

    @Override
    protected int getContentResId() {
        return R.layout.activity_submit_accessory;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("提交完成说明");
    }

    @Override
    public void initModel() {

    }

    @OnClick({R.id.img, R.id.img_delete, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                uploadFiles();
                break;
            case R.id.img_delete:
                img.setImageResource(R.mipmap.icon_upload);
                imgDelete.setVisibility(View.GONE);
                // Clearing imgPath makes the next commit go out without a picture; the placeholder
                // icon and the hidden delete button restore the empty look.
                imgPath = null;
                break;
            case R.id.btn_change:
                commit();
                break;
        }
    }

    private void commit() {
        // Only a zero-length field is refused; text made only of spaces passes this check.
        if (editExplain.getText().length() == 0) {
            ToastUtils.shortToast("请填写完成说明");
            return;
        }
        // imgPath is the url from the last successful upload, or null if none is in place.
        new TaskStateModel().setTaskState(this, id, editExplain.getText().toString(), imgPath, this);
    }

    private void uploadFiles() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the pair, and it is true only when both permissions
        // are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The picker allows one file and also offers the camera, whose photos are
                    // shared through the given FileProvider authority; the pick returns under
                    // UPIMAGE_CODE.
                    Matisse.from(SubmitAccessoryActivity.this)
                            .choose(MimeType.ofAll(), false)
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
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPIMAGE_CODE) {
                // With maxSelectable(1) the list holds at most one path; the whole list goes to
                // the upload, and its first entry is kept for the preview.
                if (Matisse.obtainPathResult(data).size() > 0) {
                    upLoadImg(Matisse.obtainPathResult(data));
                    filePath = Matisse.obtainPathResult(data).get(0);
                }
            }
        }
    }

    /**
     * Local path of the picked file, used only to draw the preview.
     */
    private String filePath;
    /**
     * Server url of the uploaded picture, or null; commit submits this value.
     */
    private String imgPath;

    private void upLoadImg(List<String> list) {
        new UploadPicturesModel().toUploadPictures(this, list, this);
    }

    @Override
    public void succesUpload(String url) {
        // The preview loads from the local file, not from the returned url.
        this.imgPath = url;
        //用Glide加载图片
        Glide.with(this)
                .asBitmap()
                .load(new File(filePath))
                .apply(GlideOpitonsUtils.setStatus())
                .into(img);
        imgDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void faildeUpload(String errorMsg) {
        ToastUtils.shortToast(errorMsg);
    }

    @Override
    public void succesTaskState() {
        // Screens subscribed on EventBus can refresh the task status before this one closes.
        EventBus.getDefault().post(new RefreshTaskStatusEvent());
        finish();
    }

    @Override
    public void failedTaskState(String errorMsg) {
        ToastUtils.shortToast(errorMsg);
    }
}
