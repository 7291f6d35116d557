/*
 * Callbacks a paged list screen implements to learn how a load-more request ended.
 */
package com.norrerix.ixmerex.baselib.base;

/**
 * 分页列表的 View 接口。
 */
public interface IListView {

    void loadMoreComplete();

    void loadMoreEnd();

    void loadMoreFail();

    void noData(boolean b);
}
