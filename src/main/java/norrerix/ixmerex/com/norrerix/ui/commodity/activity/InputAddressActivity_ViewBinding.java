/*
 * Binds InputAddressActivity's five views from a view tree and wires the choose_area view to the
 * activity's clickEvent. The one-argument constructor searches the window's decor view. unbind
 * clears every field and removes the click listener, and it may run only once.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import norrerix.ixmerex.com.norrerix.R;

public class InputAddressActivity_ViewBinding implements Unbinder {
  private InputAddressActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View chooseAreaView;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.input_receiver, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'etPhone'", EditText.class);
    // The area view serves both a field and a click method, so it is looked up once and then cast,
    // reusing the same view for both.
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'tvArea' and method 'clickEvent'");
    target.tvArea = Utils.castView(view, R.id.choose_area, "field 'tvArea'", TextView.class);
    chooseAreaView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // opens a single province screen.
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
    // Calling unbind a second time throws because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Removes the listener so the view no longer holds the activity through the click handler.
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
  }
}
