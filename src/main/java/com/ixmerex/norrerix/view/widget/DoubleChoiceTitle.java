/*
 * Custom title bar that inflates item_double_choice_title into itself. It combines a two-button
 * radio group for switching between two titles with an optional back icon on the left and an
 * optional text action on the right. Radio selection changes become onLeftChecked or
 * onRightChecked calls on a listener the caller registers. The icon and right-title setters make
 * their container visible, and the hide methods set it to GONE.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

public class DoubleChoiceTitle extends FrameLayout {
    private RadioGroup rg;
    private RadioButton rbLeft;
    private RadioButton rbRight;

    private RelativeLayout rlBack;
    private RelativeLayout rlRight;
    private ImageView ivBack;
    private TextView tvRight;

    /**
     * The listener is read at each selection change rather than at construction, so it can be set
     * at any time; while it is null, selection changes are ignored.
     */
    private TitleCheckChangeListener titleCheckChangeListener;

    public DoubleChoiceTitle(@NonNull Context context) {
        this(context,null);
    }

    public DoubleChoiceTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleChoiceTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because this view is passed with attachToRoot true, the layout's views end up inside
        // this FrameLayout, which is why findViewById below works directly on this view.
        LayoutInflater.from(context).inflate(R.layout.item_double_choice_title, this, true);
        rlBack = (RelativeLayout) findViewById(R.id.rl_title_back);
        ivBack = (ImageView) findViewById(R.id.iv_title_back);

        rlRight = (RelativeLayout) findViewById(R.id.rl_title_right);
        tvRight = (TextView) findViewById(R.id.tv_title_right);


        rg = (RadioGroup) findViewById(R.id.rg_title);
        rbLeft = (RadioButton) findViewById(R.id.rb_left_title);
        rbRight = (RadioButton) findViewById(R.id.rb_right_title);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (titleCheckChangeListener != null){
                    // Only the two known button ids are dispatched; any other checked id,
                    // including -1 from clearing the group, calls nothing.
                    switch (checkedId){
                        case R.id.rb_left_title:
                            titleCheckChangeListener.onLeftChecked();
                            break;
                        case R.id.rb_right_title:
                            titleCheckChangeListener.onRightChecked();
                            break;
                    }
                }
            }
        });
    }

    //设置双标题内容
    public void setDoubleTitle(String leftTitle,String rightTitle){
        rbLeft.setText(leftTitle);
        rbRight.setText(rightTitle);
    }
    //设置左边图标资源
    public void setLeftIcon(int drawableRes){
        ivBack.setImageResource(drawableRes);
        // Each setLeftIcon overload also shows the back area, so calling one after hideLeftIcon
        // makes the area visible again.
        rlBack.setVisibility(VISIBLE);
    }
    //设置左边图标资源
    public void setLeftIcon(Drawable drawable){
        ivBack.setImageDrawable(drawable);
        rlBack.setVisibility(VISIBLE);
    }
    //设置左边图标资源
    public void setLeftIcon(Bitmap bitmap){
        ivBack.setImageBitmap(bitmap);
        rlBack.setVisibility(VISIBLE);
    }
    //点击左边图标点击
    public void setLeftIconClickListener(OnClickListener onClickListener){
        // The listener goes on the surrounding area rather than the image, so a tap anywhere in
        // that area counts.
        rlBack.setOnClickListener(onClickListener);
    }

    //隐藏左边图标
    public void hideLeftIcon(){
        rlBack.setVisibility(GONE);
    }

    //设置右边标题
    public View setRighTitle(String title){
        rlRight.setVisibility(VISIBLE);
        tvRight.setText(title);
        // Returns the right container, which this call has just made visible, so the caller can
        // attach a click listener to it.
        return  rlRight;
    }

    public void hideRightTitle(){
        rlRight.setVisibility(GONE);
    }



    public interface TitleCheckChangeListener{
        void onLeftChecked();
        void onRightChecked();

    }

    public void setTitleCheckChangeListener(TitleCheckChangeListener titleCheckChangeListener) {
        this.titleCheckChangeListener = titleCheckChangeListener;
    }
}
