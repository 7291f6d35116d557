package com.ixmerex.norrerix.bean;

/**
 * Welcome page data, the parameter of MainContract.View.loadPageUrl (nothing calls it).
 */
public class SplashBean {
}
