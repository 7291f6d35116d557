/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout and paints the underline,
 * dividers and current-tab indicator in onDraw. setViewPager links both ways: tab clicks set the
 * pager item, and page selection updates current, scrolls the chosen tab toward the centre and
 * redraws. shouldExpand and textColor only shape tabs built by a later setViewPager call, while
 * the line colour setters redraw at once.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager (its page titles), with an indicator line
 * under the current tab, an underline along the bottom and dividers between tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Holds the tab views; its width, not the scroll view's, bounds the underline.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    /**
     * Scales the 12dp tab padding and the 1dp and 3dp line thicknesses.
     */
    private final float density;
    private ViewPager pager;
    /**
     * Index of the tab under the indicator.
     */
    private int current;
    private boolean shouldExpand;
    private int indicatorColor = 0xFFFF5000;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets expanded tabs stretch to the full width when the row is narrower than the view.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and all the lines are painted there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Keeps current in step with both swipes and setCurrentItem calls.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                View tab = tabs.getChildAt(position);
                // Centres the selected tab. For example, tab left 400, tab width 100 and strip
                // width 300 give scroll x 300 (400 - (300 - 100) / 2); the scroll view clamps
                // values outside its range.
                if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                invalidate();
            }
        });
        tabs.removeAllViews();
        // A pager without an adapter yields no tabs.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Captured for this tab's click listener.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(textColor);
            int pad = (int) (12 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs share the width equally by weight; otherwise each tab wraps its text.
            tabs.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Syncs the indicator with the pager's page at link time.
        current = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        paint.setColor(underlineColor);
        // A 1dp underline across the whole tab row, which can be wider than the visible area.
        canvas.drawRect(0, h - density, tabs.getWidth(), h, paint);
        paint.setColor(dividerColor);
        // One divider after each tab except the last, across the middle half of the height.
        for (int i = 0; i < tabs.getChildCount() - 1; i++) {
            float x = tabs.getChildAt(i).getRight();
            canvas.drawRect(x, h / 4f, x + density, h * 3 / 4f, paint);
        }
        // getChildAt returns null when current is outside the tab range, for example before any
        // tabs exist, and then no indicator is drawn.
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            paint.setColor(indicatorColor);
            // A 3dp indicator under the current tab; it moves only on page selection, not while
            // the pages are being swiped.
            canvas.drawRect(tab.getLeft(), h - 3 * density, tab.getRight(), h, paint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        // Read only while tabs are built in setViewPager.
        this.shouldExpand = shouldExpand;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        // Read only while tabs are built in setViewPager; existing tabs keep their colour.
        textColor = color;
    }
}
