/*
 * Hosts the login and registration forms in one container and switches between them from the title
 * bar. initView builds both fragments once and shows the login form; the right-hand register text
 * swaps in the registration form and hides itself. isShowRegister records which form is showing,
 * so the title-bar back button returns from registration to login instead of closing the screen.
 */
package norrerix.ixmerex.com.norrerix.ui.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginContract;
import norrerix.ixmerex.com.norrerix.ui.login.fragment.LoginFragment;
import norrerix.ixmerex.com.norrerix.ui.login.fragment.RegisterFragment;
import norrerix.ixmerex.com.norrerix.ui.login.model.LoginModel;
import norrerix.ixmerex.com.norrerix.ui.login.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Both fragments are created once in initView, so every switch reuses the same instance rather
     * than building a new one.
     */
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    //是否显示注册Fragment
    private boolean isShowRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        setBack();
        setRightText(getString(R.string.register));

        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of it being dropped if the activity is later restored.
        fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                // From the registration form, back returns to login; from the login form it closes
                // the activity.
                if (isShowRegister) {
                    showFragment(0);
                } else {
                    finish();
                }
                break;

            case R.id.tv_title_right:
                //注册
                showFragment(1);
                break;

            default:
                break;
        }
    }

    private void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Any position other than 0 shows the registration form; the register link is visible only
        // while the login form is shown.
        if (position == 0) {
            fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
            tvTitleRight.setVisibility(View.VISIBLE);
            isShowRegister = false;
        } else {
            fragmentTransaction.replace(R.id.fl_login_content, registerFragment, registerFragment.getClass().getName());
            isShowRegister = true;
            tvTitleRight.setVisibility(View.GONE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

}
