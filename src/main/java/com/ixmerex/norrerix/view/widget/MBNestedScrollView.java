/*
 * Nested scroll container that scrolls itself ahead of a nested scrolling child until it reaches
 * the threshold bottomY. When the child is scrolled back to its top, it takes over upward
 * scrolling again. bottomY is computed once, on the first nested pre-scroll or pre-fling.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

public class MBNestedScrollView extends NestedScrollView {

    public MBNestedScrollView(Context context) {
        super(context);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MBNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The scroll offset at which this view stops taking downward scroll; zero means it has not
     * been computed yet.
     */
    private int bottomY;
    @Override
    public boolean isNestedScrollingEnabled() {
        return super.isNestedScrollingEnabled();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        getChildViewHeight();
        boolean scrollDown = dy > 0 && getScrollY() < bottomY;//是否滚动到底部区域
        boolean scrollUp = dy < 0 && getScrollY() > 0 && !ViewCompat.canScrollVertically(target, -1);//是否滚动到顶部区域
        LogUtil.i("getView", getScrollY() + " " + bottomY + "," + scrollDown + "," + scrollUp);
        // When either flag holds, this view scrolls by the full dy and marks all of it consumed,
        // so the child sees no scroll. Otherwise the normal nested handling runs.
        if ((scrollDown || (scrollUp))) {

            scrollBy(0, dy);
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed);
        }


    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        getChildViewHeight();
        LogUtil.i("getView", "onNestedPreFling==" + getScrollY() + " " + bottomY);
        // When this view is not past bottomY and the child is at its top, this view flings itself
        // with the vertical velocity. The super result is returned in every branch.
        if (bottomY >= getScrollY()) {
            if (!target.canScrollVertically(-1)) {
                fling((int) velocityY);
                return super.onNestedPreFling(target, velocityX, velocityY);
            } else {
                return super.onNestedPreFling(target, velocityX, velocityY);
            }
        } else {
            return super.onNestedPreFling(target, velocityX, velocityY);

        }
    }

    private void getChildViewHeight() {
        // After a nonzero result has been stored, later calls return at once.
        if (bottomY != 0) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);

        if (viewGroup == null) return;

        // The loop stops one short, so the last child's height is left out. Example: child heights
        // 600 and 400 plus a last one, with the status-height helper returning 60 and dp2px(46)
        // returning 138, give 1000 − 60 − 138 = 802.
        for (int i = 0; i < viewGroup.getChildCount() - 1; i++) {
            bottomY += viewGroup.getChildAt(i).getHeight();
        }

        bottomY = bottomY - ScreenUtil.getStatusHeight(getContext()) - ScreenUtil.dp2px(getContext(), 46);

    }
}
