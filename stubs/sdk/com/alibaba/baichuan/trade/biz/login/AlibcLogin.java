// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan.trade.biz.login): Taobao sign-in; signs in and
// out at once, with no account.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private boolean login;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        login = true;
        callback.onSuccess(0);
    }

    public void logout(AlibcLoginCallback callback) {
        login = false;
        callback.onSuccess(0);
    }
}
