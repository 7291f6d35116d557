/*
 * Loads the user's profile and changes the avatar through the contract's model, and reports
 * results to the view. getUserInfo shows a loading indicator, turns a successful CommonBean into a
 * UserInfoBean for the view, and hides the indicator in onFinish. Changing the avatar takes two
 * requests in order: uploadImage compresses and uploads the picked image, and on success passes
 * the returned path to upDateHead, which saves it as the avatar. The indicator shown by
 * uploadImage stays up across both requests and is hidden by upDateHead's onFinish, or by the
 * upload's own failure and empty-path branches.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import android.text.TextUtils;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UploadHeadImgResult;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;
import com.ixmerex.norrerix.util.BitmapUtils;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.io.File;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void getUserInfo() {
        view.showLoading(null);
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                // A null, unsuccessful or unparsable response leaves the view unchanged; the
                // indicator is still hidden in onFinish.
                if(data == null || !data.isSucceed()) return;
                UserInfoBean userInfoBean = data.getResultBean(UserInfoBean.class);
                if(userInfoBean == null) {
                    return;
                }
                view.loadUserInfo(userInfoBean);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }
    /**
     * 上传头像
     * @param headImgPath
     */
    @Override
    public void upDateHead(String headImgPath) {
        addSubscription(model.updateHead(headImgPath), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                if(data == null || !data.isSucceed()) {
                    // The response object itself, which may be null here, is handed to
                    // ResultMsgUtil to show its message.
                    ResultMsgUtil.showMsg(data);
                    return;
                }
                view.loadUpDateHeadResult(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // This also hides the indicator that uploadImage showed, because the upload
                // callback's onFinish does nothing.
                view.dismissLoading();
            }
        });
    }

    /**
     * 选择图片并修改头像，压缩图片后上传
     * @param imgPath
     */
    @Override
    public void uploadImage(String imgPath) {
        view.showLoading(null);
        // The compressed file, not the original path, is what gets uploaded.
        File file = BitmapUtils.compressImage(imgPath, 204799);
        addSubscription(model.uploadImage(file), new ApiCallback<UploadHeadImgResult>() {
            @Override
            public void onSuccess(UploadHeadImgResult data) {
                // The flow ends here without reaching upDateHead, so the indicator has to be
                // hidden by hand.
                if(data == null || !data.isSucceed() || TextUtils.isEmpty(data.getPath())) {
                    view.dismissLoading();
                    return;
                }
                // This starts the second request; the indicator stays visible until that request's
                // onFinish.
                upDateHead(data.getPath());
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
