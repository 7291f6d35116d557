// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a row with a view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
