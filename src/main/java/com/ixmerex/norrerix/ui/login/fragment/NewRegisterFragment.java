/*
 * Fragment form of the registration screen, with the same layout, presenter contract and steps as
 * NewRegisterActivity. It collects a phone number, an SMS or voice code, a password and an
 * optional invitation code, and sends them through RegisterPresenter. Clicks are routed by view
 * id: the two code buttons ask the presenter to check the number, the agreement text opens a web
 * page, and registration needs the agreement box ticked. Presenter results start the countdown
 * helpers, show or hide loading, or finish the hosting activity on success.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MyCountDownUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;
import com.ixmerex.norrerix.ui.login.model.RegisterModel;
import com.ixmerex.norrerix.ui.login.presenter.RegisterPresenter;

public class NewRegisterFragment extends BaseFragment<RegisterModel, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.cb_see_img)
    CheckBox cbSeeImg;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;

    private boolean isLogin;
    /**
     * Built on the first text-code send result and kept, so later sends restart the same countdown
     * on tvGetCode.
     */
    private MyCountDownUtil countDownUtil;
    private MyCountDownUtil voiceCountDownUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the shared register layout without attaching it; the fragment manager places it
        // in the container.
        return inflater.inflate(R.layout.fragment_new_register_layout, container, false);
    }

    @Override
    public void initView() {
        // Attached first, because every click handler calls the presenter.
        presenter.attachView(model, this);
        // Voice hint and agreement link text, each with its action part colored through an HTML
        // font tag.
        tvVoiceCode.setText(Html.fromHtml("收不到验证码？使用<font color=\"#fe3b64\">语音验证</font>"));
        tvProtocol.setText(Html.fromHtml("我已阅读并同意<font color=\"#fe3b64\">《瓜子淘用户注册协议》</font>"));

        isLogin = true;
        // Starts ticked, so the register guard passes unless the user unticks it.
        cbProtocol.setChecked(true);

        // Prefills the phone field from the keyUserPhone entry of the fileVisitor preferences.
        String phoneNumber = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNumber.setText(EmptyUtil.checkString(phoneNumber));
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Checked before the listener is set, so this does not fire it; the password keeps the
        // layout's input type until the first toggle, after which checked means hidden.
        cbSeeImg.setChecked(true);
        cbSeeImg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                //未选中时显示密码
                etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //否则隐藏密码
                etSetPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Restores the cursor to the end of the password after the input type changes.
            etSetPassword.setSelection(etSetPassword.getText().length());
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_voice_code, R.id.tv_protocol, R.id.register_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phoneNumber = etPhoneNumber.getText().toString();
                // false marks the text-code request; the voice button sends the same phone text
                // with true.
                presenter.isExistsAccount(phoneNumber, false);
                break;
            case R.id.tv_voice_code:
                String phone = etPhoneNumber.getText().toString();
                presenter.isExistsAccount(phone, true);
                break;
            case R.id.tv_protocol:
                // Opens the registration agreement in H5Activity; the full address comes from
                // BaseConstant.getUrl and travels in the h5_url extra.
                Intent intent = new Intent(activity, H5Activity.class);
                intent.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_reg"));
                startActivity(intent);
                break;
            case R.id.register_button:
                loginOrRegister();
                break;
        }
    }

    private void loginOrRegister() {
        // Without agreement, a centered toast is shown and nothing is sent.
        if (!cbProtocol.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
            return;
        }

        String code = etCode.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        String invitationCode = etInvitationCode.getText().toString();
        String password = etSetPassword.getText().toString();
        // Only the invitation code passes through EmptyUtil.checkString; phone, password and code
        // go as typed, with no local checks.
        presenter.register(phone, password, code, EmptyUtil.checkString(invitationCode));
    }

    @Override
    public void isExistsAccount(CommonBean bean) {

    }

    @Override
    public void loadSendCodeResult() {
        // Created once on tvGetCode with its two drawables and the get-code label, then restarted
        // on each send result.
        if (countDownUtil == null) countDownUtil = new MyCountDownUtil(tvGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        // Voice countdown on tvVoiceCode with transparent backgrounds and the voice hint label,
        // created once and restarted on each voice send result.
        if (voiceCountDownUtil == null) voiceCountDownUtil = new MyCountDownUtil(tvVoiceCode, R.color.transparent, R.color.transparent, Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
        voiceCountDownUtil.start();
    }

    @Override
    public void loadRegisterResult() {
        // Success closes the host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void loadCodeLoginResult() {
        activity.finish();
    }

    @Override
    public void showLoading(@Nullable String msg) {
        // The message argument is ignored; the base loading dialog is shown as it is.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

}
