package norrerix.ixmerex.com.norrerix.ui.commodity.model;

import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CommdityImgContract;

/**
 * Adds nothing to the contract's model; image loading runs in the presenter.
 */
public class CommodityImgModel extends CommdityImgContract.Model {
}
