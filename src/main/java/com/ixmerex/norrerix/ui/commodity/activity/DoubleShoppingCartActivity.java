/*
 * Shows two carts, one at a time, in a single container. The title's left choice shows a
 * ShoppingCartFragment, and its right choice shows an AliH5Fragment. The right-hand edit/finish
 * text is visible only on the left cart. Tapping it flips isEdit and broadcasts the new mode as a
 * ShoppingCartEvent on the default EventBus, where subscribers pick it up.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.event.ShoppingCartEvent;
import com.ixmerex.norrerix.ui.commodity.fragment.ShoppingCartFragment;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.view.widget.DoubleChoiceTitle;

import org.greenrobot.eventbus.EventBus;

public class DoubleShoppingCartActivity extends BaseActivity {

    @BindView(R.id.shopping_cart_title)
    DoubleChoiceTitle title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Both fragments are built once in initView and reused on every tab switch.
     */
    private ShoppingCartFragment shoppingCartFragment;
    private AliH5Fragment aliH5Fragment;

    /**
     * Edit mode for the left cart; it starts false and is flipped by the right title view.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_shopping_cart);
    }

    @Override
    public void initView() {
        title.setLeftIcon(R.mipmap.icon_close);
        title.setTitleCheckChangeListener(new DoubleChoiceTitle.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                switchFragment(shoppingCartFragment);
                // The edit toggle applies only to the left cart, so it is hidden while the other
                // tab is shown.
                tvTitleRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRightChecked() {
                switchFragment(aliH5Fragment);
                tvTitleRight.setVisibility(View.GONE);
            }
        });

        isEdit = false;
        title.setRighTitle(getString(R.string.edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the label and the event, so both reflect the new
                // mode.
                isEdit = !isEdit;
                if (isEdit) {
                    setRightText(getString(R.string.finish));
                } else {
                    setRightText(getString(R.string.edit));
                }
                // The event carries the mode twice, as a boolean and as 1 for editing or 0
                // otherwise.
                EventBus.getDefault().post(new ShoppingCartEvent(isEdit, isEdit ? 1 : 0));
            }
        });

        title.setDoubleTitle(getString(R.string.guazi_shopping_cart), getString(R.string.taobao_shopping_cart));
        // The fragments are created after the check listener is set, so the listener must not fire
        // before this point, or switchFragment would receive null.
        aliH5Fragment = AliH5Fragment.newInstance("shoppingCart", "", 0L);
        shoppingCartFragment = new ShoppingCartFragment();
        // Opens on the left cart, matching the visible edit text.
        switchFragment(shoppingCartFragment);
    }


    @OnClick({R.id.rl_title_back})
    void OnClick(View v) {
        // Only the back area is bound here; any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            default:
                break;
        }
    }
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment is in the container, so only one cart is ever
        // attached. commit runs the change asynchronously on the main thread.
        transaction.replace(R.id.shopping_cart_fragment, fragment);
        transaction.commit();
    }
}
