/*
 * Uploads local image files as one multipart request and reports the outcome to an upload view.
 * The method builds one part per path, with a media type guessed from the file name, then sends
 * them through the file API. RxUtils moves the work off the main thread and ties it to the
 * activity. Transport errors come back through ErrorSubscribe as text, while onNext sorts server
 * replies into success or failure.
 */
package com.norravex.wld.mvp.model;

import com.norravex.wld.base.BaseActivity;
import com.norravex.wld.beans.response.BaseResponse;
import com.norravex.wld.mvp.view.IUploadPicturesView;
import com.norravex.wld.net.ErrorSubscribe;
import com.norravex.wld.net.RetrofitHelper;
import com.norravex.wld.utils.RxUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPicturesModel {
    /**
     * Sends every local file as a part named "file". The callers pick one file at a time, so the
     * first address the server returns is the one handed to succesUpload. RxUtils shows the
     * progress while the upload runs.
     */
    public void toUploadPictures(BaseActivity activity, List<String> localPaths, final IUploadPicturesView view){
        // An empty path list still produces a request, just with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : localPaths) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse(contentType(file.getName())), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        RetrofitHelper.getFileApi()
                .uploadImage("image", parts)
                .compose(RxUtils.<BaseResponse<List<String>>>applySchedulers(activity, view))
                .subscribe(new ErrorSubscribe<BaseResponse<List<String>>>() {
                    @Override
                    public void getErrorMessge(String msg) {
                        view.faildeUpload(msg);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        // Success needs a true status and at least one address; a true status with
                        // null or empty data falls to the fixed failure message below.
                        if (response.isStatus()&&response.getData()!=null&&response.getData().size()>0){
                            view.succesUpload(response.getData().get(0));
                        }else if (!response.isStatus()){
                            view.faildeUpload(response.getMessage());
                        }else{
                            view.faildeUpload("上传失败");
                        }
                    }
                });
    }

    private String contentType(String name) {
        // The lookup returns null for unknown extensions, which then fall back to the generic
        // binary type; a name ending in .jpg gives image/jpeg.
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }
}
