package com.ixmerex.norrerix;

import android.os.Looper;

import com.ixmerex.norrerix.net.ApiService;
import com.bumptech.glide.Glide;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: the stand-in server started in-process on a free loopback port (one per test sandbox), a
 * user logged in as the login screen keeps it, and waiting for the app's background requests on the main looper.
 */
public final class TestApp {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";
    private static StandInServer server;
    private static Object testApp;
    private static long phones = System.nanoTime();

    private TestApp() {
    }

    /**
     * Starts the stand-in server once and points the app's base URL, IP lookup and upload host at it. On a test's
     * first call it also re-arms ButterKnife's click debouncing, whose re-arming runnable Robolectric drops from the
     * looper between tests, and starts Glide afresh, whose image loads left in flight by an earlier test would never
     * deliver.
     */
    public static StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        if (testApp != RuntimeEnvironment.getApplication()) {
            testApp = RuntimeEnvironment.getApplication();
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
                Method tearDown = Glide.class.getDeclaredMethod("tearDown");
                tearDown.setAccessible(true);
                tearDown.invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        BaseConstant.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        BaseConstant.IP_URL = BaseConstant.BASE_URL + "cityjson?ie=utf-8";
        BaseConstant.UPLOAD_URL = BaseConstant.BASE_URL + "upload/";
        return server;
    }

    /** Logs the seeded user in through the app's ApiService and keeps it as LoginFragmentPresenter does. */
    public static UserBean login() {
        return login(PHONE, PASSWORD);
    }

    /** Logs another seeded user in, the same way as login(). */
    public static UserBean login(String phone, String password) {
        server();
        UserBean user = ApiServiceFactory.getApiServiceInstance()
                .login("rest_user_login_pwd", phone, MD5Util.MD5Encode(password, "UTF-8"), "")
                .toBlocking().first().getResultBean(UserBean.class);
        PreferenceUtil.saveObject("keyUserBean", user);
        PreferenceUtil.putInt("loginStatus", 100);
        return user;
    }

    /** Registers a new account (code read from the stand-in, password PASSWORD) and keeps it logged in like login(). */
    public static UserBean register(String phone, String inviter) {
        server();
        ApiService api = ApiServiceFactory.getApiServiceInstance();
        api.sendCode("rest_user_sendCode", phone, "1").toBlocking().first();
        UserBean user = api.register("rest_user_register", phone, server.lastCode(phone), MD5Util.MD5Encode(PASSWORD, "UTF-8"), "",
                inviter).toBlocking().first().getResultBean(UserBean.class);
        PreferenceUtil.saveObject("keyUserBean", user);
        PreferenceUtil.putInt("loginStatus", 100);
        return user;
    }

    /** A phone number no account has yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", Math.floorMod(phones += 7919, 100000000L));
    }

    /** Runs the main looper until the condition holds (background requests post their answers to it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
