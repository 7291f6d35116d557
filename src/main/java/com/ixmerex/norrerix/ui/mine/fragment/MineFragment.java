/*
 * Drives the personal page: it toggles between logged-in and logged-out layouts, fills in the
 * nickname, avatar, points and melon count, and routes taps on the menu entries to other screens.
 * Each onResume re-checks login through LoginUtil. When the user is logged in, it asks the
 * presenter for user info and points, which come back through loadUserInfo and loadIntegral. The
 * melon count is read from App.getUserBean(), both at start and after each user-info result.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.ChooseAddressActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CollectActivity;
import com.ixmerex.norrerix.ui.commodity.activity.CouponActivity;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.ui.main.activity.JifunActivity;
import com.ixmerex.norrerix.ui.main.activity.MagicActivity;
import com.ixmerex.norrerix.ui.mine.activity.JifunRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyMelonActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.ui.mine.activity.SettingActivity;
import com.ixmerex.norrerix.ui.mine.activity.UserInfoActivity;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;
import com.ixmerex.norrerix.ui.mine.model.MineModel;
import com.ixmerex.norrerix.ui.mine.presenter.MinePresenter;
import com.ixmerex.norrerix.util.LoginUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineModel, MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_user_head_img)
    ImageView ivUserHead;
    @BindView(R.id.ll_logged)
    LinearLayout llLogged;
    @BindView(R.id.mine_login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.rl_no_logged)
    RelativeLayout rlNoLogged;
    @BindView(R.id.sv_mine_content)
    ScrollView svMineContent;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_melon_number)
    TextView tvMelonNumber;
    @BindView(R.id.tv_nick)
    TextView tvNick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView() {
        // Attaching first lets the presenter calls made later from onResume reach this view.
        presenter.attachView(model, this);
        int statusHeigh = ScreenUtil.getStatusHeight(activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) svMineContent.getLayoutParams();
        // Pushes the scroll content below the status bar plus a 46dp band: the top margin is the
        // status bar height in pixels plus 46dp converted to pixels, and the other margins are
        // zero.
        params.setMargins(0, statusHeigh + ScreenUtil.dp2px(activity, 46.0F), 0, 0);
        setMelone();
    }

    private void setMelone() {
        // Needs both a login and a cached user bean, and otherwise leaves the count text as it
        // was; a gznum of 3 shows as "×3".
        if (LoginUtil.isLogin() && App.getUserBean() != null) {
            int gznum = App.getUserBean().getGznum();
            tvMelonNumber.setText("×" + gznum);
        }
    }

    private void initLoggedView() {
        if (LoginUtil.isLogin()) {
            rlNoLogged.setVisibility(View.GONE);
            llLogged.setVisibility(View.VISIBLE);
            // The default avatar stays in place until loadUserInfo loads the real one.
            ivUserHead.setImageResource(R.mipmap.icon_default);
            presenter.getUserInfo();
            presenter.getIntegral();
        } else {
            rlNoLogged.setVisibility(View.VISIBLE);
            llLogged.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so any change in login state since the page was last shown
        // switches the layout and, when logged in, refetches user info and points.
        initLoggedView();
        super.onResume();
    }

    @Override
    public void showLoading(String loadingTip) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * The listed view ids are all bound to this one handler, which routes on view.getId().
     * Collect, address and points record go through LoginUtil.checkLogin with their prepared
     * intent, while the other entries start their screen directly.
     */
    @OnClick({2131231012, 2131231013, 2131231014, 2131231021, 2131231015, 2131231016, 2131231019, 2131231018,
            2131231209, 2131231022, 2131231020, 2131231212, 2131230988, 2131231179, 2131231211})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.mine_my_order:
                startActivity(new Intent(activity, MyOrderActivity.class));
                break;
            case R.id.mine_integration_record:
                startActivity(new Intent(activity, DoubleShoppingCartActivity.class));
                break;
            case R.id.mine_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.rl_mine_collect:
                LoginUtil.checkLogin(activity, new Intent(activity, CollectActivity.class));
                break;
            case R.id.rl_mine_address:
                Intent addIntent = new Intent(activity, ChooseAddressActivity.class);
                addIntent.putExtra("isManage", true);
                LoginUtil.checkLogin(activity, addIntent);
                break;
            case R.id.rl_integral:
                Intent integralIntent = new Intent(activity, JifunRecordActivity.class);
                LoginUtil.checkLogin(activity, integralIntent);
                break;
            case R.id.mine_free_coupon:
                Intent couponIntent = new Intent(activity, CouponActivity.class);
                startActivity(couponIntent);
                break;
            case R.id.ll_logged:
                startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            case R.id.mine_win_record:
                startActivity(new Intent(activity, PrizeRecordActivity.class));
                break;
            case R.id.mine_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.mine_integration_exchange:
                startActivity(new Intent(activity, JifunActivity.class));
                break;
            case R.id.r_melone:
                startActivity(new Intent(activity, MyMelonActivity.class));
                break;
            case R.id.mine_sign:
                Intent signIntent = new Intent(activity, MagicActivity.class);
                signIntent.putExtra("clickUrl", "native:MyJiFunProList");
                startActivity(signIntent);
                break;
            case R.id.mine_my_share:
                // Opens a fixed web page in H5Activity, passing its address under the "h5_url"
                // extra.
                Intent intent=new Intent(activity,H5Activity.class);
                String url="http://gz.shop.example//fx/index/";
                intent.putExtra("h5_url",url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the Baichuan trade login. Success does nothing here, and failure shows a long toast
     * saying the login failed.
     */
    public void login() {
        AlibcLogin mAlibcLogin = AlibcLogin.getInstance();
        mAlibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
            }

            @Override
            public void onFailure(int i, String s) {
                Toast.makeText(activity, "登录失败 ", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        // Shows the nickname, passing the account to EmptyUtil.checkString as the alternative
        // value, and loads the avatar with the circle image config.
        tvNick.setText(EmptyUtil.checkString(bean.getNick(), EmptyUtil.checkString(bean.getAccount())));
        ImageLoader.load(ivUserHead, EmptyUtil.checkString(bean.getHeadImg()), ImageLoader.circleConfig);
        // Called again here so the melon count is re-read from App.getUserBean() once user info
        // has arrived.
        setMelone();
    }

    @Override
    public void loadIntegral(IntegralBean bean) {
        // The points value is formatted into the R.string.integral text.
        tvIntegral.setText(this.getString(R.string.integral, EmptyUtil.checkString(bean.getJifun())));
    }
}
