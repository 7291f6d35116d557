/*
 * Hosts the five bottom-tab screens. The radio group's checked id maps to an index into
 * fragmentList, and switchFragment hides the current fragment, then shows the chosen one or adds
 * it on its first visit, so each tab keeps its instance between switches. The title bar is padded
 * below the status bar and coloured per tab, with the public alpha field used for the first tab.
 * Touches go first to the registered HideKeyboardListener objects, and the back key sends the task
 * to the background.
 */
package norrerix.ixmerex.com.norrerix.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.event.HideKeyboardListener;
import norrerix.ixmerex.com.norrerix.event.LoginSucceedEvent;
import norrerix.ixmerex.com.norrerix.ui.main.fragment.MainFragment;
import norrerix.ixmerex.com.norrerix.ui.mine.fragment.MineFragment;
import norrerix.ixmerex.com.norrerix.ui.newsflash.fragment.NewsflashFragment;
import norrerix.ixmerex.com.norrerix.ui.onsale.fragment.OnsaleContentFragment;
import norrerix.ixmerex.com.norrerix.ui.search.activity.SearchActivity;
import norrerix.ixmerex.com.norrerix.ui.searchcoupon.fragment.SearchCouponFragment;

public class MainActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_bottom_btn)
    RadioGroup radioGroup;
    @BindView(R.id.view_title_rl)
    public View title;

    /**
     * Index of the visible tab. Its default of 0 makes the first fragment the one added at
     * start-up.
     */
    private int fragmentIndex;
    private List<Fragment> fragmentList;

    /**
     * Each listener gets every touch event before normal dispatch. Entries are only added, and one
     * registered twice is called twice.
     */
    public List<HideKeyboardListener> hideKeyboardListenerList = new ArrayList<>();
    /**
     * Alpha, 0 to 255, for the title background while the first tab is shown. Its int default of 0
     * leaves the title fully transparent until it is set.
     */
    public int alpha;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }


    @Override
    public void initView() {
        // The check happens before the listener is attached, so it does not call switchFragment;
        // initFragment adds the first tab directly instead.
        radioGroup.check(R.id.rb_choice);
        radioGroup.setOnCheckedChangeListener(this);
        // Top padding equal to the status bar height keeps the title content below the status bar.
        title.setPadding(0, ScreenUtil.getStatusHeight(this), 0, 0);
        initFragment();
    }

    /**
     * The order of this list must match the indices that onCheckedChanged passes to
     * switchFragment.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();

        fragmentList.add(new MainFragment());
        fragmentList.add(new NewsflashFragment());
        fragmentList.add(new SearchCouponFragment());
        fragmentList.add(OnsaleContentFragment.newInstance("8195930"));
        fragmentList.add(new MineFragment());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is tagged with its class name, which switchFragment later looks up to tell
        // whether it was already added.
        fragmentTransaction
                .add(R.id.fl_main_content, fragmentList.get(fragmentIndex),
                        fragmentList.get(fragmentIndex).getClass().getName());
        fragmentTransaction.commit();
    }


    @OnClick(R.id.ll_search)
    public void onClick(View v) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    public void switchFragment(int index) {
        // Selecting the current tab again does nothing, not even a title colour update.
        if (index == fragmentIndex) {
            return;
        }
        Fragment fragment = fragmentList.get(index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String tag = fragment.getClass().getName();
        // The outgoing fragment is hidden in the same transaction, so only one tab is visible
        // after commit.
        fragmentTransaction.hide(fragmentList.get(fragmentIndex));
        // On the first visit the fragment is added under its class-name tag; later visits find it
        // by that tag and only show it.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.add(R.id.fl_main_content, fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentIndex = index;

        // Tabs other than the first get an opaque orange title. The first tab uses alpha, so alpha
        // 128 gives a half-transparent version of the same 255, 66, 0 colour.
        if (fragmentIndex > 0) {
            title.setBackgroundColor(Color.argb(255, 255, 66, 0));
        } else {
            title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
        }

        fragmentTransaction.commit();
    }


    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        super.loginSucceed(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_choice:
                switchFragment(0);
                break;
            case R.id.rb_news:
                switchFragment(1);
                break;
            case R.id.rb_search_coupon:
                switchFragment(2);
                break;
            case R.id.rb_discount:
                switchFragment(3);
                break;
            case R.id.rb_me:
                switchFragment(4);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event; the return value still comes from normal dispatch.
        for (HideKeyboardListener hideKeyboardListener : hideKeyboardListenerList) {
            hideKeyboardListener.dispatchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addHideKeyboardListener(HideKeyboardListener hideKeyboardListener) {
        hideKeyboardListenerList.add(hideKeyboardListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity is not finished. With false as
            // the argument, the task moves only when this activity is the root of its task.
            moveTaskToBack(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
