/*
 * Registration screen that inflates fragment_register and forwards the user's input to
 * RegisterPresenter. The presenter reports back through the RegisterContract.View callbacks below.
 * Both code buttons ask the presenter to check the phone number, with a flag that marks the voice
 * request. When the presenter reports that a code was sent, a countdown starts on the matching
 * control. Confirm checks consent and then calls register. A successful register or code login
 * finishes the host activity.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

/**
 * 用于 注册。
 */

public class RegisterFragment extends BaseFragment<RegisterModel, RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.v_line)
    View vLine;

    private boolean isLogin;

    /**
     * Created on the first successful send and reused, so later sends call start on the same
     * instance rather than building another.
     */
    private MyCountDownUtil countDownUtil;
    private MyCountDownUtil voiceCountDownUtil;


    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_invitation_num)
    EditText etInviteNum;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_confirm_login)
    Button btnLogin;
    @BindView(R.id.cb_consent)
    CheckBox cbConsent;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;
    @BindView(R.id.tv_voice_verification)
    TextView tvVoiceVerification;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and its container adds it.
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void initView() {
        // Colours only the trailing words of the prompt. The same markup becomes the voice
        // countdown's text.
        tvVoiceVerification.setText(Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
        isLogin = true;
        // Consent starts checked, so loginOrRegister goes ahead unless the user unchecks the box.
        cbConsent.setChecked(true);
        // Attaches the model and this view so the presenter calls made in onClick can reach the
        // network layer and report back here.
        presenter.attachView(model, this);
        // Prefills the phone field with the number stored under keyUserPhone in the fileVisitor
        // preferences.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The text class is OR-ed with the variation because a variation without a
                    // class does not give a text input type.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Puts the cursor back at the end of the typed password after the input type
                // changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    /**
     * One handler serves four ids, the three buttons and the agreement link, and each case reads
     * the current field text when the click happens.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_confirm_login, R.id.tv_voice_verification, R.id.tv_user_agreement})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                String phone = etPhoneNum.getText().toString();

                // The flag is false here and true in the voice case. It is the only difference
                // between the two code requests sent from this screen.
                presenter.isExistsAccount(phone, false);

                break;

            case R.id.tv_voice_verification:
                String phone1 = etPhoneNum.getText().toString();
                presenter.isExistsAccount(phone1, true);

                break;

            case R.id.btn_confirm_login://确认登陆

                loginOrRegister();

                break;

            case R.id.tv_user_agreement://用户协议

                Intent intent2 = new Intent(activity, H5Activity.class);
                // Opens the user agreement in H5Activity, passing the page address built by
                // BaseConstant.getUrl as the h5_url extra.
                intent2.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_reg"));
                startActivity(intent2);
                break;
        }
    }

    /**
     * 登陆或者注册
     */
    private void loginOrRegister() {
        // With consent unchecked the user only sees a toast and no request is sent.
        if (!cbConsent.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
            return;
        }
        String code = etCode.getText().toString();
        String phone = etPhoneNum.getText().toString();
        String inviteNum = etInviteNum.getText().toString();
        // The invitation code is optional and is passed through EmptyUtil.checkString before it is
        // sent.
        String checkString = EmptyUtil.checkString(inviteNum);
        String password = etPassword.getText().toString();
        //注册
        presenter.register(phone, password, code, checkString);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void isExistsAccount(CommonBean commonBean) {
        if (commonBean != null) {
            commonBean.isSucceed();
        }
    }

    @Override
    public void loadSendCodeResult() {
        // Built with the get-code button, two background drawables and the get_code label.
        if (countDownUtil == null)
            countDownUtil = new MyCountDownUtil(btnGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        // Uses transparent for both colours so the text link's background stays unchanged, and
        // restores the same coloured prompt.
        if (voiceCountDownUtil == null)
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification, R.color.transparent, R.color.transparent, Html.fromHtml("收不到验证码？使用<font color=\"#FF4200\">语音验证</font>"));
        voiceCountDownUtil.start();
    }

    @Override
    public void loadRegisterResult() {
        // A successful registration closes the host activity.
        activity.finish();
    }

    @Override
    public void loadCodeLoginResult() {
        // A successful code login also closes the host activity.
        activity.finish();
    }


}
