/*
 * Shows the app's about page: a titled screen with a back button, the installed version name, and
 * two rows that each open a web page in H5Activity. All three clicks reach one handler, which
 * switches on the clicked view's id.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.SystemUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.about_us));

        // Appends rather than replaces, so any label text from the layout stays in front; a
        // version name of 2.3.1 adds "V2.3.1" after it.
        tvVersion.append("V" + SystemUtil.getLocalVersionName(this));
    }

    @OnClick({R.id.rl_title_back, R.id.rl_about_us, R.id.rl_user_agreement})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_about_us:
                // Both web rows build the same kind of intent and differ only in the path passed
                // to BaseConstant.getUrl under the "h5_url" extra.
                Intent aboutIntent = new Intent(this, H5Activity.class);
                aboutIntent.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_company_about"));
                startActivity(aboutIntent);
                break;
            case R.id.rl_user_agreement:
                Intent agreementIntent = new Intent(this, H5Activity.class);
                agreementIntent.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_user"));
                startActivity(agreementIntent);
                break;
        }
    }
}
