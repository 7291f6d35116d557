package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows every row of a BaseAdapter, for use inside a scroll view. Rows are
 * built once, in setBaseAdapter.
 */
public class ScrollLinearLayout extends LinearLayout {

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBaseAdapter(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
