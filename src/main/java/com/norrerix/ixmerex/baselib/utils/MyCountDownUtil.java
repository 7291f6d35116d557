/*
 * CountDownTimer fixed at 60 seconds with one-second ticks. Each tick disables the TextView, shows
 * the seconds left and applies the clickAfter background. onFinish restores the given text,
 * re-enables the view and applies clickBefore. The caller must call start().
 */
package com.norrerix.ixmerex.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownUtil extends CountDownTimer {

    private TextView textView;
    private CharSequence text;
    private int clickBefore;
    private int clickAfter;


    public MyCountDownUtil(TextView textView, int clickBefore, int clickAfter, CharSequence text) {
        // 60000 ms total with a 1000 ms interval gives roughly sixty ticks.
        super(60000, 1000);
        this.textView = textView;
        this.text = text;
        this.clickBefore = clickBefore;
        this.clickAfter = clickAfter;
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
        textView.setBackgroundResource(clickBefore);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms left shows 59.
        textView.setText((millisUntilFinished / 1000) + "秒后重新发送");
        textView.setEnabled(false);
        textView.setBackgroundResource(clickAfter);
    }

}
