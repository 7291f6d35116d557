/*
 * Minimal callbacks a presenter's view implements to show and hide loading with a message.
 */
package com.norrerix.ixmerex.baselib.base;

/**
 * View 基础接口。
 */
public interface BaseView {

    void showLoading(String msg);

    void dismissLoading();
}
