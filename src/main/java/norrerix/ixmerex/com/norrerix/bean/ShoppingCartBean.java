/*
 * Wraps a list of cart items as one section entry, passing the list to SectionEntity's
 * constructor.
 */
package norrerix.ixmerex.com.norrerix.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ShoppingCartBean extends SectionEntity<List<ShoppingCartListBean>> {

    public ShoppingCartBean(List<ShoppingCartListBean> shoppingCartListBeen) {
        super(shoppingCartListBeen);
    }
}
