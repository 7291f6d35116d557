/*
 * Offers an app update in a dialog whose text comes from an UpdateVersionBean. Confirming starts
 * DownloadService with the bean's note as the "url" extra and closes the dialog. The layout and
 * window width are set in the constructor, before show().
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.service.DownloadService;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private UpdateVersionBean updateVersionBean;

    public UpdateDialog(@NonNull Context context, UpdateVersionBean updateVersionBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.updateVersionBean = updateVersionBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_update);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen, for example 864 px on a 1080 px screen. The height is
        // left as it is.
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        window.setAttributes(params);
        // With no bean, the text stays empty and no listeners are attached, so none of the three
        // controls reacts to taps.
        if (null == updateVersionBean) return;
        TextView textView = (TextView) findViewById(R.id.tv_content);
        // The shown text is parsed as HTML after passing through EmptyUtil.checkString.
        textView.setText(Html.fromHtml(EmptyUtil.checkString(updateVersionBean.getShowTxt())));
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
        findViewById(R.id.iv_shutdown).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shutdown:
                if (this != null && isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_dialog_left:
                dismiss();
                break;
            case R.id.tv_dialog_right:
                // The service receives the bean's note under the "url" key. The dialog closes once
                // the service has been started.
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("url", updateVersionBean.getNote());
                context.startService(intent);
                dismiss();
                break;
        }
    }
}
