/*
 * Binds InputAddressActivity's five view fields to views found by id under a root view, and routes
 * clicks on the area view to clickEvent. unbind reverses both steps and may run only once. A
 * layout missing any of these ids makes the required lookups throw, naming the field involved.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class InputAddressActivity_ViewBinding implements Unbinder {
  private InputAddressActivity target;

  private View view2131230811;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.input_receiver, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'etPhone'", EditText.class);
    // choose_area is both the tvArea field and the click target, so it is found once, then cast.
    // It is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'tvArea' and method 'clickEvent'");
    target.tvArea = Utils.castView(view, R.id.choose_area, "field 'tvArea'", TextView.class);
    view2131230811 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.input_shipping_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.address_checkbox_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    // The first call nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
