/*
 * ViewFlipper whose pages are built from a BaseAdapter: setBaseAdapter replaces all children with
 * one view per adapter position.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

public class ViewFlipperLayout extends ViewFlipper {
    private BaseAdapter baseAdapter;
    private View convertView;
    public ViewFlipperLayout(Context context) {
        super(context);
    }

    public ViewFlipperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseAdapter(BaseAdapter baseAdapter){
        this.baseAdapter = baseAdapter;
        initView();
    }

    private void initView() {
        // A null adapter throws here, and an empty one leaves the flipper with no children.
        // Nothing watches the adapter, so changed data needs another setBaseAdapter call.
        if (baseAdapter == null) throw new NullPointerException("this adapter must be not null");
        int count = baseAdapter.getCount();
        removeAllViews();
        for (int i =0;i < count;i++){
            convertView = baseAdapter.getView(i, null, this);
            this.addView(convertView, i);
        }

    }
}
