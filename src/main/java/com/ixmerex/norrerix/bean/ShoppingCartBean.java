/*
 * Wraps a whole list of cart list beans as one SectionEntity item, handing it straight to the
 * superclass constructor.
 */
package com.ixmerex.norrerix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ShoppingCartBean extends SectionEntity<List<ShoppingCartListBean>> {

    public ShoppingCartBean(List<ShoppingCartListBean> itemList) {
        super(itemList);
    }
}
