/*
 * Wires the password-reset screen by looking up three text inputs, a visibility checkbox and four
 * clickable views in the source layout and storing them on ForgotPasswordActivity. Every click
 * funnels into its single OnClick(View) method, which has to tell the views apart by the View it
 * receives. unbind clears the fields, detaches each listener and drops the views it holds, so the
 * activity must not use those fields afterwards.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
	/**
	 * The constructor sets this and unbind nulls it; a null value marks the binding as already
	 * released.
	 */
	private ForgotPasswordActivity target;

	/**
	 * Each click view is kept so unbind can remove its listener; rlTitleBackView has no activity
	 * field, so this is its only reference.
	 */
	private View btnLoginView;
	private View btnGetCodeView;
	private View tvVoiceVerificationView;
	private View rlTitleBackView;

	@UiThread
	public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
		this.target = target;

		target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
		View view;
		// A view that is both a field and a click target is looked up once, and castView then
		// checks that it is a Button before storing it.
		view = Utils.findRequiredView(source, R.id.btn_confirm_login, "field 'btnLogin' and method 'OnClick'");
		target.btnLogin = Utils.castView(view, R.id.btn_confirm_login, "field 'btnLogin'", Button.class);
		btnLoginView = view;
		// DebouncingOnClickListener drops repeat clicks that land before its posted re-enable
		// runs, so a quick double tap on confirm calls OnClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'OnClick'");
		target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
		btnGetCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.tv_voice_verification, "field 'tvVoiceVerification' and method 'OnClick'");
		target.tvVoiceVerification = Utils.castView(view, R.id.tv_voice_verification, "field 'tvVoiceVerification'", TextView.class);
		tvVoiceVerificationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'OnClick'");
		rlTitleBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.OnClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ForgotPasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhoneNum = null;
		target.etCode = null;
		target.etPassword = null;
		target.btnLogin = null;
		target.btnGetCode = null;
		target.cbVisibility = null;
		target.tvVoiceVerification = null;

		// Listeners are removed before the view references are dropped, because the anonymous
		// listeners capture target and would otherwise keep the activity reachable from the views.
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;
		btnGetCodeView.setOnClickListener(null);
		btnGetCodeView = null;
		tvVoiceVerificationView.setOnClickListener(null);
		tvVoiceVerificationView = null;
		rlTitleBackView.setOnClickListener(null);
		rlTitleBackView = null;
	}
}
