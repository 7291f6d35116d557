/*
 * Empty model for the mine screen; behavior comes from MineContract.Model.
 */
package norrerix.ixmerex.com.norrerix.ui.mine.model;

import norrerix.ixmerex.com.norrerix.ui.mine.contract.MineContract;

public class MineModel extends MineContract.Model {

}
