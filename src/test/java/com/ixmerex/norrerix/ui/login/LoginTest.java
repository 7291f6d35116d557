/*
 * Walks the login, registration and password-reset screens, each reached from the mine tab of
 * MainActivity. openLogin sets up the main screen, taps into LoginActivity and builds it from the
 * started intent; next does the same for any screen the current one starts. click performs a click
 * and then lets queued work run, and toast returns the latest toast, so each validation message is
 * checked right after its click. canLogIn calls the login API directly and blocks for the answer,
 * showing which password the server accepts afterwards.
 */
package com.ixmerex.norrerix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.TestApp;
import com.ixmerex.norrerix.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.login.activity.NewRegisterActivity;
import com.ixmerex.norrerix.ui.login.fragment.NewRegisterFragment;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.fragment.MineFragment;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset a forgotten password, each from the mine tab's login entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static void click(Activity a, int id) {
        // The always-true waitFor runs any work the click posted before the caller checks the
        // outcome.
        a.findViewById(id).performClick();
        TestApp.waitFor(() -> true);
    }

    /**
     * Only sets the text, with no wait; the value is read when the next click submits the form.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        // This is the latest toast of the whole run, so it may be an earlier one if a click raised
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the mine tab from the launcher (logged out) and taps "登录/注册". */
    private static LoginActivity openLogin(ActivityController<MainActivity> main) {
        TestApp.server();
        // setup runs the lifecycle on the caller's controller, which the caller keeps so it can
        // pause and resume the main screen later.
        main.setup();
        click(main.get(), R.id.rb_me);
        // The logged-out block must be visible, which confirms the user starts logged out.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_no_logged).getVisibility());
        click(main.get(), R.id.mine_login);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Waits until the phone field is in the view tree before the caller types into it.
        TestApp.waitFor(() -> login.findViewById(R.id.et_phone_num) != null);
        return login;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The next started intent must name type. The activity is built from that intent so its
        // extras reach it.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static boolean canLogIn(String phone, String password) {
        // The password is sent MD5-encoded with UTF-8. The call blocks on the first answer and
        // returns its isSucceed.
        return ApiServiceFactory.getApiServiceInstance().login("rest_user_login_pwd", phone,
                MD5Util.MD5Encode(password, "UTF-8"), "").toBlocking().first().isSucceed();
    }

    @Test
    public void logInKeepsTheUserClosesAndTheMineTabShowsIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        LoginActivity login = openLogin(main);
        MineFragment mine = (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // MineFragment must be on the EventBus so it can learn of the login made in another
        // activity.
        assertTrue(EventBus.getDefault().isRegistered(mine));

        // Validation runs in order. An empty phone is reported first, then a missing password,
        // then a wrong password, which leaves the screen open.
        type(login, R.id.et_phone_num, "");
        click(login, R.id.btn_confirm_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone_num, TestApp.PHONE);
        click(login, R.id.btn_confirm_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_confirm_login);
        // The wrong-password answer arrives asynchronously, so the toast is polled rather than
        // read once.
        TestApp.waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, TestApp.PASSWORD);
        click(login, R.id.btn_confirm_login);
        TestApp.waitFor(login::isFinishing);
        assertEquals("小诺", App.getUserBean().getNick());
        // A successful login stores the user bean with its nickname and saves the phone under
        // keyUserPhone in the fileVisitor preferences.
        assertEquals(TestApp.PHONE, PreferenceUtil.getString("fileVisitor", "keyUserPhone"));

        // Pausing and resuming the main screen lets the mine tab show the nickname. After that the
        // logged-in block is visible and the logged-out block is gone.
        main.pause().resume();
        TextView nick = main.get().findViewById(R.id.tv_nick);
        TestApp.waitFor(() -> "小诺".equals(nick.getText().toString()));
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_logged).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_no_logged).getVisibility());
    }

    @Test
    public void registerWithSmsAndVoiceCodesAndStayLoggedIn() {
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class));
        // The title's right button shows NewRegisterFragment inside the login screen. Back returns
        // to the login form, which is awaited through its tv_register view.
        click(login, R.id.tv_title_right);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) instanceof NewRegisterFragment);
        login.onBackPressed();
        TestApp.waitFor(() -> login.findViewById(R.id.tv_register) != null);

        click(login, R.id.tv_register);
        NewRegisterActivity reg = next(login, NewRegisterActivity.class);
        click(reg, R.id.tv_protocol);
        // The protocol link starts a page whose h5_url ends with the registration agreement path.
        assertTrue(shadowOf(reg).getNextStartedActivity().getStringExtra("h5_url").endsWith("m/infor/gzt_deal_reg"));

        // A registered number gets no code.
        type(reg, R.id.et_phone_number, TestApp.PHONE);
        click(reg, R.id.tv_get_code);
        TestApp.waitFor(() -> "该账号已注册".equals(toast()));
        // A null lastCode means the server sent no code to the already-registered number.
        assertNull(TestApp.server().lastCode(TestApp.PHONE));

        String phone = TestApp.newPhone();
        type(reg, R.id.et_phone_number, phone);
        TextView getCode = reg.findViewById(R.id.tv_get_code);
        click(reg, R.id.tv_get_code);
        // After a send, the button counts down and is disabled. The voice-code button counts down
        // the same way.
        TestApp.waitFor(() -> getCode.getText().toString().endsWith("秒后重新发送"));
        assertFalse(getCode.isEnabled());
        TextView voice = reg.findViewById(R.id.tv_voice_code);
        click(reg, R.id.tv_voice_code);
        TestApp.waitFor(() -> voice.getText().toString().endsWith("秒后重新发送"));
        // The voice code was requested last, so lastCode returns it and the form must accept it.
        String voiceCode = TestApp.server().lastCode(phone);

        type(reg, R.id.et_set_password, "abc123");
        click(reg, R.id.register_button);
        // Validation runs in order: a missing code is reported before an unchecked protocol box.
        assertEquals("请输入验证码", toast());
        ((CheckBox) reg.findViewById(R.id.cb_protocol)).setChecked(false);
        type(reg, R.id.et_code, voiceCode);
        click(reg, R.id.register_button);
        assertEquals("未同意用户协议", toast());
        ((CheckBox) reg.findViewById(R.id.cb_protocol)).setChecked(true);
        click(reg, R.id.register_button);
        TestApp.waitFor(reg::isFinishing);
        assertEquals(phone, App.getUserBean().getPhone());
        // The password chosen at registration works against the server.
        assertTrue(canLogIn(phone, "abc123"));
    }

    @Test
    public void resetAForgottenPassword() {
        String phone = TestApp.newPhone();
        TestApp.register(phone, "");
        // loginStatus 0 makes the mine tab show the logged-out entry that openLogin asserts.
        PreferenceUtil.putInt("loginStatus", 0);
        LoginActivity login = openLogin(Robolectric.buildActivity(MainActivity.class));
        click(login, R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);

        // An unregistered number gets no code.
        String free = TestApp.newPhone();
        type(forgot, R.id.et_phone_num, free);
        click(forgot, R.id.btn_get_code);
        // For a reset, an unregistered number gets the account-usable message and no code.
        TestApp.waitFor(() -> "账号可以使用".equals(toast()));
        assertNull(TestApp.server().lastCode(free));

        type(forgot, R.id.et_phone_num, phone);
        TextView getCode = forgot.findViewById(R.id.btn_get_code);
        click(forgot, R.id.btn_get_code);
        TestApp.waitFor(() -> getCode.getText().toString().endsWith("秒后重新发送"));
        type(forgot, R.id.et_password, "newpass9");
        click(forgot, R.id.btn_confirm_login);
        assertEquals("请输入验证码", toast());
        // Picks a code that cannot match the one sent: 111111 if 000000 was sent, otherwise
        // 000000.
        type(forgot, R.id.et_code, "000000".equals(TestApp.server().lastCode(phone)) ? "111111" : "000000");
        click(forgot, R.id.btn_confirm_login);
        TestApp.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.et_code, TestApp.server().lastCode(phone));
        click(forgot, R.id.btn_confirm_login);
        TestApp.waitFor(forgot::isFinishing);
        assertEquals("密码修改成功", toast());
        assertTrue(canLogIn(phone, "newpass9"));
        // After the reset, the new password is accepted and the test's shared PASSWORD is refused
        // for this number.
        assertFalse(canLogIn(phone, TestApp.PASSWORD));
    }
}
