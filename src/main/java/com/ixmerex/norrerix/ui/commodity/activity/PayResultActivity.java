/*
 * Shows the payment-succeeded screen and sends the user on, either back to the main screen or to
 * the coupon list or order list. Which of the last two it is depends on whether the launching
 * intent carries a non-empty "coupon" extra. The same extra sets the second button's label in
 * initView and its destination in onClick, so the label and the destination always match.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.mine.activity.MyOrderActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.btn_examine_order)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pay_succeed));
        String s = getIntent().getStringExtra("coupon");
        // Any non-empty coupon extra relabels the button; with none, the label from the layout
        // stays.
        if (!EmptyUtil.isEmpty(s)) button.setText("查看优惠券");
    }

    @OnClick({R.id.btn_back_main, R.id.btn_examine_order})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_main:
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP removes activities stacked above an existing MainActivity, so the back
                // stack returns to it instead of gaining a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_examine_order:
                String coupon = getIntent().getStringExtra("coupon");
                if (EmptyUtil.isEmpty(coupon)) {
                    startActivity(new Intent(activity, MyOrderActivity.class));
                } else {
                    startActivity(new Intent(activity, CouponActivity.class));
                }
                // Finishing after either start keeps the result screen off the back stack.
                finish();
                break;
            default:
                break;
        }
    }
}
