/*
 * Binds an H5Activity's title text and back area to a layout and sends back-area clicks to
 * clickEvent; unbind reverses both and may be called only once.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class H5Activity_ViewBinding implements Unbinder {
	private H5Activity target;

	private View rlTitleBackView;

	@UiThread
	public H5Activity_ViewBinding(H5Activity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public H5Activity_ViewBinding(final H5Activity target, View source) {
		// If source lacks either id, Utils throws IllegalStateException naming the field or method
		// given in the quoted description.
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'clickEvent'");
		rlTitleBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		H5Activity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Because target is nulled before the fields are cleared, a second unbind hits the check
		// above and throws.
		this.target = null;

		target.tvTitle = null;

		rlTitleBackView.setOnClickListener(null);
		rlTitleBackView = null;
	}
}
