/*
 * Shows and edits the user's profile: it fetches profile data through the presenter, edits the
 * nick in another screen, changes the avatar from camera or album, opens the password screen, and
 * logs out. The activity is its own click listener, so the profile rows and the avatar popup's
 * buttons all route through onClick. An avatar change runs as a chain of activity results: camera
 * or album, then cropping into a fixed cache file, then upload, whose reply triggers a fresh
 * profile fetch. The temporary photo path is saved with instance state so the camera result can
 * still find its file after recreation.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.SDCardUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.contract.UserInfoContract;
import com.ixmerex.norrerix.ui.mine.model.UserInfoModel;
import com.ixmerex.norrerix.ui.mine.presenter.UserInfoPresenter;
import com.ixmerex.norrerix.util.CameraUtil;
import com.ixmerex.norrerix.util.ImageUtil;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.ProviderUtil;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.common.CommonConstant;

import java.io.File;

/**
 * 个人资料页面
 */
public class UserInfoActivity extends BaseActivity<UserInfoModel, UserInfoPresenter> implements UserInfoContract.View,
        View.OnClickListener {
    @BindView(R.id.tv_current_user)
    TextView tvAccount;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    /**
     * Request code matched in onRequestPermissionsResult to tell the camera permission request
     * apart from others.
     */
    private int REQUEST_TAKE_PHOTO_PERMISSION = 100;
    private CommonDialog commonDialog;
    private PopupWindow mPopWindow;
    /**
     * Path of the camera's output file, later replaced by the cropped file's path before upload;
     * null until the camera or crop is used.
     */
    private String mTempPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path if the activity was recreated while the camera screen was
        // in front, since the camera result branch builds its URI from it.
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString("mTempPhotoPath");
        }
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTempPhotoPath", mTempPhotoPath);
    }

    @Override
    public void initView() {
        // Presenter is attached before getUserInfo, whose data comes back through loadUserInfo.
        presenter.attachView(model, this);
        setTitle(getString(R.string.personal_information));
        setBack();
        presenter.getUserInfo();
    }

    /**
     * The three popup ids are not bound here; showPop sets this activity as their listener, so
     * they reach the same switch.
     */
    @OnClick({R.id.rl_head, R.id.rl_nick, R.id.rl_modification_password, R.id.btn_exit_user, R.id.rl_title_back})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_head:
                showPop();
                break;
            case R.id.rl_nick:
                intent = new Intent(activity, ModificationNickActivity.class);
                // Current nick is passed so the editor can start from it; the result comes back
                // with TO_NICK_ACTIVITY to onActivityResult.
                intent.putExtra("nick", tvNick.getText());
                startActivityForResult(intent, AppConstant.TO_NICK_ACTIVITY);
                break;
            case R.id.rl_modification_password:
                intent = new Intent(activity, ModificationPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_exit_user:
                showExitDialog();
                break;
            case R.id.rl_title_back:
                finish();
                break;

            case R.id.pop_headimg_tv_album:
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                // type为文件数据类型
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 8 routes the picked image to the album branch of onActivityResult.
                startActivityForResult(intent1, 8);
                dismissPop();
                break;
            case R.id.pop_headimg_tv_camera:
                // The camera opens at once only if both permissions are already granted; otherwise
                // it waits for the permission result.
                getCameraPermission();
                dismissPop();
                break;
            case R.id.pop_headimg_tv_cancel:
                dismissPop();
                break;
        }
    }

    /**
     * 退出登录弹窗
     */
    private void showExitDialog() {
        // The dialog is built once and reused on later taps, keeping the same listener.
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(activity, getString(R.string.exit_user_tips), null);
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    // Right button confirms the exit; left button only closes the dialog.
                    commonDialog.dismiss();
                    logout();
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    private void logout() {
        // Local login is cleared first; the AlibcLogin session is then logged out only if active,
        // and its callback results are ignored, so the screen change below does not wait for them.
        LoginUtil.logout();
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i) {
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes activities stacked above an existing MainActivity, and finishing this
        // one keeps the profile screen from staying behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadUserInfo(UserInfoBean result) {
        // Called after each getUserInfo, so the initial load, a changed nick and an uploaded
        // avatar all refresh every field here.
        ImageLoader.load(ivHead, EmptyUtil.checkString(result.getHeadImg()), ImageLoader.circleConfig);
        tvNick.setText(EmptyUtil.checkString(result.getNick(), getString(R.string.click_nick_tips)));
        tvAccount.setText(EmptyUtil.checkString(result.getAccount()));
        tvLevel.setText(EmptyUtil.checkString(result.getUserLevel()));
    }

    @Override
    public void loadUpDateHeadResult(CommonBean result) {
        // The result content is not read; any reply triggers a full refetch so the new avatar
        // appears.
        presenter.getUserInfo();
    }

    private void showPop() {
        // Closing any open popup first keeps only one on screen.
        dismissPop();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_headimg, null);
        view.findViewById(R.id.pop_headimg_tv_camera).setOnClickListener(this);
        view.findViewById(R.id.pop_headimg_tv_album).setOnClickListener(this);
        view.findViewById(R.id.pop_headimg_tv_cancel).setOnClickListener(this);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWindow.setOutsideTouchable(true);
        // Dims the window to half opacity while the popup is up; the dismiss listener restores
        // full opacity and clears the field so dismissPop does not act on a closed popup.
        backgroundAlpha(this, 0.5f);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1);
                mPopWindow = null;
            }
        });
        // tvLevel only supplies the window to attach to; the popup is placed at the bottom of the
        // screen.
        mPopWindow.showAtLocation(tvLevel, Gravity.BOTTOM, 0, 0);
    }

    private void dismissPop() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    private void getCameraPermission() {
        // Both write storage and camera must be granted; if either is missing, both are requested
        // together under REQUEST_TAKE_PHOTO_PERMISSION.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_TAKE_PHOTO_PERMISSION);
        }
    }

    public void toCamera() {
        // The path is fixed, so each new photo writes to the same temporary file; request code 16
        // routes the result to the camera branch.
        mTempPhotoPath = SDCardUtil.getSDCardPath() + "ImageDir" +
                "/yitoubei_camera_temp.png";
        CameraUtil.takePhoto(this, mTempPhotoPath, 16);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop output goes to one fixed cache file; with a cache path of /c this is
        // /c/yitoubei_headimagecrop.png, used both as the crop target and as the file uploaded
        // after cropping.
        String sourceFile = ImageUtil.getCachePath(this)
                + "/yitoubei_headimagecrop.png";
        // Request codes here must match the ones used to start each screen: TO_NICK_ACTIVITY is
        // the nick editor, whose result code MODIFICATION_NICK_SUCCEED means the nick changed; 16
        // is the camera; 8 is the album; 32 is handled as the return from cropping.
        if (requestCode == AppConstant.TO_NICK_ACTIVITY && resultCode == CommonConstant.MODIFICATION_NICK_SUCCEED) {// 昵称修改后刷新
            // Any other combination, including a cancelled camera, album, crop or nick screen,
            // matches no branch and nothing happens.
            presenter.getUserInfo();
        } else if (requestCode == 16 && resultCode == RESULT_OK) {// 拍照完毕进行裁剪
            // The camera file is wrapped in a FileProvider content URI, built from mTempPhotoPath,
            // which onCreate restores after recreation.
            Uri imageUri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), new File(mTempPhotoPath));
            ImageUtil.crop(this, imageUri, sourceFile);
        } else if (requestCode == 8 && resultCode == RESULT_OK) {
            // 获取从相册选择的url进行裁剪
            Uri selectedImage = data.getData();//获取系统返回的照片的Uri
            ImageUtil.crop(this, selectedImage, sourceFile);
        } else if (requestCode == 32 && resultCode == RESULT_OK) {
            //从裁剪界面返回
            Uri sourceUri = Uri.fromFile(new File(sourceFile));  //获取剪切的照片的Uri
            // mTempPhotoPath now points at the cropped file rather than the camera photo, so the
            // upload sends the cropped image.
            mTempPhotoPath = sourceUri.getPath();
            if (mTempPhotoPath == null) mTempPhotoPath = ImageUtil.getCachePath(this) + "/yitoubei_headimagecrop.png";
            LogUtil.i("getView", sourceUri.toString());
            presenter.uploadImage(mTempPhotoPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_TAKE_PHOTO_PERMISSION) {
            // grantResults follows the order of the request array, so index 0 is storage and index
            // 1 is camera; both must be granted, and an array shorter than two counts as denied.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                Toast.makeText(this, "CAMERA PERMISSION DENIED",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Changes the alpha in the whole window's attributes, used to dim and then restore the screen
     * around the popup.
     */
    private void backgroundAlpha(android.app.Activity context, float alpha) {
        android.view.WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }
}
