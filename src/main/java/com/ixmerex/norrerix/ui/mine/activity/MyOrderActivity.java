/*
 * Hosts the order screen, with a two-choice title that swaps one container between a native order
 * list, an empty placeholder for guests, and an H5 order page. initView creates all three
 * fragments once and shows the native or empty one based on login state. Every switch goes through
 * switchFragment, which records the choice in mCurrentFragment. onResume and the login event read
 * that field to decide whether to show the native list again.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderEmptyFragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderFragment;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.view.widget.DoubleChoiceTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.my_order_title)
    DoubleChoiceTitle title;

    private AliH5Fragment aliH5Fragment;
    private NativeOrderEmptyFragment emptyFragment;
    private NativeOrderFragment nativeFragment;

    /**
     * mCurrentFragment holds the last fragment passed to switchFragment and is compared by
     * identity against the three instances.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        title.setTitleCheckChangeListener(new DoubleChoiceTitle.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                // Login state is checked on each tap, so a user who signed in meanwhile gets the
                // real list.
                if (LoginUtil.isLogin()) {
                    switchFragment(nativeFragment);
                } else {
                    switchFragment(emptyFragment);
                }
            }

            @Override
            public void onRightChecked() {
                switchFragment(aliH5Fragment);
            }
        });

        title.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        aliH5Fragment = AliH5Fragment.newInstance("orderList", "orderList", 0);
        nativeFragment = new NativeOrderFragment();
        emptyFragment = new NativeOrderEmptyFragment();
        if (LoginUtil.isLogin()) {
            switchFragment(nativeFragment);
        } else {
            switchFragment(emptyFragment);
        }
    }

    /**
     * Each call commits a new replace into the my_order_fragment container rather than a
     * show/hide, so the outgoing fragment's view is removed.
     */
    private void switchFragment(Fragment fragment) {
        mCurrentFragment = fragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.my_order_fragment, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the native list is current, it is replaced with itself again on every resume.
        if (mCurrentFragment != null && mCurrentFragment instanceof NativeOrderFragment) {
            switchFragment(nativeFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSucceedEvent event) {
        // After a login on either native-side tab, the empty placeholder is swapped for the real
        // list. The H5 tab is left as it is.
        if (mCurrentFragment != aliH5Fragment) {
            switchFragment(nativeFragment);
        }
    }

}
