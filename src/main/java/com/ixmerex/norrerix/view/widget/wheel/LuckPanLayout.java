package com.ixmerex.norrerix.view.widget.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A prize wheel of COUNT sectors drawn behind its children (e.g. the start button in the middle).
 * Sector 0 starts under the pointer at the top and the sectors follow clockwise.
 */
public class LuckPanLayout extends FrameLayout {
    private static final int COUNT = 10;
    private static final float SWEEP = 360f / COUNT;
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF5722};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;
    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(COLORS[i % 2]);
            // -90 puts the middle of sector 0 at the top before rotating.
            canvas.drawArc(oval, angle - 90 - SWEEP / 2 + i * SWEEP, SWEEP, true, paint);
        }
    }

    /**
     * Spins a few turns and stops with sector index under the pointer, then calls
     * AnimationEndListener.endAnimation(index).
     */
    public void rotate(final int index, int ms) {
        float from = angle % 360;
        float to = 360 * 5 - index * SWEEP;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ms);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(index);
                }
            }
        });
        animator.start();
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
