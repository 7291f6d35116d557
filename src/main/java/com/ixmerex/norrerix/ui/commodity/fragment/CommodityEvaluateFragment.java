package com.ixmerex.norrerix.ui.commodity.fragment;

import com.ixmerex.norrerix.base.BaseFragment;

/**
 * 商品评价
 */
public class CommodityEvaluateFragment extends BaseFragment {
}
