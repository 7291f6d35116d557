/*
 * Registration form that can also act as a code-based login form, switching between the two
 * according to the result passed to isExistsAccount. It prefills the phone from stored
 * preferences, asks the presenter to send a verification code and, once the presenter reports the
 * send, starts a countdown on the get-code button. Login mode hides the password row and divider;
 * register mode shows them. Confirming requires the consent box and sends phone, password, code
 * and invitation number to the presenter; the register and code-login callbacks both close the
 * host activity.
 */
package norrerix.ixmerex.com.norrerix.ui.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MyCountDownUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.ui.login.contract.RegisterContract;
import norrerix.ixmerex.com.norrerix.ui.login.model.RegisterModel;
import norrerix.ixmerex.com.norrerix.ui.login.presenter.RegisterPresenter;

public class RegisterFragment extends BaseFragment<RegisterModel, RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_invitation_num)
    EditText etInviteNum;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;

    @BindView(R.id.cb_consent)
    CheckBox cbConsent;

    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    @BindView(R.id.btn_confirm_login)
    Button btnLogin;

    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;

    /**
     * True while the form is in login mode; it starts true in initView and is changed only by
     * isExistsAccount.
     */
    private boolean isLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        return view;
    }

    @Override
    public void initView() {
        isLogin = true;
        // The consent box starts checked, so confirming goes through unless the user clears it.
        cbConsent.setChecked(true);
        presenter.attachView(model, this);
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 11) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Keeps the cursor at the end of the password after switching between hidden and
                // visible input.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @Override
    @OnClick({R.id.btn_get_code, R.id.btn_confirm_login, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The raw phone text is sent as is; the countdown starts only when the presenter
                // calls loadSendCodeResult.
                String phone = etPhoneNum.getText().toString();
                presenter.sendCode(phone);
                break;

            case R.id.btn_confirm_login:
                loginOrRegister();
                break;

            default:
                break;
        }
    }

    private void loginOrRegister() {
        // With the consent box unchecked, a toast is shown and nothing is sent to the presenter.
        if (!cbConsent.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
        } else {
            String code = etCode.getText().toString();
            String phone = etPhoneNum.getText().toString();
            String inviteNum = etInviteNum.getText().toString();
            String password = etPassword.getText().toString();
            // The same register call is made in both login and register mode; the invitation
            // number is passed through EmptyUtil.checkString.
            presenter.register(phone, password, code, EmptyUtil.checkString(inviteNum));
        }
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
    public void isExistsAccount(CommonBean model) {
        // A null model or one that did not succeed puts the form in login mode, with the password
        // row and divider hidden and the button labelled as login; otherwise the password row
        // shows and the button reads as register.
        if (model != null && model.isSucceed()) {
            isLogin = false;
            rlPassword.setVisibility(View.VISIBLE);
            btnLogin.setText(R.string.confirm_register);
            vLine.setVisibility(View.VISIBLE);
        } else {
            isLogin = true;
            rlPassword.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            btnLogin.setText(R.string.confirm_login);
        }
    }

    @Override
    public void loadSendCodeResult() {
        // The countdown targets btnGetCode and switches it between the two given backgrounds;
        // getInstance is called again on every reported send.
        MyCountDownUtil countDownUtil = MyCountDownUtil.getInstance(btnGetCode, R.drawable.btn_yellow_frame_selector, R.drawable.bg_gray_shape);
        countDownUtil.start();
    }

    @Override
    public void loadRegisterResult() {
        // Both success callbacks end the host activity, closing the whole login screen rather than
        // just this fragment.
        activity.finish();
    }

    @Override
    public void loadCodeLoginResult() {
        activity.finish();
    }
}
