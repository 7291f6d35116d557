/*
 * Declares the profile screen. getUserInfo fills loadUserInfo. Changing the avatar takes two
 * steps: uploadImage sends the picked file, and upDateHead saves a head-image value. The saved
 * result goes to loadUpDateHeadResult.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.bean.UserInfoBean;

import java.io.File;

import rx.Observable;

/**
 * The profile screen: user info, and the avatar change (upload, then save the returned path).
 */
public interface UserInfoContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();

        public abstract void upDateHead(String headImg);

        /**
         * Takes a path string while the model takes a File, so the presenter builds the File from
         * this path.
         */
        public abstract void uploadImage(String imgPath);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getUserInfo();

        public abstract Observable<CommonBean> updateHead(String headImg);

        /**
         * Unlike the other two calls, this returns a typed result instead of a CommonBean.
         */
        public abstract Observable<UploadHeadImgResult> uploadImage(File file);
    }

    interface View extends BaseView {
        void loadUserInfo(UserInfoBean bean);

        void loadUpDateHeadResult(CommonBean bean);
    }
}
