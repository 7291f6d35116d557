/*
 * Empty presenter for the mine screen; behavior comes from MineContract.Presenter.
 */
package norrerix.ixmerex.com.norrerix.ui.mine.presenter;

import norrerix.ixmerex.com.norrerix.ui.mine.contract.MineContract;

public class MinePresenter extends MineContract.Presenter {

}
