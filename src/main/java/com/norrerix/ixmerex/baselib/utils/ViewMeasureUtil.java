/*
 * Measures a view's natural size outside a layout pass by calling measure with size-0 MeasureSpecs
 * and returns the result as {width, height}.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewMeasureUtil {

    public static int[] measureViewSize(View v) {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // A view without LayoutParams gets match_parent by wrap_content first, so measuring code
        // that reads the params finds a non-null object.
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Both specs hold the same UNSPECIFIED value, so their order in this call does not change
        // the result.
        v.measure(height, width);
        int h = v.getMeasuredHeight();
        int w = v.getMeasuredWidth();
        return new int[] {w, h};
    }

    /**
     * Applies the given mode to both axes with size 0. Unlike the first overload, it leaves
     * missing LayoutParams unset.
     */
    public static int[] measureViewSize(View v, int mode) {
        int height = View.MeasureSpec.makeMeasureSpec(0, mode);
        v.measure(View.MeasureSpec.makeMeasureSpec(0, mode), height);
        int h = v.getMeasuredHeight();
        int w = v.getMeasuredWidth();
        return new int[] {w, h};
    }

}
