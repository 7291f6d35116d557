/*
 * Inflates view_blank into itself and keeps its text, image and button, so list screens can set
 * the empty-state content and react to the button.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

/**
 * Empty-state view for lists: an image, a text and a button.
 */
public class BlankView extends FrameLayout {
    private TextView textView;
    private ImageView imageView;
    private Button button;

    public BlankView(Context context) {
        // Delegates to the two-argument constructor so creation from code and from XML both
        // inflate the layout.
        this(context, null);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_blank, this, true);
        textView = findViewById(R.id.tv_blank);
        imageView = findViewById(R.id.iv_blank);
        button = findViewById(R.id.btn_go_buy);
    }

    /**
     * A zero text or button id keeps the current text.
     */
    public void setRes(int textRes, int imgRes, int btnRes) {
        if (textRes != 0) textView.setText(textRes);
        if (btnRes != 0) button.setText(btnRes);
        // Unlike the text and button, the image is set even when the id is 0.
        imageView.setImageResource(imgRes);
    }

    public Button getButton() {
        // Exposed so callers can attach their own click action.
        return button;
    }
}
