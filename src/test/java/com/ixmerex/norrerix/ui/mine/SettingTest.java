/*
 * Opens settings and customer service from the mine tab through MineTest and checks the effect of
 * each row: Taobao authorisation through AlibcLogin, the update-check toast, and the H5 pages,
 * judged by the end of their "h5_url" extra. The customer-service test turns on Robolectric's
 * activity checking, so a start with no installed handler fails and the screen shows its message.
 * It then turns the checking back off.
 */
package com.ixmerex.norrerix.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.AboutUsActivity;
import com.ixmerex.norrerix.ui.mine.activity.CustomerActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings (Taobao authorisation, update check, about us and agreement pages) and customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void authoriseTaobaoCheckForUpdateAndOpenAboutAndAgreement() {
        // Logging out of AlibcLogin first makes the row start at "未授权" whatever an earlier test
        // left behind. Both callbacks are empty because the test only reads the row.
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            public void onSuccess(int code) {
            }

            public void onFailure(int code, String msg) {
            }
        });
        SettingActivity setting = MineTest.open(MineTest.mineTab(), R.id.mine_setting, SettingActivity.class);
        TextView state = setting.findViewById(R.id.tv_authorization);
        assertEquals("未授权", state.getText().toString());
        setting.findViewById(R.id.rl_authorization).performClick();
        TestApp.waitFor(() -> true);
        // After the tap, the row reads "已授权" and AlibcLogin reports a login.
        assertEquals("已授权", state.getText().toString());
        assertTrue(AlibcLogin.getInstance().isLogin());

        setting.findViewById(R.id.rl_update).performClick();
        TestApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        AboutUsActivity about = MineTest.open(setting, R.id.rl_about_us, AboutUsActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("V"));
        // The about screen's rl_about_us row and its user agreement row each open H5Activity, and
        // only the ending path of the URL is compared.
        assertTrue(MineTest.open(about, R.id.rl_about_us, H5Activity.class).getIntent().getStringExtra("h5_url")
                .endsWith("m/infor/gzt_company_about"));
        assertTrue(MineTest.open(about, R.id.rl_user_agreement, H5Activity.class).getIntent().getStringExtra("h5_url")
                .endsWith("m/infor/gzt_deal_user"));
    }

    @Test
    public void customerServiceFromTheMineTabOpensTheChatOrSaysQqIsMissing() {
        MainActivity main = MineTest.mineTab();
        // On the mine tab, rl_title_back is the view that opens customer service.
        CustomerActivity customer = MineTest.open(main, R.id.rl_title_back, CustomerActivity.class);
        customer.findViewById(R.id.tv_contract_customer).performClick();
        TestApp.waitFor(() -> true);
        Intent chat = shadowOf(customer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // With checking off, Robolectric records the start: a VIEW intent on the wpa.qq.com chat
        // URL.
        assertTrue(chat.getDataString().startsWith("http://wpa.qq.com/msgrd"));

        // With checking on, starting an intent that no installed activity handles throws, so the
        // second tap shows the missing-QQ toast. Turning checking off afterwards leaves later
        // tests unaffected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        customer.findViewById(R.id.tv_contract_customer).performClick();
        TestApp.waitFor(() -> true);
        assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }
}
