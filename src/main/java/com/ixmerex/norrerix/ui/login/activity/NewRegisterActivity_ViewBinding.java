/*
 * Binds NewRegisterActivity's annotated fields to views in a layout and wires its four clickable
 * views to the activity's onClick through debouncing listeners. The constructor looks up each
 * required view by id, checks its type and assigns it to the target. For clickable views it also
 * stores the view so that unbind can later detach the listener. unbind clears every field on the
 * target and every stored listener, and it can succeed only once.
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

public class NewRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private NewRegisterActivity target;

  /**
   * Holds the get-code view so unbind can remove its click listener; the next three fields do the
   * same for the protocol, register and voice views.
   */
  private View view2131231384;

  private View view2131231420;

  private View view2131231192;

  private View view2131231448;

  @UiThread
  public NewRegisterActivity_ViewBinding(NewRegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterActivity_ViewBinding(final NewRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131231384 = view;
    // The debouncing listener drops rapid repeated taps and forwards the rest to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.cbSeeImg = Utils.findRequiredViewAsType(source, R.id.cb_see_img, "field 'cbSeeImg'", CheckBox.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onClick'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onClick'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etSetPassword = null;
    target.cbSeeImg = null;
    target.etInvitationCode = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.registerButton = null;
    target.tvVoiceCode = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and with them
    // the activity reference.
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
  }
}
