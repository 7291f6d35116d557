/*
 * Displays one coupon read from the "bean" intent extra (price, value, points, content and expiry)
 * and lets a logged-in user buy it. showData fills the screen from the intent and records the
 * coupon id and title. The presenter is attached afterwards and used only on a pay click. Its
 * answer reaches goToPay, which hands the payment order, points and title to PaymentActivity.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponDetailModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponDetailPresenter;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;
import com.ixmerex.norrerix.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDetailActivity extends BaseActivity<CouponDetailModel, CouponDetailPresenter>
        implements CouponDetailContract.View {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.buy_moneys)
    TextView buy_moneys;
    @BindView(R.id.moneys)
    TextView moneys;
    @BindView(R.id.jifun)
    TextView jifun;
    @BindView(R.id.buy_moneys_fuck)
    TextView buyMoenys;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.buy_jifun)
    TextView buy_jifun;
    @BindView(R.id.time)
    TextView tvTime;
    /**
     * Set in showData; mTitle is passed on to payment and mId is sent by the pay click.
     */
    private String mTitle;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initView() {
        initHeader();
        initTitle();
        // showData ignores its argument and reads the intent, so null is passed; it has to run
        // before any pay click because it sets mId.
        showData(null);
        presenter.attachView(model, this);
    }

    private void initTitle() {
        setTitle("支付信息");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHeader() {
        Drawable drawable = iv.getDrawable();
        // Scales the header to full screen width while keeping the drawable's aspect ratio, e.g. a
        // 400x200 drawable on a 1080px-wide screen gets height 540; relies on the view having a
        // drawable from the layout.
        int height = (int) (ScreenUtil.getScreenWidth(this) *
                ((float) drawable.getMinimumHeight() / drawable.getMinimumWidth()));
        // -1 is MATCH_PARENT for the width.
        iv.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @OnClick(R.id.pay)
    public void clickEvent(View v) {
        // A logged-out user goes to login; otherwise order data for this coupon is requested and
        // returned through goToPay.
        if (LoginUtil.isLogin()) {
            presenter.getData(mId);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showData(CouponDetailBean bean) {
        CouponListBean couponListBean = (CouponListBean) getIntent().getSerializableExtra("bean");
        mId = couponListBean.getId();
        mTitle = couponListBean.getTitles();
        // append keeps each label's layout text and adds the value with its unit, yuan or points.
        buyMoenys.append(couponListBean.getBuyMoney() + "元");
        moneys.append(couponListBean.getMoneys() + "元");
        jifun.append(couponListBean.getJifun() + "积分");
        content.append(EmptyUtil.checkString(couponListBean.getContent()));
        tvTime.append(getTime(couponListBean.getCanuseTime()));
        buy_moneys.setText("￥" + couponListBean.getBuyMoney());
        buy_jifun.setText(couponListBean.getBuyJifun() + "积分");
    }

    /**
     * The time is epoch milliseconds, formatted to the minute in the device's default time zone
     * between the "valid until" prefix and suffix.
     */
    private String getTime(long time) {
        return "使用期限：" +
                new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)) +
                "前";
    }

    @Override
    public void goToPay(OrderToPayBean bean, int jifen) {
        // Carries the presenter's order, its points value and the coupon title to the payment
        // screen.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        intent.putExtra("jifen", jifen);
        intent.putExtra("title", mTitle);
        startActivity(intent);
    }
}
