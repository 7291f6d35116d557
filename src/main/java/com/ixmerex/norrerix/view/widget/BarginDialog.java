/*
 * Shows a non-cancelable centered dialog, 80% of the screen wide, with three tappable views. One
 * opens HelpBarginListActivity and closes the dialog; the other two only close it. Both
 * constructors end in init, which routes every click to onClick.
 */
package com.ixmerex.norrerix.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.ui.commodity.activity.HelpBarginListActivity;

public class BarginDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvGoBargin;
    private TextView tvNoBargin;
    private ImageView ivClose;

    public BarginDialog(@NonNull Context context) {
        this(context, 0);

    }

    public BarginDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.bargin_dialog_layout);
        tvGoBargin = findViewById(R.id.tv_goBargin);
        tvNoBargin = findViewById(R.id.tv_no_bargin);
        ivClose = findViewById(R.id.iv_close);
        tvGoBargin.setOnClickListener(this);
        tvNoBargin.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        Window window = getWindow();
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException while the dialog is being built.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        //设置位置
        window.setGravity(Gravity.CENTER);
        // With cancel turned off, back presses and outside touches do nothing, so the three views
        // handled in onClick are the only way to close it.
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the display width in pixels, truncated to an int: a 1080-pixel-wide
        // display gives 864.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_goBargin:
                // The list screen is started from the stored Activity context, and only then is
                // the dialog dismissed.
                intent = new Intent(mContext, HelpBarginListActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_no_bargin:
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
