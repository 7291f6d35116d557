/*
 * Shows the account area as either a logged-out panel or a logged-in panel with avatar and
 * nickname, rebuilt from LoginUtil and the Alibc session each time the fragment resumes. Clicks on
 * the login, order and record entries open LoginActivity, or AliH5Activity with a type extra. The
 * presenter is attached in initView, and the loading callbacks map to the base fragment's dialog.
 * login() opens the Alibc login screen and only reports the outcome through a toast and log lines.
 */
package norrerix.ixmerex.com.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseFragment;
import norrerix.ixmerex.com.norrerix.event.LoginSucceedEvent;
import norrerix.ixmerex.com.norrerix.ui.common.AliH5Activity;
import norrerix.ixmerex.com.norrerix.ui.login.activity.LoginActivity;
import norrerix.ixmerex.com.norrerix.ui.mine.contract.MineContract;
import norrerix.ixmerex.com.norrerix.ui.mine.model.MineModel;
import norrerix.ixmerex.com.norrerix.ui.mine.presenter.MinePresenter;
import norrerix.ixmerex.com.norrerix.util.LoginUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineModel, MinePresenter> implements MineContract.View {
    /**
     * ButterKnife assigns these from the inflated fragment_mine layout; they stay null until
     * binding has run.
     */
    @BindView(R.id.sv_mine_content) ScrollView svMineContent;
    @BindView(R.id.mine_login_layout) LinearLayout loginLayout;
    @BindView(R.id.rl_no_logged) RelativeLayout rlNoLogged;
    @BindView(R.id.ll_logged) LinearLayout llLogged;
    @BindView(R.id.iv_user_head_img) ImageView ivUserHead;
    @BindView(R.id.tv_nick) TextView tvNick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Attaches the inherited model and this view to the presenter, then moves the scroll view down
     * from the top of the screen.
     */
    @Override
    public void initView() {
        ((MinePresenter) presenter).attachView(model, this);

        // The cast holds only while the scroll view's parent is a LinearLayout; any other parent
        // makes it throw ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)svMineContent.getLayoutParams();

        // The top margin is the status bar height plus ScreenUtil's pixel value for 46dp; for
        // example, a 63px status bar and 138px from dp2px give 201px.
        linearParams.setMargins(0,ScreenUtil.getStatusHeight(activity)+ScreenUtil.dp2px(activity,46f),0,0);
    }

    //布局重新加载
    private void initLoggedView() {
        // LoginUtil decides which panel shows. The avatar and nick come from the Alibc session
        // when it is logged in; otherwise the default icon and the stored account name are used.
        if (LoginUtil.isLogin()) {
            rlNoLogged.setVisibility(View.GONE);
            llLogged.setVisibility(View.VISIBLE);

            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            if (alibcLogin.isLogin()) {
                ImageLoader.load(ivUserHead, alibcLogin.getSession().avatarUrl, ImageLoader.circleConfig);
                tvNick.setText(alibcLogin.getSession().nick);
            } else {
                // Without an Alibc session, NorreRixApp.userBean is read directly, so it must be
                // set whenever LoginUtil.isLogin() is true.
                ivUserHead.setImageResource(R.mipmap.icon_default);
                String nick = NorreRixApp.userBean.getAccount();
                tvNick.setText(nick);
            }
        } else {
            rlNoLogged.setVisibility(View.VISIBLE);
            llLogged.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the panels match the login state again after returning
        // from LoginActivity or the Alibc login.
        initLoggedView();
        super.onResume();
    }

    @Override
    public void showLoading(String msg) {
        // msg is not used; only the base fragment's dialog is shown.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent e) {
    }

    @OnClick({R.id.mine_aliOpenPage, R.id.mine_couponsUrl, R.id.mine_counts,
            R.id.mine_integral, R.id.mine_login, R.id.mine_my_order,
            R.id.mine_integration_record, R.id.mine_see_more_integration, R.id.mine_earning_details,
            R.id.mine_withdrawal})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.mine_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.mine_my_order:
                //我的订单
                Intent toOrder = new Intent(activity, AliH5Activity.class);
                // AliH5Activity gets the string under key type: orderList here, and shoppingCart
                // for the record entry below.
                toOrder.putExtra("type", "orderList");
                startActivity(toOrder);
                break;
            case R.id.mine_integration_record:
                Intent toShoppingCart = new Intent(activity, AliH5Activity.class);
                toShoppingCart.putExtra("type", "shoppingCart");
                startActivity(toShoppingCart);
                break;
            default:
                break;
        }
    }

    /**
     * The callback runs after the login screen finishes. On success it toasts and logs the
     * session, its openId and the login flag; on failure it only toasts. Neither branch touches
     * the panels, which change only through initLoggedView.
     */
    public void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(activity, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "登录成功 ", Toast.LENGTH_LONG).show();
                Log.i("AppMonitor", "获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                Log.i("AppMonitor", "获取openId: " + AlibcLogin.getInstance().getSession().openId);
                Log.i("AppMonitor", "是否是登录状态: " + AlibcLogin.getInstance().isLogin());
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(activity, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });
    }
}
