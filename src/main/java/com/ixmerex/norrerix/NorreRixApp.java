/*
 * Application subclass that sets up the app's shared services when the process starts. It first
 * starts the asynchronous trade SDK setup and then, without waiting for it, opens the local
 * greenDAO database and configures the share and analytics SDKs. The open database and its DAO
 * session are kept in two fields and handed out by the getters, so they exist before any screen
 * asks for them. The trade SDK callbacks may arrive later, on their own schedule. isMainProcess is
 * a separate check that compares the current process name with the package name.
 */
package com.ixmerex.norrerix;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.login.LoginComponent;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.base.AppConstant;
import com.ixmerex.norrerix.bean.DaoMaster;
import com.ixmerex.norrerix.bean.DaoSession;

public class NorreRixApp extends App {
    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        // asyncInit returns at once, so initDb and initUmeng below run before either callback is
        // guaranteed to have fired.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                //电商SDK初始化成功，可以使用电商提供的接口了

                AlibcTaokeParams taokeParams = new AlibcTaokeParams();//初始化淘客物料信息
                // The pid and adzone id are assigned here from literals rather than read from
                // AppConstant.
                taokeParams.pid = "YOUR_TAOKE_PID";
                taokeParams.adzoneid= "YOUR_TAOKE_ADZONE_ID";
                AlibcTradeSDK.setTaokeParams(taokeParams);

                AlibcTradeSDK.setForceH5(false);
                //不使用H5登录
                LoginComponent.INSTANCE.useH5Login = false;
                MemberSDK.turnOnDebug();//打开登录日志

            }

            @Override
            public void onFailure(int code, String msg) {
                // Code and message are joined with a comma, so code 101 with message "fail"
                // appears as "101,fail".
                ToastUtil.showCenterSingleMsg(code + "," + msg);
                //电商SDK初始化失败，可以根据code和msg判断失败原因
            }
        });
        initDb();
        initUmeng();
    }

    /**
     * Returns true only when the current pid is found among the running processes and that entry's
     * name equals the package name. A pid that is not listed gives false.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return this.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    // 初始化友盟分享组件
    private void initUmeng() {
        UMShareAPI.get(this);
        // The WeChat id and key come from AppConstant, while the QQ pair is written inline.
        PlatformConfig.setWeixin(AppConstant.WX_APP_ID, AppConstant.WX_APP_KEY);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");


        // 禁止默认的页面统计方式，这样将不会再自动统计Activity。
        MobclickAgent.openActivityDurationTrack(false);
    }

    private void initDb() {
        // regular SQLite database
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "notes-db");
        // Opens the "notes-db" file for writing, creating it if needed. This runs on the calling
        // thread during onCreate.
        db = helper.getWritableDatabase();

        // The session wraps the same db kept in the field, so getDb and getDaoSession refer to one
        // connection.
        mDaoSession = new DaoMaster(db).newSession();
    }


    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb(){
        return db;
    }
}
