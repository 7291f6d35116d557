/*
 * Binds the registration form in RegisterFragment by finding four text inputs, a divider view, a
 * password row, two checkboxes and four clickable views in the fragment's root view, with every
 * click going to onClick(View). Fields are assigned in the order shown, so a missing id raises
 * IllegalStateException after the earlier fields are already set. unbind nulls all eleven fragment
 * fields and detaches all four listeners.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class RegisterFragment_ViewBinding implements Unbinder {
	private RegisterFragment target;

	/**
	 * Only click targets are kept here; tvUserAgreementView has no matching fragment field, so
	 * without this reference unbind could not reach that view.
	 */
	private View btnLoginView;
	private View btnGetCodeView;
	private View tvVoiceVerificationView;
	private View tvUserAgreementView;

	@UiThread
	public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
		this.target = target;

		target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
		target.etInviteNum = Utils.findRequiredViewAsType(source, R.id.et_invitation_num, "field 'etInviteNum'", EditText.class);
		View view;
		// The description names both the field and the method, so the exception for a missing
		// confirm button reports both uses.
		view = Utils.findRequiredView(source, R.id.btn_confirm_login, "field 'btnLogin' and method 'onClick'");
		target.btnLogin = Utils.castView(view, R.id.btn_confirm_login, "field 'btnLogin'", Button.class);
		btnLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
		target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
		btnGetCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// vLine is bound as a plain View, so unlike the typed lookups around it no type check is
		// applied.
		target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
		target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
		target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
		target.cbConsent = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'cbConsent'", CheckBox.class);
		// tvVoiceVerification is cast to TextView, so a layout that uses another view type for
		// this id fails in castView, not at click time.
		view = Utils.findRequiredView(source, R.id.tv_voice_verification, "field 'tvVoiceVerification' and method 'onClick'");
		target.tvVoiceVerification = Utils.castView(view, R.id.tv_voice_verification, "field 'tvVoiceVerification'", TextView.class);
		tvVoiceVerificationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
		tvUserAgreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing this.target first makes a repeat call fail at the check above rather than null
		// the fields twice.
		this.target = null;

		target.etPhoneNum = null;
		target.etCode = null;
		target.etPassword = null;
		target.etInviteNum = null;
		target.btnLogin = null;
		target.btnGetCode = null;
		target.vLine = null;
		target.cbVisibility = null;
		target.rlPassword = null;
		target.cbConsent = null;
		target.tvVoiceVerification = null;

		// Each held view has its listener removed before the reference is dropped, because the
		// anonymous listeners capture target and would keep the fragment reachable from the views.
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;
		btnGetCodeView.setOnClickListener(null);
		btnGetCodeView = null;
		tvVoiceVerificationView.setOnClickListener(null);
		tvVoiceVerificationView = null;
		tvUserAgreementView.setOnClickListener(null);
		tvUserAgreementView = null;
	}
}
