/*
 * Adapts an Rx Subscriber to three callbacks. Since Rx ends a stream with either onError or
 * onCompleted, onFinish runs once per request whichever way it ends.
 */
package com.norrerix.ixmerex.baselib.net.retrofit;

import com.norrerix.ixmerex.baselib.utils.LogUtil;

import rx.Subscriber;

/**
 * 接口回调：onNext -> onSuccess；onError -> onFailure + onFinish；onCompleted -> onFinish。
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(String.valueOf(e));
        // The throwable only reaches the log; callers always get the same fixed message, whatever
        // the cause.
        onFailure("网络异常，请稍后重试");
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
