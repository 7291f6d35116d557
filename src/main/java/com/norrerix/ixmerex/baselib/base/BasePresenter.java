/*
 * Connects a model and view through attachView and runs requests through addSubscription.
 * addSubscription schedules work on the io thread and delivers results on the main thread. It
 * collects every subscription into one CompositeSubscription created on first use. unSubscribe
 * cancels them together, and the base activity and fragment call it on destroy.
 */
package com.norrerix.ixmerex.baselib.base;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类。mContext 由 AppBaseActivity/AppBaseFragment 设为所在的 Activity。
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    protected M model;
    protected V view;
    protected Context mContext;
    private CompositeSubscription subscriptions;

    public void attachView(M model, V view) {
        this.model = model;
        this.view = view;
    }

    /**
     * 在 io 线程请求，在主线程回调；订阅在 unSubscribe 时取消。
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * 取消全部订阅，页面销毁时调用。
     */
    public void unSubscribe() {
        if (subscriptions != null) {
            // In RxJava 1, a composite that has been unsubscribed cancels anything added to it
            // afterwards straight away.
            subscriptions.unsubscribe();
        }
    }
}
