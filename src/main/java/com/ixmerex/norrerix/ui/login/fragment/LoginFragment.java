/*
 * Password login screen: it prefills the phone number from saved preferences, lets the user reveal
 * the password, and sends the phone and password to LoginFragmentPresenter. Clicks are routed by
 * id to login, to the forgot-password screen, or to NewRegisterActivity. When the presenter
 * reports success through loadLoginResult, the hosting activity is closed.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.norrerix.ui.login.activity.NewRegisterActivity;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;
import com.ixmerex.norrerix.ui.login.model.LoginFragmentModel;
import com.ixmerex.norrerix.ui.login.presenter.LoginFragmentPresenter;

public class LoginFragment extends BaseFragment<LoginFragmentModel, LoginFragmentPresenter> implements LoginFragmentContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void initView() {
        // Attached first, since login() calls the presenter directly.
        presenter.attachView(model, this);
        String phoneNumber = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phoneNumber));
        // On this screen a checked box shows the password, which is the opposite mapping from the
        // register screens.
        cbVisibility.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //如果选中，显示密码
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //否则隐藏密码
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Keeps the cursor at the end of the password after the input type changes.
            etPassword.setSelection(etPassword.getText().length());
        });
    }

    @OnClick({R.id.btn_confirm_login, R.id.tv_forgot_password, R.id.tv_register})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_login:
                login();
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
            case R.id.tv_register:
                Intent intent = new Intent(activity, NewRegisterActivity.class);
                // Started from the host activity, so this login screen stays underneath the
                // registration screen.
                activity.startActivity(intent);
                break;
        }
    }

    private void login() {
        String phoneNum = etPhoneNum.getText().toString();
        String password = etPassword.getText().toString();
        // Both fields are sent as typed, with no local checks, so empty values reach the presenter
        // unchanged.
        presenter.login(phoneNum, password);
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
    public void loadLoginResult() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
