/*
 * Connects LoginActivity's right-hand title text and back area to its onClick(View) handler,
 * storing only the title text as a field; unbind detaches both listeners and clears that field.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class LoginActivity_ViewBinding implements Unbinder {
	private LoginActivity target;

	private View tvTitleRightView;
	private View rlTitleBackView;

	@UiThread
	public LoginActivity_ViewBinding(LoginActivity target) {
		// With the decor view as the search root, both ids may sit anywhere in the window,
		// including a shared title bar.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginActivity_ViewBinding(final LoginActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
		target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
		tvTitleRightView = view;
		// The anonymous listener captures the final target, which is why unbind must detach it
		// rather than only null this.target.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
		rlTitleBackView = view;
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
		LoginActivity target = this.target;
		// A second unbind throws here instead of failing quietly.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitleRight = null;

		tvTitleRightView.setOnClickListener(null);
		tvTitleRightView = null;
		rlTitleBackView.setOnClickListener(null);
		rlTitleBackView = null;
	}
}
