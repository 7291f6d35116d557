/*
 * LinearLayoutDivider fixed to the bg_light_gray_line drawable, with the orientation left to the
 * caller.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;

import com.ixmerex.norrerix.R;

/**
 * The plain thin grey list divider.
 */
public class RecyclerViewDivider extends LinearLayoutDivider {

    public RecyclerViewDivider(Context context, int orientation) {
        super(context, orientation, R.drawable.bg_light_gray_line);
    }
}
