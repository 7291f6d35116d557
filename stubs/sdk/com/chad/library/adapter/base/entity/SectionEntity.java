// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a section row holding t.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public T t;

    public SectionEntity(T t) {
        this.t = t;
    }
}
