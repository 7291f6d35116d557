/*
 * Lets the user change their password by entering the old one, a new one and a confirmation. The
 * confirm button sends all three raw strings to the presenter, which owns any checking. The
 * presenter's success callback shows a toast and closes the screen, and the loading callbacks show
 * and hide the base class's dialog.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.norrerix.ui.mine.model.ModificationPasswordModel;
import com.ixmerex.norrerix.ui.mine.presenter.ModificationPasswordPresenter;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;

public class ModificationPasswordActivity extends BaseActivity<ModificationPasswordModel, ModificationPasswordPresenter> implements ModificationPasswordContract.View {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;

    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @BindView(R.id.et_affirm_password)
    EditText etAffirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_password);
    }

    @Override
    public void initView() {
        // Attached first so the presenter can report to this view once the confirm button is
        // pressed.
        presenter.attachView(model, this);
        setBack();
        setTitle(getString(R.string.modification_password));
    }


    @OnClick({R.id.rl_title_back, R.id.btn_confirm_modification_password})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.btn_confirm_modification_password:
                // Nothing is trimmed or checked here; an empty or mismatched confirmation goes to
                // the presenter as typed.
                presenter.modificationPassword(etOldPassword.getText().toString(),
                        etNewPassword.getText().toString(),
                        etAffirm.getText().toString());
                break;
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The baselib KeyboardUtil; it takes all three password fields.
        KeyboardUtil.hideKeyboard(ev, etAffirm, etNewPassword, etOldPassword);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The bean is not read: reaching this callback alone means success, and the screen closes
     * without setting a result.
     */
    @Override
    public void loadModificationPassword(CommonBean bean) {
        ToastUtil.showCenterSingleMsg(R.string.password_modification_succeed);
        finish();
    }
}
