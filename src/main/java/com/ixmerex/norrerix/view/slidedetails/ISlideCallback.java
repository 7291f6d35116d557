/*
 * Callback contract for opening and closing details, each taking an isToTop flag.
 */
package com.ixmerex.norrerix.view.slidedetails;

public interface ISlideCallback
{
	void closeDetails(boolean isToTop);

	void openDetails(boolean isToTop);
}
