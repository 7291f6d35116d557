/*
 * Wraps one MotionEvent for passing as an event and holds the given reference unchanged.
 */
package norrerix.ixmerex.com.norrerix.event;

import android.view.MotionEvent;

public class HideKeyboardEvent {
    private MotionEvent event;

    public HideKeyboardEvent(MotionEvent ev) {
        this.event = ev;
    }

    public MotionEvent getEvent() {
        return event;
    }
}
