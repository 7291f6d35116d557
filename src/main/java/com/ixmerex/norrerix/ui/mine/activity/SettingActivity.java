/*
 * Shows the settings screen and reacts to its rows. It shows whether AlibcLogin currently reports
 * a login, and it opens that login when the authorization row is tapped. The update row asks the
 * presenter for version info, and another row opens the about screen. The presenter must be
 * attached in initView before any row can reach it. Its version answer returns through
 * loadUserInfo, which picks between an update dialog and a toast.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;
import com.ixmerex.norrerix.ui.mine.model.SettingModel;
import com.ixmerex.norrerix.ui.mine.presenter.SettingPresenter;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;

public class SettingActivity extends BaseActivity<SettingModel, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        // Attached first so that the update row's call to presenter.getVersionsInfo has a view and
        // model to report back to.
        presenter.attachView(model,this);
        setBack();
        setTitle(getString(R.string.setting));
        // The label reflects login state only as of screen start; login() refreshes it after a
        // login attempt succeeds.
        if (AlibcLogin.getInstance().isLogin()){
            tvAuthorization.setText(R.string.already_authorization);
        }else{
            tvAuthorization.setText(R.string.no_authorization);
        }
    }

    @OnClick({R.id.rl_title_back, R.id.rl_authorization,R.id.rl_update,R.id.rl_about_us})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_authorization:
                login();
                break;
            case R.id.rl_update:
                presenter.getVersionsInfo();
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this,AboutUsActivity.class));
                break;
        }
    }

    public void login() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // An existing login returns here, so tapping the row while authorized neither reopens
        // login nor changes the label.
        if (alibcLogin.isLogin()) {
            return;
        }
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // Login state is read again rather than taken from the callback argument;
                // onFailure is empty, so a failed login leaves the label as it was.
                if (alibcLogin.isLogin()){
                    tvAuthorization.setText(R.string.already_authorization);
                }else{
                    tvAuthorization.setText(R.string.no_authorization);
                }
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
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
    public void loadUserInfo(UpdateVersionBean result) {
        // Receives the answer to getVersionsInfo: a version number of 2 or more shows the update
        // dialog, while 1 or less shows the already-updated toast.
        if (result.getVersionMun()>Integer.parseInt("1")){
            new UpdateDialog(this,result).show();
        }else{
            ToastUtil.showCenterSingleMsg(R.string.already_update);
        }
    }
}
