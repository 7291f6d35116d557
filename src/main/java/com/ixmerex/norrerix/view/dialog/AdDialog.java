/*
 * Shows an ad image in a dialog sized close to the full screen. The constructor binds the layout,
 * sizes the window and loads the image right away, so the dialog is ready before show(). Tapping
 * the image passes the ad's click type, URL, parameter and title to IntentUtil and then closes the
 * dialog. The close icon only closes it.
 */
package com.ixmerex.norrerix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.util.IntentUtil;

public class AdDialog extends Dialog {
    @BindView(R.id.ad_close)
    ImageView ivClose;
    @BindView(R.id.ad_iv)
    ImageView imageView;
    private Context context;
    private final AdBean mAdBean;

    public AdDialog(@NonNull Context context, AdBean adBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.mAdBean = adBean;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_ad);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window takes 80% of each screen dimension, with the cast truncating. For example, a
        // 1080x1920 screen gives 864x1536.
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        params.height = (int) (ScreenUtil.getScreenHeight(context) * 0.8);
        window.setAttributes(params);

        // The image loads straight from the bean's layout image value into the bound ImageView.
        Glide.with(context).load(mAdBean.getLayoutImg()).into(imageView);
    }


    @OnClick({R.id.ad_close, R.id.ad_iv})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.ad_close:
                dismiss();
                break;
            case R.id.ad_iv:
                // The IntentBean builder starts from the click type and adds the ad's URL,
                // parameter and title. The dialog closes only after the page request has been
                // made.
                IntentUtil.intentToPage(context, new IntentBean.Builder(mAdBean.getClickType()).setClickUrl(mAdBean.getClickUrl()).setParam(mAdBean.getClickParameter()).setTitle(mAdBean.getShowTitle()).build());
                dismiss();
                break;
        }
    }
}
