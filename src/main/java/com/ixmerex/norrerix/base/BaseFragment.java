package com.ixmerex.norrerix.base;

import android.os.Bundle;
import android.view.View;

import com.norrerix.ixmerex.baselib.base.AppBaseFragment;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;

import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds service injection and EventBus registration to every fragment, as BaseActivity does for activities.
 * Subclasses override onClick for their own views; some pass themselves as the listener.
 */
public class BaseFragment<T extends BaseModel, E extends BasePresenter> extends AppBaseFragment<T, E>
        implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments without a model skip service injection.
        if (model != null)
            model.setService(ApiServiceFactory.getApiServiceInstance());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {

    }

}
