/*
 * Base screen class that, after the parent setup, hands the model the shared API service and joins
 * the default event bus. It also offers helpers that fill in and reveal views of a title bar,
 * which the screen's layout must contain.
 */
package com.ixmerex.norrerix.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.base.AppBaseActivity;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity<T extends BaseModel, E extends BasePresenter> extends AppBaseActivity<T, E> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model may be absent, so the service is attached only when one exists.
        if (model != null)
            model.setService(ApiServiceFactory.getApiServiceInstance());

        // EventBus throws on a second register of the same object, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each title helper looks up its view by id; if the layout lacks that view, the lookup is null
     * and the call fails.
     */
    public void setTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * Returns the now visible back area so the caller can attach its own click handler.
     */
    public View setBack() {
        final View vBack = findViewById(R.id.rl_title_back);
        vBack.setVisibility(View.VISIBLE);
        return vBack;
    }

    public void setBack(int res) {
        findViewById(R.id.rl_title_back).setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) findViewById(R.id.iv_title_back);
        iv.setImageResource(res);
    }

    public View setRight(int resID) {
        ImageView ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        ivTitleRight.setImageResource(resID);
        ivTitleRight.setVisibility(View.VISIBLE);
        return ivTitleRight;
    }

    public View setRightText(String rightText) {
        TextView tv = (TextView) findViewById(R.id.tv_title_right);
        tv.setText(rightText);
        tv.setVisibility(View.VISIBLE);
        return tv;
    }

    /**
     * Empty by default: EventBus refuses to register a class with no subscriber method, and
     * subclasses can override this to react to a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {

    }

}
