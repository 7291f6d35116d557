/*
 * Declares no members; it only inherits from LoginContract.Model.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.ui.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {
}
