/*
 * Mirrors AppBaseActivity for fragments, reusing its newTypeArg and giving the presenter the host
 * activity as context. Two flags drive lazy loading: viewCreated is set once initView has run, and
 * loaded stops repeat calls. Both onViewCreated and setUserVisibleHint call checkLazyLoad, so
 * whichever of the two comes last triggers lazyLoad.
 */
package com.norrerix.ixmerex.baselib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类。onViewCreated 时绑定控件并调用 initView；
 * 视图建好且对用户可见时调用一次 lazyLoad（不在 ViewPager 中时建好视图即调用）。
 */
public class AppBaseFragment<T extends BaseModel, E extends BasePresenter> extends Fragment {

    protected T model;
    protected E presenter;
    protected Activity activity;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is read in onCreate, when the fragment is already attached; the stored
        // reference backs the loading dialog and the presenter's context.
        activity = getActivity();
        model = AppBaseActivity.newTypeArg(this, 0);
        presenter = AppBaseActivity.newTypeArg(this, 1);
        if (presenter != null) {
            presenter.mContext = activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        viewCreated = true;
        checkLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, for example for a page a ViewPager prepares
        // in advance; checkLazyLoad then does nothing until onViewCreated calls it again.
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    public void initView() {
    }

    public void lazyLoad() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图重建后 initView 会重新建列表，所以再可见时重新加载
        viewCreated = false;
        loaded = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled in onDestroy rather than onDestroyView, so requests survive
        // a view rebuild as long as the fragment lives.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        dismissLoadingDialog();
        super.onDestroy();
    }
}
