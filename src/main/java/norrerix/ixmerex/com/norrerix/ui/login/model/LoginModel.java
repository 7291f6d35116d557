package norrerix.ixmerex.com.norrerix.ui.login.model;

import norrerix.ixmerex.com.norrerix.ui.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {
}
