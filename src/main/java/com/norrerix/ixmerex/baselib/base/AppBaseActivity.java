/*
 * Builds model and presenter reflectively in onCreate from the subclass's generic arguments, and
 * gives the presenter this activity as context. setContentView binds views with ButterKnife and
 * then runs initView. onDestroy releases the EventBus registration, bindings, presenter
 * subscriptions and the loading dialog. Model and presenter are created separately and are not
 * linked to each other here.
 */
package com.norrerix.ixmerex.baselib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。model 和 presenter 按子类的泛型参数创建，子类不带泛型时为 null。
 * setContentView 之后绑定控件并调用 initView。
 */
public class AppBaseActivity<T extends BaseModel, E extends BasePresenter> extends AppCompatActivity {

    protected T model;
    protected E presenter;
    protected Activity activity;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        model = newTypeArg(this, 0);
        presenter = newTypeArg(this, 1);
        if (presenter != null) {
            presenter.mContext = this;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes before initView so annotated fields are already set when the hook runs;
        // layouts set through other setContentView overloads are not bound.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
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
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.unSubscribe();
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * 用直接父类的第 index 个泛型参数新建实例；父类不带泛型时返回 null。
     */
    @SuppressWarnings("unchecked")
    static <X> X newTypeArg(Object owner, int index) {
        // Only the direct superclass is inspected: for LoginActivity extends
        // AppBaseActivity<LoginModel, LoginPresenter>, index 0 yields a new LoginModel, but a
        // subclass of LoginActivity sees a plain class and gets null.
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        try {
            // A type argument that is itself parameterized, or is a type variable, is not a Class
            // and yields null; otherwise the class needs an accessible no-argument constructor,
            // and any reflective failure is rethrown unchecked.
            return arg instanceof Class ? (X) ((Class<?>) arg).newInstance() : null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
