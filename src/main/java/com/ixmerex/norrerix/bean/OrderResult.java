/*
 * Has no fields or methods, so an order result carries no data.
 */
package com.ixmerex.norrerix.bean;

public class OrderResult {
}
