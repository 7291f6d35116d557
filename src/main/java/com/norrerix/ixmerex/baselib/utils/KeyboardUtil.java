/*
 * Hides the soft keyboard when a touch-down lands outside every view passed in.
 */
package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtil {

    /**
     * 按下的位置不在任何一个给定的输入框内时收起软键盘
     */
    public static void hideKeyboard(MotionEvent ev, View... views) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        int[] location = new int[2];
        for (View v : views) {
            v.getLocationOnScreen(location);
            // Raw screen coordinates are compared with each view's on-screen rectangle, edges
            // included; one hit keeps the keyboard open.
            if (ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + v.getWidth()
                    && ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + v.getHeight()) {
                return;
            }
        }
        // At least one view is required, because the first one supplies the context and the window
        // token.
        InputMethodManager imm = (InputMethodManager) views[0].getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(views[0].getWindowToken(), 0);
    }
}
