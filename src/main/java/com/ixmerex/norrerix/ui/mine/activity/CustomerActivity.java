/*
 * Opens a contact screen whose single button hands a fixed link to whatever app handles
 * ACTION_VIEW for it, and shows a centered toast instead when that launch throws. initView makes
 * the back row visible and wires it to close the screen.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;

/**
 * 联系客服
 */

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.rl_title_back)
    RelativeLayout rlTitleBack;
    @BindView(R.id.tv_contract_customer)
    TextView tvContractCustomer;
    private String QQURL = "http://wpa.qq.com/msgrd?v=3&uin=123456789&site=qq&menu=yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_customer);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("瓜子淘客服");
        rlTitleBack.setVisibility(View.VISIBLE);
        rlTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_contract_customer})
    public void onClick(View view) {
        contactQQCustomer();
    }

    private void contactQQCustomer() {
        // startActivity throws ActivityNotFoundException when no installed app resolves the
        // intent; catching Exception turns that, or any other launch failure, into the toast
        // rather than a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(QQURL)));
        } catch (Exception e) {
            ToastUtil.showCenterSingleMsg("未安装手机QQ或安装的版本不支持");
        }
    }

}
