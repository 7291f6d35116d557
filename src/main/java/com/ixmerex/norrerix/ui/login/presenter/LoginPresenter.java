/*
 * Declares no members; it only inherits from LoginContract.Presenter.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import com.ixmerex.norrerix.ui.login.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {
}
