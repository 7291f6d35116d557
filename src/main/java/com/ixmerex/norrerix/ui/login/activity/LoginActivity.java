/*
 * Hosts login and registration as two fragments in one container, swapping them with replace
 * transactions and tracking the current one in isShowRegister. Both fragments are created once in
 * initView and reused on every swap. The title-bar back button and the system back key follow the
 * same rule: from registration they return to login, and from login they close the activity. The
 * right title button opens registration and is hidden while registration is shown.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.login.contract.LoginContract;
import com.ixmerex.norrerix.ui.login.fragment.LoginFragment;
import com.ixmerex.norrerix.ui.login.fragment.NewRegisterFragment;
import com.ixmerex.norrerix.ui.login.model.LoginModel;
import com.ixmerex.norrerix.ui.login.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.View {

	@BindView(R.id.tv_title_right)
	TextView tvTitleRight;

	/**
	 * Kept as fields so that switching back reuses the same instances instead of building new
	 * ones.
	 */
	private LoginFragment loginFragment;
	private NewRegisterFragment registerFragment;
	/**
	 * This starts false because initView shows login, and only showFragment changes it.
	 */
	private boolean isShowRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override
	public void initView() {
		setBack();

		loginFragment = new LoginFragment();
		registerFragment = new NewRegisterFragment();
		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		// Login is placed in the container under its class name as tag; registration is not
		// attached until the right title button is tapped.
		beginTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
		// Allowing state loss lets the commit go through even after state has been saved, at the
		// cost of the change possibly being dropped on restore.
		beginTransaction.commitAllowingStateLoss();
	}

	/**
	 * Left empty, so this screen shows no loading state of its own.
	 */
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
				if (isShowRegister) {
					showFragment(0);
				} else {
					finish();
				}
				break;
			case R.id.tv_title_right:
				showFragment(1);
				break;
		}
	}

	/**
	 * 切换登录/注册页面
	 *
	 * @param i 0 为登录，其他为注册
	 */
	private void showFragment(int i) {
		// Each call replaces the container's fragment, so only one of the two is attached at a
		// time.
		FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
		if (i == 0) {
			beginTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
			tvTitleRight.setVisibility(View.VISIBLE);
			isShowRegister = false;
		} else {
			beginTransaction.replace(R.id.fl_login_content, registerFragment, registerFragment.getClass().getName());
			isShowRegister = true;
			// Because the right button is hidden while registering, showFragment(1) is only
			// reachable from the login page.
			tvTitleRight.setVisibility(View.GONE);
		}
		beginTransaction.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		if (isShowRegister) {
			showFragment(0);
		} else {
			super.onBackPressed();
		}
	}

}
