/*
 * Password reset screen where the user enters a phone number, asks for an SMS or voice code, then
 * submits the code and a new password. Both code requests first go to the presenter's account
 * check, with a flag that selects voice. When the presenter reports a code sent, the matching
 * countdown starts on its view, and a successful update closes the screen. Both countdown helpers
 * are kept as fields, so repeated requests restart the same timer and onDestroy can cancel both.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.MyCountDownUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.norrerix.ui.login.model.ForgotPasswordModel;
import com.ixmerex.norrerix.ui.login.presenter.ForgotPasswordPresenter;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordModel, ForgotPasswordPresenter> implements ForgotPasswordContract.View {

	@BindView(R.id.et_phone_num)
	EditText etPhoneNum;

	@BindView(R.id.btn_get_code)
	Button btnGetCode;

	@BindView(R.id.et_code)
	EditText etCode;

	@BindView(R.id.cb_visibility)
	CheckBox cbVisibility;

	@BindView(R.id.et_password)
	EditText etPassword;

	@BindView(R.id.btn_confirm_login)
	Button btnLogin;

	@BindView(R.id.tv_voice_verification)
	TextView tvVoiceVerification;

	/**
	 * Created on the first loadSendCodeResult and reused after that; it stays null until then,
	 * which onDestroy checks.
	 */
	private MyCountDownUtil countDownUtil;
	/**
	 * Same lifecycle as countDownUtil, but it drives the voice verification text instead of the
	 * button.
	 */
	private MyCountDownUtil voiceCountDownUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
	}

	@Override
	protected void onDestroy() {
		// Timers are cancelled before super.onDestroy so they stop updating views of a finished
		// activity.
		if (countDownUtil != null) {
			countDownUtil.cancel();
		}
		if (voiceCountDownUtil != null) {
			voiceCountDownUtil.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void initView() {
		// Model and view are attached to the presenter before any click can reach it.
		presenter.attachView(model, this);

		setBack();
		setTitle(getString(R.string.forgot_password_title));

		// The prompt is HTML so that the voice verification part renders in an accent colour.
		tvVoiceVerification.setText(Html.fromHtml("收不到验证码？使用<font color=\"#FE3B65\">语音验证</font>"));
		cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// Both branches keep TYPE_CLASS_TEXT, so only the masking variation changes.
					etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// setInputType can reset the cursor, so this moves it back to the end of the typed
				// text.
				Editable text = etPassword.getText();
				etPassword.setSelection(text.length());
			}
		});
	}

	@OnClick({R.id.rl_title_back, R.id.btn_confirm_login, R.id.btn_get_code, R.id.tv_voice_verification})
	void OnClick(View view) {
		switch (view.getId()) {
			case R.id.rl_title_back://返回
				finish();
				break;
			case R.id.btn_get_code://获取验证码
				String phoneNum = etPhoneNum.getText().toString();
				// The raw text goes to the presenter; false selects the SMS path, and the voice
				// case below passes true.
				presenter.isExistsAccount(phoneNum, false);
				break;
			case R.id.btn_confirm_login:
				String code = etCode.getText().toString();
				String password = etPassword.getText().toString();
				// The fourth argument is passed as null here.
				presenter.updatePassword(etPhoneNum.getText().toString(), password, code, null);
				break;
			case R.id.tv_voice_verification:
				String phone = etPhoneNum.getText().toString();
				presenter.isExistsAccount(phone, true);
				break;
		}
	}

	@Override
	public void showLoading(String msg) {
		showLoadingDialog();
	}

	@Override
	public void dismissLoading() {
		dismissLoadingDialog();
	}

	@Override
	public void isExistsAccount(CommonBean data) {

	}

	@Override
	public void loadSendCodeResult() {
		if (countDownUtil == null) {
			// The countdown is given the button, the two background drawables and the get_code
			// label.
			countDownUtil = new MyCountDownUtil(btnGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
		}
		countDownUtil.start();
	}

	@Override
	public void loadSendVoiceCodeResult() {
		if (voiceCountDownUtil == null) {
			// Both background states are transparent, so the prompt keeps its link look; the text
			// given here uses a different accent colour than the one set in initView.
			voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification, R.color.transparent, R.color.transparent, Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
		}
		voiceCountDownUtil.start();
	}

	@Override
	public void loadUpdatePasswordResult() {
		// This is the only exit after a successful update, and no result is passed back.
		finish();
	}
}
