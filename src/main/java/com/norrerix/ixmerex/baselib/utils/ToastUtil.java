package com.norrerix.ixmerex.baselib.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.norrerix.ixmerex.baselib.App;

/**
 * Toast统一管理类
 */
public class ToastUtil {

    /**
     * 0 is the value of Toast.LENGTH_SHORT.
     */
    private static final int TOAST_DEFAULT_DURATION = 0;

    private static Toast sToast;

    /**
     * 提示  (每次新建Toast)
     *
     * @param msg 内容
     */
    public static void showMsg(String msg) {
        showMsg(msg, TOAST_DEFAULT_DURATION);
    }

    /**
     * 提示  (每次新建Toast)
     *
     * @param msg      内容
     * @param duration 显示时长
     */
    public static void showMsg(String msg, int duration) {
        if (msg == null) {
            return;
        }
        // Replaces the shared toast, so later single calls reuse this one. An empty string is
        // still shown here, unlike in the single variants.
        sToast = Toast.makeText(App.appContext, msg, duration);
        sToast.show();
    }

    /**
     * 不重复提示  (重复使用同一个Toast)
     *
     * @param msg 内容
     */
    public static void showSingleMsg(String msg) {
        showSingleMsg(msg, TOAST_DEFAULT_DURATION);
    }

    /**
     * 不重复提示  (重复使用同一个Toast)
     *
     * @param msg      内容
     * @param duration 显示时长
     */
    public static void showSingleMsg(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }

        // Reusing one instance makes repeated calls update the visible text instead of queuing new
        // toasts.
        if (sToast == null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
        } else {
            sToast.setText(msg);
        }
        sToast.show();
    }

    /**
     * 居中提示
     *
     * @param msg 内容
     */
    public static void showCenterSingleMsg(String msg) {
        showCenterSingleMsg(msg, TOAST_DEFAULT_DURATION);
    }

    /**
     * 居中提示
     *
     * @param resourceId 字符串资源id
     */
    public static void showCenterSingleMsg(int resourceId) {
        // getString throws if resourceId does not name a string resource.
        showCenterSingleMsg(App.appContext.getString(resourceId), TOAST_DEFAULT_DURATION);
    }

    /**
     * 居中提示  (重复使用同一个Toast)
     *
     * @param msg      内容
     * @param duration 显示时长
     */
    public static void showCenterSingleMsg(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }

        if (sToast == null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
        } else {
            sToast.setText(msg);
        }
        // The gravity stays set on the shared toast, so later showSingleMsg calls also appear
        // centred until showMsg creates a new toast.
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
