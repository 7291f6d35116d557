/*
 * Runs the app's main screen: a bottom radio group whose five buttons each map to one fragment in
 * a shared container, and a title bar whose text, icons and click actions change with the current
 * tab. Fragments live in a map keyed by their class names, which also serve as transaction tags,
 * so each is created the first time its tab is opened and is only hidden and shown after that. At
 * start-up the presenter is asked for version info, a page URL and bargain info, and its callbacks
 * open an update, ad or bargain dialog. The activity also handles exit on a double back press,
 * keyboard-hiding touch listeners, installing downloaded APKs, tab jumps from new intents and
 * passing activity results to the share API.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.SplashBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.event.DownloadCompleteEvent;
import com.ixmerex.norrerix.event.HideKeyboardListener;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.DoubleShoppingCartActivity;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.contract.MainContract;
import com.ixmerex.norrerix.ui.main.fragment.ClassifyFragment;
import com.ixmerex.norrerix.ui.main.fragment.NativeCommodityListFragment;
import com.ixmerex.norrerix.ui.main.fragment.SearchMainFragment;
import com.ixmerex.norrerix.ui.main.fragment.SpecialOfferFragment;
import com.ixmerex.norrerix.ui.main.fragment.SunflowerFragment;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainModel;
import com.ixmerex.norrerix.ui.main.presenter.MainPresenter;
import com.ixmerex.norrerix.ui.mine.activity.CustomerActivity;
import com.ixmerex.norrerix.ui.mine.fragment.MineFragment;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.view.dialog.AdDialog;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;
import com.ixmerex.norrerix.view.widget.BarginDialog;
import com.ixmerex.norrerix.view.widget.TitleChoiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainModel, MainPresenter> implements MainContract.View, RadioGroup.OnCheckedChangeListener, RefreshFinishedListener {

    /**
     * Ids passed to the special-offer fragment's changeFragment: the left side of the title choice
     * view uses SPECIAL_OFFER_9_ID and the right side uses SPECIAL_OFFER_20_ID.
     */
    public static final String SPECIAL_OFFER_20_ID = "top20k_layout_proclass";
    public static final String SPECIAL_OFFER_9_ID = "top9k9_layout_proclass";

    /**
     * Class names serve as keys in fragmentList and as fragment tags, which lets initFragment find
     * restored fragments with findFragmentByTag.
     */
    public static final String FRAGMENT_INDEX_0 = SearchMainFragment.class.getName();//首页
    public static final String FRAGMENT_INDEX_1 = ClassifyFragment.class.getName();//分类
    public static final String FRAGMENT_INDEX_2 = NativeCommodityListFragment.class.getName();//原生列表
    public static final String FRAGMENT_INDEX_3 = SunflowerFragment.class.getName();
    public static final String FRAGMENT_INDEX_4 = MineFragment.class.getName();//我的

    @BindView(R.id.iv_title_content)
    ImageView ivTitleContent;
    @BindView(R.id.tv_title_content)
    public TextView tvTitleContent;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rg_bottom_btn)
    public RadioGroup radioGroup;
    @BindView(R.id.tcv_title_choice)
    TitleChoiceView titleChoiceView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_title_rl)
    public View title;

    public int alpha;

    /**
     * Key of the fragment on screen. switchFragment compares against it so re-selecting the
     * current tab does nothing, and the title click handlers branch on it.
     */
    private String fragmentIndex;
    /**
     * Holds only the fragments created so far. A missing key means that tab has not been opened in
     * this activity instance.
     */
    private HashMap<String, Fragment> fragmentList;
    /**
     * dispatchTouchEvent hands every touch to each listener here. Entries are only ever added.
     */
    public List<HideKeyboardListener> hideKeyboardListenerList = new ArrayList<HideKeyboardListener>();

    /**
     * Set by the first back press and cleared by the timer callback, which runs on the RxJava
     * computation scheduler rather than the main thread, so the field is volatile.
     */
    volatile boolean isFinish;
    /**
     * Kept so initFragment can tell a restore, where the fragment manager may already hold tagged
     * fragments, from a fresh start.
     */
    Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_main);

    }

    @Override
    public void initView() {
        title.setBackgroundColor(getResources().getColor(R.color.pink_red));
        tvTitleContent.setText("瓜子淘");
        // The view must be attached before the presenter requests below, because their results
        // come back through this view's callbacks.
        presenter.attachView(model, this);
        presenter.getVersionsInfo();
        presenter.getPageUrl();
        // fragmentIndex is set to the home key and rb_choice is checked before the listener is
        // registered, so this first check does not reach switchFragment. initFragment then adds or
        // shows the home fragment directly.
        fragmentIndex = FRAGMENT_INDEX_0;
        radioGroup.check(R.id.rb_choice);
        radioGroup.setOnCheckedChangeListener(this);


        // Top padding equal to the status bar height keeps the title content below the status bar.
        title.setPadding(0, ScreenUtil.getStatusHeight(this), 0, 0);


        tvTitleRight.setText(R.string.tips_coupon);

        initFragment();
        setBack();

        // Overrides part of the earlier title setup for the home tab: the text becomes the
        // app_name string and the side icons are hidden.
        title.setBackgroundColor(getResources().getColor(R.color.pink_red));
        ivTitleContent.setVisibility(View.GONE);
        ivTitleBack.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleContent.setVisibility(View.VISIBLE);
        tvTitleContent.setText(getString(R.string.app_name));

        titleChoiceView.setTitleCheckChangeListener(new TitleChoiceView.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                // Does nothing until the tab stored under FRAGMENT_INDEX_1 has been opened,
                // because fragmentList only gains that entry in switchFragment or on restore.
                if (!fragmentList.containsKey(FRAGMENT_INDEX_1)) {
                    return;
                }
                ((SpecialOfferFragment)fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_9_ID);
            }

            @Override
            public void onRightChecked() {
                if (!fragmentList.containsKey(FRAGMENT_INDEX_1)) {
                    return;
                }
                ((SpecialOfferFragment)fragmentList.get(FRAGMENT_INDEX_1)).changeFragment(SPECIAL_OFFER_20_ID);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        presenter.helpBarginInfo();
    }


    /**
     * On restore, each tab's fragment is looked up by its tag so the existing instance is reused
     * instead of a duplicate being stacked on the container. Only the home key is sure to get an
     * entry, and it gets a new SearchMainFragment if none is found. On a fresh start only the home
     * fragment exists. The current fragment is then shown if it is already added, or added under
     * its tag otherwise.
     */
    private void initFragment() {
        fragmentList = new HashMap<>();
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_0);
            if (fragment != null)
                fragmentList.put(FRAGMENT_INDEX_0, fragment);
            else
                fragmentList.put(FRAGMENT_INDEX_0, new SearchMainFragment());
            fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_1);
            if (fragment != null)
                fragmentList.put(FRAGMENT_INDEX_1, fragment);
            fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_2);
            if (fragment != null)
                fragmentList.put(FRAGMENT_INDEX_2, fragment);
            fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_3);
            if (fragment != null)
                fragmentList.put(FRAGMENT_INDEX_3, fragment);
            fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_4);
            if (fragment != null)
                fragmentList.put(FRAGMENT_INDEX_4, fragment);
        } else {
            fragmentList.put(FRAGMENT_INDEX_0, new SearchMainFragment());
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragmentList.get(fragmentIndex).isAdded()) {
            transaction.show(fragmentList.get(fragmentIndex));
        } else {
            transaction.add(R.id.fl_main_content, fragmentList.get(fragmentIndex), fragmentIndex);
        }
        transaction.commit();
    }


    /**
     * The back and right buttons act by tab, matching the icons switchFragment sets. For example,
     * on the MineFragment tab the back button opens CustomerActivity and the right button opens
     * the share board, while on other tabs the right button opens the shopping cart.
     */
    @OnClick({R.id.tv_title_right, R.id.rl_title_back, R.id.iv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                Intent intent = new Intent(this, H5Activity.class);
                // The FAQ address is built through BaseConstant.getUrl and passed to H5Activity
                // under the h5_url key.
                intent.putExtra("h5_url", BaseConstant.getUrl("m/faq"));
                startActivity(intent);
                break;
            case R.id.rl_title_back:
                if (fragmentIndex.equals(FRAGMENT_INDEX_2)) {
                    startActivity(new Intent(this, SearchActivity.class));
                } else if (fragmentIndex.equals(FRAGMENT_INDEX_4)) {
                    startActivity(new Intent(this, CustomerActivity.class));
                } else {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setTitleText("好用记得分享给好友噢～");
                    ShareUtil.shareAppConfig(activity, null, config);
                }
                break;
            case R.id.iv_title_right:
                if (fragmentIndex.equals(FRAGMENT_INDEX_2)) {
                    startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                } else if (fragmentIndex.equals(FRAGMENT_INDEX_4)) {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setTitleText("好用记得分享给好友噢～");
                    ShareUtil.shareAppConfig(activity, null, config);
                } else {
                    startActivity(new Intent(this, DoubleShoppingCartActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the label is already current. Otherwise it hides every fragment the
     * manager holds in one committed transaction and sets up the title bar for the target tab. A
     * second transaction then either creates the target fragment, stores it in fragmentList and
     * adds it, or shows the existing instance.
     */
    public void switchFragment(String fragmentLabel) {
        if (fragmentLabel.equals(fragmentIndex)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        transaction.commit();

        transaction = fragmentManager.beginTransaction();
        // The search box is hidden for every tab, and only the FRAGMENT_INDEX_1 branch turns it
        // back on.
        tvSearch.setVisibility(View.GONE);
        if (fragmentLabel.equals(FRAGMENT_INDEX_2)) {
            ivTitleContent.setVisibility(View.GONE);
            tvTitleContent.setVisibility(View.VISIBLE);
            tvTitleContent.setText("发现");
            ivTitleBack.setVisibility(View.GONE);
            setRight(R.mipmap.find_btn_shoppingcart);
        } else if (fragmentLabel.equals(FRAGMENT_INDEX_0)) {
            ivTitleContent.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvTitleContent.setVisibility(View.VISIBLE);
            tvTitleContent.setText("瓜子淘");
            ivTitleRight.setVisibility(View.GONE);
        } else if (fragmentLabel.equals(FRAGMENT_INDEX_1)) {
            ivTitleContent.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
            tvTitleContent.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
        } else if (fragmentLabel.equals(FRAGMENT_INDEX_4)) {
            tvTitleContent.setVisibility(View.VISIBLE);
            tvTitleContent.setText("我的瓜子");
            ivTitleBack.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.VISIBLE);
            ivTitleBack.setImageResource(R.mipmap.icon_customer_service);
            ivTitleRight.setImageResource(R.mipmap.icon_shared);
        } else if (fragmentLabel.equals(FRAGMENT_INDEX_3)) {
            tvTitleContent.setText("向日葵");
            tvTitleContent.setVisibility(View.VISIBLE);
            ivTitleBack.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
        }
        // On the first visit to a tab its fragment is created and added with the label as its tag,
        // so a later restore can find it by tag.
        if (!fragmentList.containsKey(fragmentLabel)) {
            if (fragmentLabel.equals(FRAGMENT_INDEX_0)) {
                fragmentList.put(fragmentLabel, new SearchMainFragment());
            } else if (fragmentLabel.equals(FRAGMENT_INDEX_1)) {
                fragmentList.put(fragmentLabel, new ClassifyFragment());
            } else if (fragmentLabel.equals(FRAGMENT_INDEX_2)) {
                fragmentList.put(fragmentLabel, new NativeCommodityListFragment());
            } else if (fragmentLabel.equals(FRAGMENT_INDEX_3)) {
                fragmentList.put(fragmentLabel, new SunflowerFragment());
            } else if (fragmentLabel.equals(FRAGMENT_INDEX_4)) {
                fragmentList.put(fragmentLabel, new MineFragment());
            }
            //首次打开时添加页面
            transaction.add(R.id.fl_main_content, fragmentList.get(fragmentLabel), fragmentLabel);
        } else {
            transaction.show(fragmentList.get(fragmentLabel));
        }
        // Set before the commit so the title click handlers act for the new tab at once.
        fragmentIndex = fragmentLabel;


        // Non-home tabs get the accent background and a status bar change. The home tab also gets
        // the accent background, hides the back icon and calls closeTitle on the home fragment.
        if (!fragmentIndex.equals(FRAGMENT_INDEX_0)) {
            title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            StatusBarUtil.changeStatusBar(activity, false);
        } else {
            ivTitleBack.setVisibility(View.GONE);
            title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            ((SearchMainFragment)fragmentList.get(FRAGMENT_INDEX_0)).closeTitle();

        }

        // commit schedules the transaction instead of running it at once. The hide transaction was
        // scheduled first, so it runs before this show or add.
        transaction.commit();
    }

    /**
     * Left empty, so the page URL requested in initView has no effect on this screen.
     */
    @Override
    public void loadPageUrl(SplashBean splashBean) {

    }

    @Override
    public void dismissLoading() {


    }

    @Override
    public void showLoading(String msg) {


    }

    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        super.loginSucceed(event);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_search_coupon:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_2);
                break;
            case R.id.rb_news:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_1);
                break;
            case R.id.rb_choice:
                switchFragment(FRAGMENT_INDEX_0);
                break;
            case R.id.rb_discount:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_3);
                break;
            case R.id.rb_me:
                title.setVisibility(View.VISIBLE);
                switchFragment(FRAGMENT_INDEX_4);
                break;
            default:
                break;
        }
    }

    /**
     * Listeners see each event first but cannot consume it, and the normal dispatch always runs
     * after them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        for (HideKeyboardListener listener : hideKeyboardListenerList) {
            listener.dispatchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void addHideKeyboardListener(HideKeyboardListener listener) {
        hideKeyboardListenerList.add(listener);
    }

    /**
     * Exit needs two back presses within two seconds. The first press sets isFinish, shows a toast
     * and starts a 2-second timer that clears the flag. For example, presses at 0 s and 1.5 s
     * finish the activity, while presses at 0 s and 2.5 s only show the toast again.
     */
    @Override
    public void onBackPressed() {
        if (isFinish) {
            finish();
        } else {
            isFinish = true;
            Toast.makeText(activity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            // 2秒内再次按返回键才退出
            Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    isFinish = false;
                }
            });
        }
    }

    /**
     * Runs on the main thread when a download finishes and asks the system to open the file at the
     * event's path as an APK package. The URI grant flags let the receiving app read that URI. Any
     * failure, such as no activity able to handle the intent, is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadComplete(DownloadCompleteEvent event) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(event.getPath(), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadUserInfo(UpdateVersionBean versionsBean) {

        // Compares the server's version number with the installed version code. For example, 12
        // against 10 shows the update dialog, while 10 against 10 falls through to requesting ad
        // data, so ads are requested here only when no update is offered.
        if (versionsBean.getVersionMun() > App.getVersionCode(activity)) {

            UpdateDialog dialog = new UpdateDialog(this, versionsBean);
            dialog.show();

        } else {
            presenter.getAdData();
        }
    }

    @Override
    public void showAdDialog(AdBean adBean) {
        AdDialog dialog = new AdDialog(this, adBean);
        dialog.show();
    }

    @Override
    public void helpBarginSuccess(String message) {
        BarginDialog dialog = new BarginDialog(this);
        dialog.show();
    }

    /**
     * Lets an intent delivered to the running instance pick a tab through toPage.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        toPage(intent);
    }

    /**
     * Reads the index extra, which defaults to 0. Values 1 to 4 check the matching button, and
     * that fires onCheckedChanged and switches tabs. A value of 0, a missing extra or any other
     * value leaves the current tab. For example, index 4 checks rb_me and opens MineFragment.
     */
    private void toPage(Intent intent) {
        int index = intent.getIntExtra("index", 0);
        if (index == 1) {
            radioGroup.check(R.id.rb_news);
        } else if (index == 2) {
            radioGroup.check(R.id.rb_search_coupon);
        } else if (index == 3) {
            radioGroup.check(R.id.rb_discount);
        } else if (index == 4) {
            radioGroup.check(R.id.rb_me);
        }
    }

    /**
     * Passes the refresh-finished signal on to the home fragment, but only once that fragment
     * exists in fragmentList.
     */
    @Override
    public void onRefreshFinishedListener() {
        if(fragmentList.containsKey(FRAGMENT_INDEX_0)){
            ((SearchMainFragment) fragmentList.get(FRAGMENT_INDEX_0)).onRefreshFinishedListener();
        }
    }

    /**
     * Results are also passed to UMShareAPI so share flows started from this activity receive
     * their outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
