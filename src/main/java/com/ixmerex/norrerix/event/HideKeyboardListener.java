package com.ixmerex.norrerix.event;

import android.view.MotionEvent;

/**
 * If you want to handle onTouchEvent like scrolling recyclerview, you can use it
 * Don't use it in normal case
 */
public interface HideKeyboardListener {
    /**
     * Receives the touch event as dispatched; the implementer handles it.
     */
    void dispatchEvent(MotionEvent event);
}
