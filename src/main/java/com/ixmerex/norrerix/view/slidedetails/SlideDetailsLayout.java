/*
 * Stacks two children vertically and moves both by the same translationY. Offset 0 shows the front
 * page, and openOffset (diffOffset minus height) shows the details. onInterceptTouchEvent decides
 * when a vertical drag belongs to the layout rather than to a scrolling child. onTouchEvent
 * follows the finger within those bounds and, on release, animates through moveTo. moveTo updates
 * mStatus and notifies the listener only when its animation ends. setDiffOffset triggers a new
 * measure and layout, so the details height follows it.
 */
package com.ixmerex.norrerix.view.slidedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two children: the front page and, below it, the details page. Pulling up past the end of the
 * front page slides the details in (OPEN), stopping diffOffset below the top so a title bar stays
 * visible; pulling down at the top of the details slides back (CLOSE). Disabled, it ignores drags.
 * The ISlideCallback flag picks an animated (true) or immediate (false) move.
 */
public class SlideDetailsLayout extends ViewGroup implements ISlideCallback {

    public enum Status {OPEN, CLOSE}

    public interface OnSlideDetailsListener {
        /**
         * Called after a moveTo animation ends with a different status.
         */
        void onStatucChanged(Status status);
    }

    /**
     * Changes only when a moveTo animation ends, so during a drag or animation it still holds the
     * previous state.
     */
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener listener;
    /**
     * Pixels of the front page left showing when open; the details child is measured this much
     * shorter than the layout.
     */
    private int diffOffset;
    /**
     * Current translationY of both children, used as the start of the next animation.
     */
    private float offset;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent measures drag distance
     * from it.
     */
    private float downY;
    private final int touchSlop;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as its own size, whatever the spec mode.
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            // The front page fills the height; later children are h - diffOffset. For example, h
            // 1000 and diffOffset 150 give a details page 850 tall.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(i == 0 ? h : h - diffOffset, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Stacked top to bottom, so the details page starts at the front page's bottom, below
            // the visible area until translated.
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Reapplies the resting offset after a size or position change, since openOffset depends
        // on height.
        if (changed) setOffset(mStatus == Status.OPEN ? openOffset() : 0);
    }

    private float openOffset() {
        // For example, height 1000 and diffOffset 150 give -850: the details page, laid out at
        // 1000, moves up to 150, just under the strip that stays visible.
        return diffOffset - getHeight();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            // Both children move together so the details page stays attached below the front page.
            getChildAt(i).setTranslationY(value);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to slide to, so touches go to the
        // children.
        if (!isEnabled() || getChildCount() < 2) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Records the start point; returning false leaves the DOWN with the child.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (mStatus == Status.CLOSE) {
                // Closed: takes over an upward drag beyond the slop only once the front page can't
                // scroll any further down.
                return dy < -touchSlop && !getChildAt(0).canScrollVertically(1);
            }
            // Open: takes over a downward drag only when the details page is at its top.
            return dy > touchSlop && !getChildAt(1).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        // Resting position for the current status; the drag distance is added to it.
        float base = mStatus == Status.OPEN ? openOffset() : 0;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped between openOffset and 0 so the pages can't pass either resting
                // position. With height 1000 and diffOffset 150, a closed drag of -300 gives -300,
                // and a drag of -1200 stops at -850.
                setOffset(Math.max(openOffset(), Math.min(0, base + dy)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of a sixth of the height switches; a shorter one springs back.
                boolean toggle = Math.abs(dy) > getHeight() / 6f;
                // A long pull switches status and a short one returns to the current status; only
                // the size of dy is tested, not its sign. With height 1200 the threshold is 200,
                // so a pull of 250 switches.
                moveTo(toggle == (mStatus == Status.CLOSE) ? Status.OPEN : Status.CLOSE, true);
                break;
        }
        // Consumes every event while enabled, so the rest of the gesture stays with this layout.
        return true;
    }

    private void moveTo(final Status status, boolean smooth) {
        float target = status == Status.OPEN ? openOffset() : 0;
        // Starts from the current offset, so the animation picks up wherever a drag left the
        // pages.
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        // An immediate move still runs through the animator with duration 0, so mStatus is still
        // set in onAnimationEnd.
        animator.setDuration(smooth ? 300 : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener fires only on a real change, not when a short pull springs back.
                if (mStatus != status) {
                    mStatus = status;
                    if (listener != null) listener.onStatucChanged(status);
                }
            }
        });
        animator.start();
    }

    @Override
    public void openDetails(boolean smooth) {
        moveTo(Status.OPEN, smooth);
    }

    @Override
    public void closeDetails(boolean smooth) {
        moveTo(Status.CLOSE, smooth);
    }

    public void smoothOpen(boolean smooth) {
        // Same as openDetails; the flag still chooses an animated or an immediate move.
        openDetails(smooth);
    }

    public void setDiffOffset(int diffOffset) {
        this.diffOffset = diffOffset;
        // Re-measures the details page to the new height; the translation is reset only when
        // onLayout sees a size or position change.
        requestLayout();
    }

    public Status getmStatus() {
        return mStatus;
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }
}
