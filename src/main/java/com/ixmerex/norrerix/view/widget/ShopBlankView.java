/*
 * Empty-state view that inflates layout_shop_blan_view into itself. It exposes its text, image,
 * button and header views so the caller can fill them or attach listeners.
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

public class ShopBlankView extends FrameLayout {
    private TextView textView;
    private ImageView imageView;
    private Button button;
    private TextView tvHeader;


    public ShopBlankView( Context context) {
        this(context, null,0);
    }

    public ShopBlankView( Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShopBlankView( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_shop_blan_view, this, true);
        textView = findViewById(R.id.tv_blank);
        imageView = findViewById(R.id.iv_blank);
        button = findViewById(R.id.btn_go_buy);
        tvHeader = findViewById(R.id.tv_header);

    }

    public void setRes(int textRes,int imgRes,int btnRes){
        // A zero text or button resource keeps whatever text the layout already has, while the
        // image resource is applied with no zero check.
        if (textRes!= 0) textView.setText(textRes);
        if (btnRes != 0 )button.setText(btnRes);
        imageView.setImageResource(imgRes);
    }

    /**
     * The button is returned so the caller can set its click action; this view sets none.
     */
    public Button getButton(){
        return button;
    }
    public ImageView getImageView(){
        return imageView;
    }
    public TextView getTextView(){
        return textView;
    }

    public TextView getTvHeader() {
        return tvHeader;
    }
}
