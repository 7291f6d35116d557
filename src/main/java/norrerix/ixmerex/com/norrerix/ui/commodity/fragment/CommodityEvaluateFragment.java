package norrerix.ixmerex.com.norrerix.ui.commodity.fragment;

import norrerix.ixmerex.com.norrerix.base.BaseFragment;

/**
 * 商品评价
 */
public class CommodityEvaluateFragment extends BaseFragment {
}
