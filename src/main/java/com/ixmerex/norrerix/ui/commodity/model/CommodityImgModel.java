/*
 * Empty model for the product image screen; it declares no members.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;

public class CommodityImgModel extends CommdityImgContract.Model {
}
