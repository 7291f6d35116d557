// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a row whose sub-items expandAll shows after it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    List<T> getSubItems();
}
