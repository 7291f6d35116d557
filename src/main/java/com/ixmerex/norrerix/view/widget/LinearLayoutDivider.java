/*
 * Reserves space after each item in getItemOffsets and paints the drawable into that space in
 * onDraw. Both methods size the gap by the drawable's intrinsic height or width, chosen by the
 * same orientation test, so they stay in step.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Draws a drawable after every item of a linear list: its intrinsic height below each item
 * (VERTICAL) or its intrinsic width right of it (HORIZONTAL).
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public LinearLayoutDivider(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        // Loaded once and reused for every item; its intrinsic size sets the gap.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than LinearLayout.VERTICAL is treated as horizontal.
        if (orientation == LinearLayout.VERTICAL) {
            // Space goes below every item, the last one included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children get a divider, so off-screen items draw nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayout.VERTICAL) {
                // Starts at the child's layout bottom, where the reserved offset begins; the
                // child's translation is not included.
                int top = child.getBottom();
                // Spans the list width inside its horizontal padding.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Spans the list height inside its vertical padding, to the right of each child.
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
