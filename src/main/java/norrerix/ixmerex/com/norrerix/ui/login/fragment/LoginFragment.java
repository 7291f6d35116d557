/*
 * Password login form: it prefills the phone field from stored preferences, lets the user toggle
 * password visibility and passes the entered phone and password to the presenter on confirm. The
 * presenter reports back through showLoading, dismissLoading and loadLoginResult, the last of
 * which closes the host activity.
 */
package norrerix.ixmerex.com.norrerix.ui.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginFragmentContract;
import norrerix.ixmerex.com.norrerix.ui.login.model.LoginFragmentModel;
import norrerix.ixmerex.com.norrerix.ui.login.presenter.LoginFragmentPresenter;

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
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        return view;
    }

    @Override
    public void initView() {
        // The presenter is attached here, before any click can reach login(), which calls it.
        presenter.attachView(model, this);

        // Reads the phone number from the same preference file and key that RegisterFragment uses,
        // run through EmptyUtil.checkString before display.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));

        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type is changed.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @Override
    @OnClick({R.id.btn_confirm_login, R.id.tv_forgot_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_login:
                login();
                break;

            default:
                break;
        }
    }

    private void login() {
        // The raw field text, untrimmed and unchecked, goes straight to the presenter.
        String phoneNum = etPhoneNum.getText().toString();
        String password = etPassword.getText().toString();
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
        // Finishing the host activity closes the whole login screen, not just this fragment.
        getActivity().finish();
    }
}
