package com.ixmerex.norrerix.bean;

/**
 * One layout slot of a page (game list, on-sale tabs). It has the same keys as a home layout entry;
 * fields bind by JSON key name, and keys missing from a response leave strings null and numbers 0.
 */
public class LayoutBean extends HomeItemTitleBean {
}
