/*
 * Wraps an AlertDialog built from a custom layout with a title, two message views and left and
 * right buttons. createDialog must run before show, dismiss or the button setters, because they
 * use the fields it assigns. Repeated calls reuse the existing dialog and only update its texts.
 * Button clicks are routed by view id to the registered listener; the dialog is not dismissed by a
 * click.
 */
package norrerix.ixmerex.com.norrerix.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import norrerix.ixmerex.com.norrerix.R;

/**
 * @Description: 拓展的自定义对话框
 * <p>
 */

public class CommonDialog implements View.OnClickListener {

    private AlertDialog alertDialog;
    private TextView tvMsg;
    private TextView tvSingleMeg;
    private TextView tvTitle;
    private Button btnLife;
    private Button btnRight;
    private CommonDialogListener commonDialogListener;

    /**
     * 创建一个Dialog
     *
     * @param mContext 上下文
     * @param title    标题
     * @param msg      内容
     */
    public void createDialog(Context mContext, String title, final @NonNull String msg) {
        // On reuse the context argument is ignored and only title and message are refreshed.
        if (alertDialog != null) {
            text(title, msg);
        } else {

            View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
            tvTitle = (TextView) rootView.findViewById(R.id.view_dialog_common_title);
            tvMsg = (TextView) rootView.findViewById(R.id.view_dialog_common_message);
            tvSingleMeg = (TextView) rootView.findViewById(R.id.view_dialog_common_message1);
            text(title, msg);
            btnLife = (Button) rootView.findViewById(R.id.view_dialog_common_left);
            btnLife.setOnClickListener(this);
            btnRight = (Button) rootView.findViewById(R.id.view_dialog_common_right);
            btnRight.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Root width is 60 percent of the screen width, e.g. 648 px on a 1080 px screen,
            // truncated to an int.
            rootView.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) (ScreenUtil.getScreenWidth(mContext) * 0.6), LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            builder.setCancelable(true);
            builder.setView(rootView);
            alertDialog = builder.create();
        }
    }

    /**
     * Picks which message view is shown: with a title the message goes to tvMsg, without one to
     * tvSingleMeg, so title "" and message "Delete?" shows only tvSingleMeg. An empty message
     * hides both message views.
     */
    private void text(String title, String msg) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvSingleMeg.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
            tvSingleMeg.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(title)) {
                tvMsg.setVisibility(View.VISIBLE);
                tvSingleMeg.setVisibility(View.GONE);
                tvMsg.setText(msg);
            } else {
                tvMsg.setVisibility(View.GONE);
                tvSingleMeg.setVisibility(View.VISIBLE);
                tvSingleMeg.setText(msg);
            }
        }
    }

    /**
     * 设置对话框右侧按钮文字
     *
     * @param resId
     */
    public void setRightButtonText(int resId) {
        // Requires createDialog first, since btnRight is assigned there.
        btnRight.setText(resId);
    }

    /**
     * 设置对话框左侧按钮文字
     *
     * @param resId
     */
    public void setLeftButtonText(int resId) {
        // Requires createDialog first, since btnLife is assigned there.
        btnLife.setText(resId);
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Throws if createDialog has not been called, since alertDialog is still null.
        alertDialog.show();
    }

    /**
     * 取消对话框
     */
    public void dismiss() {
        alertDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A click with no listener set does nothing.
        switch (v.getId()) {
            case R.id.view_dialog_common_left:
                if (commonDialogListener != null) {
                    commonDialogListener.onCommonDialogLeftListener(v);
                }
                break;
            case R.id.view_dialog_common_right:
                if (commonDialogListener != null) {
                    commonDialogListener.onCommonDialogRightListener(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 自定义事件接口
     */
    public interface CommonDialogListener {
        void onCommonDialogLeftListener(View view);

        void onCommonDialogRightListener(View view);
    }

    public CommonDialogListener getCommonDialogListener() {
        return commonDialogListener;
    }

    public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
        this.commonDialogListener = commonDialogListener;
    }

}
