/*
 * Binds an AliH5Activity's title text, right-hand title icon and back area to views in a layout,
 * and sends back-area clicks to its clickEvent method. unbind undoes all of it. Construct the
 * binding after the activity's content view is set, and call unbind only once.
 */
package com.ixmerex.norrerix.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class AliH5Activity_ViewBinding implements Unbinder {
	private AliH5Activity target;

	private View rlTitleBackView;

	@UiThread
	public AliH5Activity_ViewBinding(AliH5Activity target) {
		// Searching the window's decor view covers the whole activity layout, including the title
		// bar.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AliH5Activity_ViewBinding(final AliH5Activity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
		View view;
		// The back area has no field on the activity, so its view is kept here only so that unbind
		// can detach the listener.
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
		AliH5Activity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivTitleRight = null;

		rlTitleBackView.setOnClickListener(null);
		rlTitleBackView = null;
	}
}
