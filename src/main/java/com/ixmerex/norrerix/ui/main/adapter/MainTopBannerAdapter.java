/*
 * Runs a looping image banner on a ViewPager with a row of indicator dots and a five-second
 * auto-advance. getCount reports Integer.MAX_VALUE and each page position maps onto the data list
 * by modulo, so swiping practically never reaches an end. The adapter registers itself as the
 * pager's page-change listener. It uses that to move the selected dot and to skip auto-advance
 * while the pager is dragged or settling. The constructor and setData rebuild the dots and restart
 * the timer, onResume restarts it if none is running, and onPause stops it.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private Context mContext;
    private List<MainBannerBean.RedataBean> mainBannerBeanList;
    /**
     * Drives auto-advance, and only one live subscription is kept because viewPagerScroll
     * unsubscribes the old one before making a new one.
     */
    private Subscription subscription;
    /**
     * Set by onPageScrollStateChanged, and while it is true timer ticks are skipped so they do not
     * fight a drag or settle.
     */
    private boolean isScrolling;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;

    /**
     * The timer starts here, and each tick calls viewPager.getAdapter(), so the pager must have an
     * adapter by the first tick five seconds later.
     */
    public MainTopBannerAdapter(Context context, List<MainBannerBean.RedataBean> mainBannerBeanList, ViewPager viewPager, LinearLayout llViewPagerSelector) {
        this.mContext = context;
        this.mainBannerBeanList = mainBannerBeanList;
        this.llViewPagerSelector = llViewPagerSelector;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        intiSelector();
        viewPagerScroll();
    }

    /**
     * An existing list is cleared and refilled in place, which changes the list object the caller
     * first passed in.
     */
    public void setData(List<MainBannerBean.RedataBean> list) {
        if (this.mainBannerBeanList == null) {
            this.mainBannerBeanList = list;
        } else {
            this.mainBannerBeanList.clear();
            this.mainBannerBeanList.addAll(list);
        }
        notifyDataSetChanged();
        intiSelector();
        // This resets to 0 because intiSelector marks the first dot as selected, which keeps
        // onPageSelected's previous-dot index in step.
        lastPosition = 0;
        viewPagerScroll();
        // A single banner hides the dot row, and intiSelector builds no dots in that case.
        if (list != null
                && list.size() == 1) {
            this.llViewPagerSelector.setVisibility(View.GONE);
        }else {
            this.llViewPagerSelector.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        // Gives practically endless paging; for example, position 7 with 3 banners shows banner 7
        // % 3 = 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        // With an empty list, a blank view is returned without being added to the container.
        if (mainBannerBeanList.size() == 0) {
            return new View(mContext);
        }
        final int index = position % mainBannerBeanList.size();
        ImageView imageView = new ImageView(mContext);
        view = imageView;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //加载图片
        ImageLoader.load(imageView, mainBannerBeanList.get(index).getBannersImg());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up at tap time, so it reflects the list contents when the
                // page is tapped.
                MainBannerBean.RedataBean bannerBean = mainBannerBeanList.get(index);
                IntentUtil.intentToPage(mContext,
                        new IntentBean.Builder(bannerBean.getClickType()).setClickUrl(bannerBean.getClickUrl())
                                .setParam(bannerBean.getClickParameter()).setTitle(bannerBean.getShowTitle())
                                .build());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void onResume() {
        if (subscription == null || subscription.isUnsubscribed()) {
            viewPagerScroll();
        }
    }

    public void onPause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Rebuilds one 10dp dot per banner, each spaced 4dp after the first, with the first one
     * selected. A null or single-entry list gets no dots, and so does an empty list, because the
     * loop does not run.
     */
    private void intiSelector() {
        this.llViewPagerSelector.removeAllViews();
        if (mainBannerBeanList == null
                || mainBannerBeanList.size() == 1) {
            return;
        }
        for (int index = 0; index < mainBannerBeanList.size(); index++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.bg_view_pager_selector);
            int size = ScreenUtil.dp2px(mContext, 10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            if (index > 0) {
                layoutParams.leftMargin = ScreenUtil.dp2px(mContext, 4);
                imageView.setSelected(false);
            } else {
                imageView.setSelected(true);
            }
            imageView.setLayoutParams(layoutParams);
            llViewPagerSelector.addView(imageView);
        }
    }

    /**
     * Holds the index of the selected dot in list space, not pager space.
     */
    int lastPosition;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mainBannerBeanList == null
                || mainBannerBeanList.size() <= 1) {
            return;
        }
        // Maps the pager position into list space; for example, with 3 banners, moving from
        // position 4 to 5 selects dot 2 and clears dot 1.
        int currentPosition = position % mainBannerBeanList.size();
        llViewPagerSelector.getChildAt(currentPosition).setSelected(true);
        llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
        lastPosition = currentPosition;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as scrolling, and only the idle state lets the timer
        // advance.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isScrolling = true;
                break;
        }
    }

    /**
     * Starts a new five-second interval after cancelling any running one. Nothing starts for fewer
     * than two banners, and an existing timer is then left as it was.
     */
    private void viewPagerScroll() {
        if (mainBannerBeanList != null
                && mainBannerBeanList.size() > 1) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // Ticks are observed on the main thread because they move the pager.
            subscription = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Skipping a tick here leaves the page in place until the next tick
                            // after the pager is idle again.
                            if (!isScrolling) {
                                int nextPosition = viewPager.getCurrentItem();
                                // Wraps to page 0 at the last position, which with
                                // Integer.MAX_VALUE pages is practically never reached.
                                if (nextPosition == viewPager.getAdapter().getCount() - 1) {
                                    viewPager.setCurrentItem(0);
                                } else {
                                    viewPager.setCurrentItem(nextPosition + 1);
                                }
                            }
                        }
                    });
        }
    }

}
