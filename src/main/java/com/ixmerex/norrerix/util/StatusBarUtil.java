/*
 * Colours the status bar according to API level and switches its icons between dark and light. On
 * Lollipop and later the window's own status bar colour is set. On KitKat the bar is made
 * translucent, and a coloured view the height of the system bar is added to the decor view.
 * changeStatusBar takes the Flyme reflection path when the device brand matches, and otherwise
 * uses the API 23 light-status-bar flag. The reflection helpers return whether their vendor hooks
 * were found and applied.
 */
package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 设置Flyme的状态栏字体颜色
     */
    public static boolean flymeSetStatusBarLightMode(Window window, boolean dark) {
        // Stays false when window is null or any reflective step throws, which tells the caller
        // the flag was not applied.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, so it is read with a null receiver; the per-window
                // flags are read from lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only that bit is set or cleared, and the other vendor flags in value are left
                // alone; e.g. value 0b0100 with bit 0b0001 becomes 0b0101 for dark.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing lp back to the window is what applies the change.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 设置MIUI的状态栏字体颜色
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Looks up the vendor's extra flag and calls setExtraFlags(value, mask) on the window's
        // runtime class; an absent class, field or method lands in the catch and leaves result
        // false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // The flag is passed as the mask in both branches, so passing 0 as the value
                // clears only that bit.
                if (dark) {
                    //状态栏亮色且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // API 21 and above colour the bar directly, API 19 and 20 use the translucent bar plus an
        // overlay view, and below 19 nothing happens; color is a colour resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取window对象
            Window window = activity.getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(activity.getResources().getColor(color));
            //获取contentView
            ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            //从content中获取第一个视图
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            //设置预留空间的状态
            mChildView.setFitsSystemWindows(true);
            mChildView.setClipToPadding(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ScreenUtil.transparencyBar(activity);
            setStatusBar(activity, color);
        }
    }

    /**
     * Each call adds one more view to the decor view, so repeated calls stack overlays.
     */
    public static void setStatusBar(Activity activity, int color) {
        //透明状态栏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //创建一个View，并addView
        View statusBarView = createStatusView(activity, color);
        //获取根布局
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        //添加一个view，设置为状态栏的背景
        decorView.addView(statusBarView);
        //获取contentView
        ViewGroup contentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        //从content中获取第一个视图
        ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
        // The padding keeps content from drawing under the translucent bar and the added coloured
        // view.
        childView.setFitsSystemWindows(true);
        childView.setClipToPadding(true);
    }


    /**
     * Reads the platform's status_bar_height dimension so the view matches the real bar; color is
     * applied as a background resource, not as an ARGB value.
     */
    private static View createStatusView(Activity activity, int color) {
        //创建一个与状态栏高度相同的view
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundResource(color);
        return statusBarView;
    }

    /**
     * dark true requests dark icons. The brand check runs first at any API level, so on other
     * brands below API 23 nothing changes. Both API 23 branches replace the whole system UI
     * visibility and keep LAYOUT_FULLSCREEN.
     */
    public static void changeStatusBar(Activity activity, boolean dark) {
        if (TextUtils.equals(PhoneUtil.getDeviceBrand(), "Meizu")) {
            StatusBarUtil.flymeSetStatusBarLightMode(activity.getWindow(), dark);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

}
