/*
 * Wraps an AlertDialog built from a custom layout with a title, a message and two buttons, and
 * forwards button taps to a CommonDialogListener. createDialog inflates and builds the dialog only
 * on its first call. Later calls just refresh the text, so the context and width from the first
 * call stay in force. Every setter, show() and dismiss() touches views or the dialog that
 * createDialog creates, so createDialog must run first. The buttons do not close the dialog
 * themselves; the listener decides.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;

public class CommonDialog implements View.OnClickListener {
    /**
     * Null until the first createDialog. Once non-null, it marks that the views below are already
     * bound.
     */
    private AlertDialog alertDialog;
    private TextView tvMsg, tvTitle, tvSingleMeg;
    private Button btnRight, btnLife;
    private CommonDialogListener commonDialogListener;

    public void createDialog(Context context, String title,@NonNull String message) {
        if (alertDialog != null) {
            text(title, message);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        tvTitle = (TextView) view.findViewById(R.id.view_dialog_common_title);
        tvMsg = (TextView) view.findViewById(R.id.view_dialog_common_message);
        tvSingleMeg = (TextView) view.findViewById(R.id.view_dialog_common_message1);
        // text runs only after all three TextViews are found, because it toggles the visibility of
        // each of them.
        text(title, message);
        btnLife = (Button) view.findViewById(R.id.view_dialog_common_left);
        btnLife.setOnClickListener(this);
        btnRight = (Button) view.findViewById(R.id.view_dialog_common_right);
        btnRight.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The content width is 60% of the screen, for example 648 px on a 1080 px screen. The
        // height follows the content.
        view.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) (ScreenUtil.getScreenWidth(context) * 0.6), ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setCancelable(true);
        builder.setView(view);
        alertDialog = builder.create();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Chooses which message view shows. With a title, the message goes in tvMsg under it. Without
     * one, it goes in tvSingleMeg and the title is hidden. For example, an empty title with
     * message "Saved" shows only tvSingleMeg, while title "Note" with an empty message shows only
     * tvTitle. Messages are parsed as HTML.
     */
    private void text(String title, String message) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvSingleMeg.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            tvMsg.setVisibility(View.GONE);
            tvSingleMeg.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(title)) {
                tvMsg.setVisibility(View.VISIBLE);
                tvSingleMeg.setVisibility(View.GONE);
                tvMsg.setText(Html.fromHtml(message));
            } else {
                tvMsg.setVisibility(View.GONE);
                tvSingleMeg.setVisibility(View.VISIBLE);
                tvSingleMeg.setText(Html.fromHtml(message));
            }

        }
    }

    public void setRightButtonText(int strId) {
        btnRight.setText(strId);
    }

    public void setLeftButtonText(int strId) {
        btnLife.setText(strId);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set, and the dialog stays open.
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
        }
    }

    public CommonDialogListener getCommonDialogListener() {
        return commonDialogListener;
    }

    public void setCommonDialogListener(CommonDialogListener commonDialogListener) {
        this.commonDialogListener = commonDialogListener;
    }

    public Button getBtnRight() {
        return btnRight;
    }

    public void setBtnRight(Button btnRight) {
        this.btnRight = btnRight;
    }

    public Button getBtnLife() {
        return btnLife;
    }

    public void setBtnLife(Button btnLife) {
        this.btnLife = btnLife;
    }

    public interface CommonDialogListener {

        void onCommonDialogLeftListener(View view);

        void onCommonDialogRightListener(View view);
    }
}
