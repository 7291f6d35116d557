package com.ixmerex.norrerix.bean;

/**
 * A Taobao product of a home article tab (tbk_dg_item_coupon_get): the same fields as CommodityListBean.
 */
public class HomeItemFragmentBean extends CommodityListBean {
}
