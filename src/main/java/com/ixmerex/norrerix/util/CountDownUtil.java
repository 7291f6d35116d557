/*
 * Shows a countdown in a TextView by formatting a string resource with the remaining time on each
 * tick of a one-second CountDownTimer.
 */
package com.ixmerex.norrerix.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down in a TextView, once a second, with strRes formatted by the time left as "HH:mm:ss".
 */
public class CountDownUtil extends CountDownTimer {
    private Context context;
    private int strRes;
    private TextView textView;

    public CountDownUtil(Context context, int strRes, TextView textView, long millis) {
        super(millis, 1000);
        this.context = context;
        this.strRes = strRes;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left. For example, 3725000 ms gives s = 3725, shown as 01:02:05; hours are
        // not capped at 24.
        long s = millisUntilFinished / 1000;
        textView.setText(context.getString(strRes,
                String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)));
    }

    @Override
    public void onFinish() {
        // Forces a final 00:00:00, since the last onTick can come while some time is still left.
        onTick(0);
    }
}
