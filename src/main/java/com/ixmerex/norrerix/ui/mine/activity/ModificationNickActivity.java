/*
 * Lets the user edit their nickname and submit it through the presenter. The current nick arrives
 * in the "nick" extra and is preloaded into the field. Pressing the right title text rejects an
 * empty entry, closes the screen if nothing changed, and otherwise sends the new value. On success
 * the presenter calls loadModificationNick, which returns a result code to the caller.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;
import com.ixmerex.norrerix.ui.mine.model.ModificationModel;
import com.ixmerex.norrerix.ui.mine.presenter.ModificationNickPresenter;
import com.ixmerex.norrerix.common.CommonConstant;

public class ModificationNickActivity extends BaseActivity<ModificationModel, ModificationNickPresenter> implements ModificationNickContract.View {

    @BindView(R.id.et_nick)
    EditText etNick;

    String oldNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_nick);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        // Kept to compare against on submit, so an unchanged nick needs no request.
        oldNick = getIntent().getStringExtra("nick");
        etNick.setText(EmptyUtil.checkString(oldNick));
        // Places the cursor after the last character, e.g. at index 3 for "Tom", so typing
        // continues at the end.
        etNick.setSelection(etNick.getText().toString().length());
        setBack();
        setRightText(getString(R.string.finish));
    }

    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                String nick = etNick.getText().toString();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_nick_tips);
                    return;
                }

                // TextUtils.equals accepts nulls. Text is compared untrimmed, so "Tom " counts as
                // a change from "Tom" and is sent.
                if (TextUtils.equals(nick, oldNick)) {
                    finish();
                } else {
                    presenter.modificationNick(nick);
                }
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hands each touch to KeyboardUtil with the field before normal dispatch, so keyboard
        // handling sees taps even when a child view consumes them.
        KeyboardUtil.hideKeyboard(ev, etNick);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loadModificationNick(CommonBean bean) {
        // Result code MODIFICATION_NICK_SUCCEED tells the caller the nick changed. This only
        // happens after the presenter reports success.
        setResult(CommonConstant.MODIFICATION_NICK_SUCCEED);
        finish();
    }
}
