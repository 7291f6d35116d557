/*
 * Looks up the login form's phone, password and visibility-checkbox fields in a fragment's view,
 * and routes the confirm, forgot-password and register clicks to LoginFragment.onClick(View). The
 * three click views are held here rather than on the fragment, so that unbind can later remove
 * their listeners.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class LoginFragment_ViewBinding implements Unbinder {
	private LoginFragment target;

	private View btnLoginView;
	private View tvForgotPasswordView;
	private View tvRegisterView;

	@UiThread
	public LoginFragment_ViewBinding(final LoginFragment target, View source) {
		this.target = target;

		target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
		target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
		target.cbVisibility = Utils.findRequiredViewAsType(source, R.id.cb_visibility, "field 'cbVisibility'", CheckBox.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_confirm_login, "method 'onClick'");
		btnLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
		tvForgotPasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
		tvRegisterView = view;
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
		LoginFragment target = this.target;
		// Call unbind once; a repeat call throws because target has already been nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhoneNum = null;
		target.etPassword = null;
		target.cbVisibility = null;

		// All three listeners captured target, so removing them stops the views from holding on to
		// the fragment after unbind.
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;
		tvForgotPasswordView.setOnClickListener(null);
		tvForgotPasswordView = null;
		tvRegisterView.setOnClickListener(null);
		tvRegisterView = null;
	}
}
