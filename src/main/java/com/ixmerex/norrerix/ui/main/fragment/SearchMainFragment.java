/*
 * Builds a home screen with a search box, hot-keyword chips, a game image link and a tabbed
 * ViewPager of article pages, all inside a SlideDetailsLayout. initView attaches the presenter and
 * requests game data, tab titles and the hot list. The presenter answers through loadGameData,
 * getTitleDataSuccess and showHotList. The slide layout's status drives the host MainActivity's
 * title bar: it is opaque with a visible title when not closed, and transparent with the title
 * hidden when closed.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.HomeItemTitleBean;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.adapter.MainArticlePageAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.norrerix.ui.search.activity.SearchActivity;
import com.ixmerex.norrerix.util.DensityUtils;
import com.ixmerex.norrerix.util.IntentUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.view.slidedetails.SlideDetailsLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchMainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements
        MainFragmentContract.View, RefreshFinishedListener {

    MainActivity mainActivity;
    @BindView(R.id.et_search)
    EditText etSearch;
    private int alpha;
    @BindView(R.id.ps_main_bar)
    TabLayout tabLayout;
    @BindView(R.id.vp_main_content)
    ViewPager viewPager;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.flexboxlaout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.progressBar)
    ImageView ivAnimation;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.sdl_commodity_content)
    SlideDetailsLayout slideDetailsLayout;
    private MainArticlePageAdapter mainCommodityPageAdapter;
    private List<HomeItemTitleBean> titles = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_main_new, container, false);
    }

    @Override
    public void initView() {
        // The cast requires the host to be MainActivity; closeTitle and the slide listener use its
        // title views.
        mainActivity = (MainActivity) activity;
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);
        presenter.attachView(model, this);
        presenter.getGameData();
        // The slide layout's offset is the status bar height plus ScreenUtil.dp2px(activity, 46).
        int diffOffset = ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46);
        slideDetailsLayout.setDiffOffset(diffOffset);
        initItem1();
        initItem3();
        ivAnimation.setBackgroundResource(R.drawable.ic_next_img);
        // The cast works only if R.drawable.ic_next_img is an AnimationDrawable; the animation is
        // started once here.
        AnimationDrawable frameAnimation = (AnimationDrawable) ivAnimation.getBackground();
        frameAnimation.start();
        // Sets the initial title bar state; it changes nothing unless the layout is already CLOSE.
        closeTitle();
        slideDetailsLayout.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // Any status other than CLOSE counts as open.
                if (status == SlideDetailsLayout.Status.CLOSE) {
                    closeTitle();
                } else {
                    StatusBarUtil.changeStatusBar(activity, false);
                    mainActivity.setBack(R.mipmap.ic_share_white);
                    mainActivity.tvTitleContent.setVisibility(View.VISIBLE);
                    // Alpha 255 makes the bar fully opaque; closeTitle uses the same color with
                    // alpha 0, making it fully transparent.
                    mainActivity.title.setBackgroundColor(Color.argb(255, 254, 59, 101));
                }
            }
        });
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so whitespace-only text such as "   " becomes empty and
                // no search starts.
                String content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("content", content);
                getContext().startActivity(intent);
            }
        });
        presenter.getTitleData();
        presenter.getHotList();
    }

    /**
     * Acts only when the slide layout reports CLOSE; in any other status the title bar is left as
     * it is.
     */
    public void closeTitle() {
        if (slideDetailsLayout.getmStatus() == SlideDetailsLayout.Status.CLOSE) {
            mainActivity.tvTitleContent.setVisibility(View.GONE);
            StatusBarUtil.changeStatusBar(activity, true);
            mainActivity.title.setBackgroundColor(Color.argb(0, 254, 59, 101));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initItem3() {
        // The tabs are linked before the pager has an adapter; the tabs come from the adapter that
        // getTitleDataSuccess installs later.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
    }

    public void setHotCommodity(List<String> usernames) {
        // Returns quietly if the view binding hasn't filled flexboxLayout.
        if (flexboxLayout == null) return;
        // Old chips are removed first, so each call replaces the whole set with one chip per
        // string; an empty list leaves no chips.
        flexboxLayout.removeAllViews();

        for (int i = 0; i < usernames.size(); i++) {
            TextView tv = new TextView(activity);
            tv.setBackgroundResource(R.drawable.bg_btn_home_hot);
            tv.setText(EmptyUtil.checkString(usernames.get(i)));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int dip2px = DensityUtils.dip2px(activity, 5);
            int marginV = DensityUtils.dip2px(activity, 5);
            // 5 dp margins on every side and 8×3 dp padding give each chip its spacing inside the
            // flex layout.
            params.setMargins(dip2px, marginV, dip2px, marginV);
            tv.setLayoutParams(params);
            tv.setGravity(Gravity.CENTER);
            int hor = DensityUtils.dip2px(activity, 8);
            int ver = DensityUtils.dip2px(activity, 3);
            tv.setPadding(hor, ver, hor, ver);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    // Tapping a chip searches for that chip's trimmed text, as if it had been
                    // typed into the search box.
                    intent.putExtra("content", tv.getText().toString().trim());
                    getContext().startActivity(intent);
                }
            });
            flexboxLayout.addView(tv);
        }


    }

    @Override
    @OnClick({R.id.iv_game, R.id.rl_up_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_game:
                // The tag is set by loadGameData; before that it is null and a tap does nothing.
                if (view.getTag() != null) {
                    IntentBean bean = (IntentBean) view.getTag();
                    IntentUtil.intentToPage(activity, bean);
                }
                break;
            case R.id.rl_up_bottom:
                // Tapping the bottom bar opens the slide layout, which then fires the listener
                // that switches the title bar to opaque.
                slideDetailsLayout.smoothOpen(true);
                break;

        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void setNoMore(boolean off) {

    }

    @Override
    public void getTitleDataSuccess(List<HomeItemTitleBean> list) {
        // Each successful title load builds a new page adapter and replaces the old one, with one
        // page per title entry.
        mainCommodityPageAdapter = new MainArticlePageAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(mainCommodityPageAdapter);
    }

    @Override
    public void getTitleDataFauilure() {

    }

    @Override
    public void showHotList(List<String> list) {
        setHotCommodity(list);
    }

    @Override
    public void loadGameData(MainItemBean gameBean) {
        // Only the first entry of redata is used, so the response must hold at least one.
        MainItemBean.DataBean dataBean = gameBean.getRedata().get(0);
        ImageLoader.load(ivGame, dataBean.getLayoutImg(), ImageLoader.noLoadingConfig);
        // The click type and parameter are stored as the view's tag; onClick reads them back and
        // passes them to IntentUtil.intentToPage.
        ivGame.setTag(new IntentBean.Builder(dataBean.getClickType()).setParam(dataBean.getClickParameter()).build());
    }

    private void initItem1() {
    }

    @Override
    public void onRefreshFinishedListener() {

    }

    @Override
    public void loadMainData(MainItemBean data) {
    }
}
