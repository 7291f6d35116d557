/*
 * Title bar like DoubleChoiceTitle without the left back icon. It inflates view_title_choice into
 * itself and turns radio selection changes into onLeftChecked or onRightChecked calls on a
 * registered listener. It also offers an optional right-hand text action, shown with setRighTitle
 * and removed with hideRightTitle.
 */
package com.ixmerex.norrerix.view.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

public class TitleChoiceView extends FrameLayout {
    private RadioGroup rg;
    private RadioButton rbLeft;
    private RadioButton rbRight;

    private RelativeLayout rlRight;
    private TextView tvRight;

    /**
     * The listener is looked up at each selection change, so it may be set before or after the
     * layout is built; while it is null, changes are ignored.
     */
    private TitleCheckChangeListener titleCheckChangeListener;

    public TitleChoiceView(@NonNull Context context) {
        this(context,null);
    }

    public TitleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this view, so the lookups below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_title_choice, this, true);


        rlRight = (RelativeLayout) findViewById(R.id.rl_title_right);
        tvRight = (TextView) findViewById(R.id.tv_title_right);


        rg = (RadioGroup) findViewById(R.id.rg_title);
        rbLeft = (RadioButton) findViewById(R.id.rb_left_title);
        rbRight = (RadioButton) findViewById(R.id.rb_right_title);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (titleCheckChangeListener != null){
                    // Ids other than the two buttons, such as -1 after clearing the group, reach
                    // no callback.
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
        // Only the button labels are set; which button is checked stays as it is, so no callback
        // fires here.
        rbLeft.setText(leftTitle);
        rbRight.setText(rightTitle);
    }

    //设置右边标题
    public View setRighTitle(String title){
        rlRight.setVisibility(VISIBLE);
        tvRight.setText(title);
        // The returned container lets the caller attach a click listener to the right title area.
        return  rlRight;
    }

    public void hideRightTitle(){
        // GONE is used rather than INVISIBLE, so the right area stops taking layout space.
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
