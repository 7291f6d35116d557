/*
 * Carries one MotionEvent, fixed at construction and handed back unchanged by its getter.
 */
package com.ixmerex.norrerix.event;

import android.view.MotionEvent;

public class HideKeyboardEvent {
    private MotionEvent event;

    public HideKeyboardEvent(MotionEvent event){
        this.event = event;
    }

    public MotionEvent getEvent(){
        return event;
    }
}
