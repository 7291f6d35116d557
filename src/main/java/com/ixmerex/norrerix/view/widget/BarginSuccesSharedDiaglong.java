/*
 * Shows a centered share dialog, 80% of the screen wide, with three share targets. Each tap goes
 * to an optional SharedClick callback and then dismisses the dialog. setBarginText fills the
 * header text with an amount shown in red. Unlike BarginDialog, this dialog never calls
 * setCancelable, so it keeps Dialog's default cancel behavior.
 */
package com.ixmerex.norrerix.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmerex.norrerix.R;

public class BarginSuccesSharedDiaglong extends Dialog implements View.OnClickListener {
    private Context mContext;
    TextView tvBargin;
    LinearLayout QQ;
    LinearLayout weChat;
    LinearLayout qzon;
    /**
     * The receiver of share taps stays null until setSharedClick is called, and every tap checks
     * it before use.
     */
    private BarginSuccesSharedDiaglong.SharedClick mSharedClick ;
    public BarginSuccesSharedDiaglong(@NonNull Context context) {
        this(context, 0);
    }

    public BarginSuccesSharedDiaglong(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_bargin_shared_layout);
        tvBargin = findViewById(R.id.tv_bargined);
        QQ = findViewById(R.id.qq);
        weChat = findViewById(R.id.wechat);
        qzon = findViewById(R.id.qzon);
        QQ.setOnClickListener(this);
        weChat.setOnClickListener(this);
        qzon.setOnClickListener(this);
        Window window = getWindow();
        // As in BarginDialog, the context must be an Activity or this cast throws.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        //设置位置
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qq:
                // A missing callback does not stop the dialog from closing: every share tap
                // dismisses it either way.
                if (mSharedClick != null){
                    mSharedClick.goQQ();
                }
                dismiss();
                break;
            case R.id.wechat:
                if (mSharedClick != null){
                    mSharedClick.goWechat();
                }
                dismiss();
                break;
            case R.id.qzon:
                if (mSharedClick != null){
                    mSharedClick.goQzon();
                }
                dismiss();
                break;
        }
    }
    public void setSharedClick(SharedClick sharedClick){
        this.mSharedClick = sharedClick;
    }
    public interface SharedClick{
        void goQzon();
        void goWechat();
        void goQQ();
    }

    public void setBarginText(double money){
        // The amount is concatenated as a Java double, so 5.5 shows as 5.5 and 5 shows as 5.0. It
        // is wrapped in a red font tag that Html.fromHtml turns into colored text.
        String needTask = "已砍<font color='#FF0000'>" + money + "</font>元，邀请好友帮砍吧";
        if (tvBargin != null){
            tvBargin.setText(Html.fromHtml(needTask));

        }
    }
}
