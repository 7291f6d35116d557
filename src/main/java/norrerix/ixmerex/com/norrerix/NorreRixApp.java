/*
 * Application start-up: it starts the trade SDK asynchronously, then restores the saved user and
 * opens the local database, exposing the session and database through getters. Login state, device
 * id and user are static volatile fields, so any thread reads their latest values.
 */
package norrerix.ixmerex.com.norrerix;

import android.database.sqlite.SQLiteDatabase;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.login.LoginComponent;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;

import norrerix.ixmerex.com.norrerix.bean.DaoMaster;
import norrerix.ixmerex.com.norrerix.bean.DaoSession;
import norrerix.ixmerex.com.norrerix.bean.UserBean;

public class NorreRixApp extends App {

    public static volatile int loginStatus;     //登陆状态
    public static volatile String imei;    //手机识别码
    public static volatile UserBean userBean;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        // asyncInit returns at once and its callbacks run later, so initUser and initDb may finish
        // before the SDK is ready.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                //设置全局的淘客参数
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
                AlibcTradeSDK.setTaokeParams(alibcTaokeParams);
                AlibcTradeSDK.setForceH5(false);
                //不使用H5登录模式
                LoginComponent.INSTANCE.useH5Login = false;
                MemberSDK.turnOnDebug();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Shows the code and message joined by a comma; code 1 with message fail shows
                // 1,fail.
                ToastUtil.showCenterSingleMsg(code + "," + msg);
            }
        });
        initUser();
        initDb();
    }

    private void initDb() {
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(this, "notes-db");
        db = mHelper.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newSession();
    }

    private void initUser() {
        // A stored object is cast to UserBean, and its token and the saved login status are
        // restored together. Without one, the token is empty and loginStatus keeps its default of
        // 0.
        Object object = PreferenceUtil.getObject("keyUserBean");
        if (object != null) {
            userBean = (UserBean) object;
            userToken = userBean.getToken();
            loginStatus = PreferenceUtil.getInt("loginStatus");
        } else
            userToken = "";
    }

    /**
     * Null until initDb has run in onCreate.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
