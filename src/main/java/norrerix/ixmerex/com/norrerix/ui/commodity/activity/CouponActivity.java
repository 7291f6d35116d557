/*
 * Coupon screen: it sets the back button and title, and when the presenter delivers a list through
 * showList it puts an empty-state fragment or a coupon fragment into the coupon_fragment
 * container.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.CouponBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.CouponContract;
import norrerix.ixmerex.com.norrerix.ui.commodity.fragment.CouponEmptyFragment;
import norrerix.ixmerex.com.norrerix.ui.commodity.fragment.CouponFragment;
import norrerix.ixmerex.com.norrerix.ui.commodity.model.CouponModel;
import norrerix.ixmerex.com.norrerix.ui.commodity.presenter.CouponPresenter;

public class CouponActivity extends BaseActivity<CouponModel, CouponPresenter> implements CouponContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setTitle(R.string.use_coupon);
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
    public void showList(List<CouponBean> couponList) {

        Fragment fragment = null;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // When EmptyUtil reports the list empty the empty-state fragment is chosen, otherwise the
        // coupon fragment; the list itself is not handed to either fragment here.
        if (EmptyUtil.isEmpty(couponList)) {
            fragment = new CouponEmptyFragment();
        } else {
            fragment = new CouponFragment();

        }
        // replace removes whatever fragment the container held, so repeated calls leave only the
        // latest one.
        fragmentTransaction.replace(R.id.coupon_fragment, fragment);
        // commit runs the transaction later on the main thread, and calling it after the
        // activity's state has been saved throws IllegalStateException.
        fragmentTransaction.commit();
    }
}
