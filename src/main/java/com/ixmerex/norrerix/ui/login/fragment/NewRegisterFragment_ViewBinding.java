/*
 * Binds the views of a registration layout into NewRegisterFragment's fields and sends clicks on
 * four of them to the fragment's single onClick. The constructor looks up each view by id under
 * source; ButterKnife's Utils throws if a required view is missing or has the wrong type. The four
 * clickable views are also kept in this class so unbind can later detach their listeners. unbind
 * may run only once: it clears target first, so a second call throws.
 */
package com.ixmerex.norrerix.ui.login.fragment;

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

public class NewRegisterFragment_ViewBinding implements Unbinder {
    private NewRegisterFragment target;

    /**
     * These hold the four clickable views so unbind can remove their listeners. They are set in
     * the constructor and nulled in unbind.
     */
    private View view7f0801d8;
    private View view7f080298;
    private View view7f0802bc;
    private View view7f0802d8;

    /**
     * Must run on the UI thread with source as the inflated root that contains every id below.
     */
    @UiThread
    public NewRegisterFragment_ViewBinding(final NewRegisterFragment target, View source) {
        this.target = target;

        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Clickable views are fetched as a plain View, then cast, because the same View object is
        // stored raw and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f080298 = view;
        // The debouncing listener ignores a click that arrives before the previous one is
        // re-enabled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the same target.onClick with the clicked view, and
                // the fragment tells them apart by id.
                target.onClick(p0);
            }
        });
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        target.cbSeeImg = Utils.findRequiredViewAsType(source, R.id.cb_see_img, "field 'cbSeeImg'", CheckBox.class);
        target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        view7f0802bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onClick'");
        target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
        view7f0801d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onClick'");
        target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
        view7f0802d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reads target into a local and nulls the field before any other work, so a repeated call hits
     * the guard instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewRegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references leaves the fragment holding no views from this layout after
        // unbinding.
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

        // The anonymous listeners capture target, so each one is removed before its view reference
        // is dropped.
        view7f080298.setOnClickListener(null);
        view7f080298 = null;
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f0801d8.setOnClickListener(null);
        view7f0801d8 = null;
        view7f0802d8.setOnClickListener(null);
        view7f0802d8 = null;
    }
}
