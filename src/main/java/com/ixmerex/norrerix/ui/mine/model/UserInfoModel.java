/*
 * Handles user info, the head update and the image upload. The first two go through the shared
 * apiService, while uploadImage posts a file to a separate upload host and gets back an
 * UploadHeadImgResult rather than a CommonBean.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public class UserInfoModel extends UserInfoContract.Model {

    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }

    @Override
    public Observable<CommonBean> updateHead(String uuid) {
        return apiService.updateHead("rest_user_updateHead", uuid);
    }

    @Override
    public Observable<UploadHeadImgResult> uploadImage(File file) {
        // A new Retrofit is built on every call against the upload URL. Gson parses the reply, and
        // the RxJava adapter returns an Observable that sends the request only when subscribed.
        // Retrofit requires this base URL to end in a slash, and "index.php" is resolved relative
        // to it.
        UploadService uploadService = new Retrofit.Builder()
                .baseUrl(BaseConstant.getUploadUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(UploadService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file", and the full path, not just the file name, is sent as
        // the filename. The file is read when the request body is written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getPath(), requestFile);
        return uploadService.uploadImageFile(part);
    }

    /**
     * Declares the single multipart POST that Retrofit implements for uploadImage.
     */
    interface UploadService {
        @Multipart
        @POST("index.php")
        Observable<UploadHeadImgResult> uploadImageFile(@Part MultipartBody.Part file);
    }
}
