package norrerix.ixmerex.com.norrerix.ui.login.presenter;

import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {
}
