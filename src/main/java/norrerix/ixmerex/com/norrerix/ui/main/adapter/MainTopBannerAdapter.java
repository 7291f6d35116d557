/*
 * Runs an endlessly looping image banner on a ViewPager together with a row of dot indicators in a
 * LinearLayout. Page positions map onto the list modulo its size, both when building pages and
 * when moving the selected dot. An RxJava timer advances the pager every five seconds unless the
 * user is dragging it or it is settling. The pager's attach and detach callbacks restart and stop
 * that timer, and the adapter registers itself as the pager's page-change listener.
 */
package norrerix.ixmerex.com.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.LogUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.bean.MainBannerBean;
import norrerix.ixmerex.com.norrerix.util.IntentUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private List<MainBannerBean.RedataBean> mainBannerBeanList;
    private Context mContext;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;
    private Subscription subscription;

    public MainTopBannerAdapter(Context context, List<MainBannerBean.RedataBean> mainBannerBeanList, ViewPager viewPager, LinearLayout llViewPagerSelector) {
        mContext = context;
        this.mainBannerBeanList = mainBannerBeanList;
        this.llViewPagerSelector = llViewPagerSelector;
        this.viewPager = viewPager;
        // Registered here so that isScrolling and the dots follow the pager from its first page
        // change.
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                viewPagerScroll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        });
        // The list passed in must not be null, since building the dots reads its size; the timer
        // start that follows returns early on an empty list.
        intiSelector();
        viewPagerScroll();
    }

    /**
     * When no list is held, the new one is adopted without a refresh. Otherwise its contents are
     * copied into the held list, the pager is refreshed and the dots are rebuilt. The timer is not
     * touched here.
     */
    public void setData(List<MainBannerBean.RedataBean> mainBannerBeanList) {
        if (this.mainBannerBeanList == null) {
            this.mainBannerBeanList = mainBannerBeanList;
        } else {
            this.mainBannerBeanList.clear();
            this.mainBannerBeanList.addAll(mainBannerBeanList);
            notifyDataSetChanged();
            intiSelector();
            // The dots were just rebuilt with the first one selected, so the last-selected index
            // is reset to match.
            lastPosition = 0;
        }
    }

    @Override
    public int getCount() {
        // 返回极大值以实现无限循环，实际位置由 position 对列表大小取余得到
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // With no entries a bare view is returned without being added to the container, so the
        // pager still works with an empty list.
        if (mainBannerBeanList.size() == 0) {
            view = new View(mContext);
        } else {
            // Example: with 3 banners, pager position 7 shows entry 7 % 3 = 1.
            final int index = position % mainBannerBeanList.size();

            ImageView imageView = new ImageView(mContext);
            view = imageView;

            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            MainBannerBean.RedataBean mainBannerBean = mainBannerBeanList.get(index);
            ImageLoader.load(imageView, mainBannerBean.getBannersImg());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again by index at click time, so after setData a
                    // click uses whatever entry now sits at that index.
                    MainBannerBean.RedataBean bean = mainBannerBeanList.get(index);
                    IntentUtil.intentToPage(mContext, bean.getClickType(), bean.getClickUrl(), bean.getClickUrl(), 0L);
                }
            });
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void intiSelector() {
        llViewPagerSelector.removeAllViews();
        for (int i = 0; i < mainBannerBeanList.size(); i++) {
            ImageView pointImage = new ImageView(mContext);
            pointImage.setImageResource(R.drawable.bg_view_pager_selector);
            int imageSize = ScreenUtil.dp2px(mContext, 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
            // Every dot is a 10 dp square; dots after the first get a 4 dp left gap, and only the
            // first starts selected.
            if (i > 0) {
                params.leftMargin = ScreenUtil.dp2px(mContext, 4);
                pointImage.setSelected(false);
            } else {
                pointImage.setSelected(true);
            }
            pointImage.setLayoutParams(params);
            llViewPagerSelector.addView(pointImage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * List index of the currently selected dot, which onPageSelected clears when another page is
     * chosen.
     */
    int lastPosition;

    @Override
    public void onPageSelected(int position) {
        if (mainBannerBeanList.size() == 0) {
            return;
        }
        //设置当前指示点为选中状态
        position = position % mainBannerBeanList.size();
        // Example: with 3 banners and dot 1 selected, moving to pager position 8 selects dot 2,
        // clears dot 1 and sets lastPosition to 2.
        llViewPagerSelector.getChildAt(position).setSelected(true);
        llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
        lastPosition = position;

    }

    /**
     * True while the pager is being dragged or is settling; the timer skips its step then, so it
     * does not fight the user's swipe.
     */
    private boolean isScrolling;

    @Override
    public void onPageScrollStateChanged(int state) {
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


    private void viewPagerScroll() {
        if (mainBannerBeanList == null || mainBannerBeanList.size() < 1) {
            return;
        }
        // Any running timer is cancelled first, so repeated calls, such as from the constructor
        // and then on attach, never leave two timers advancing the pager.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Ticks start five seconds after subscribing and repeat every five seconds; observeOn
        // moves each tick to the main thread because it touches the ViewPager.
        subscription = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtil.i("getView", "onNext" + aLong);
                        if (!isScrolling) {
                            int currentPosition = viewPager.getCurrentItem();
                            // Because the count is Integer.MAX_VALUE, the wrap to 0 happens only
                            // at the very last position; every other tick moves one page forward.
                            if (currentPosition == viewPager.getAdapter().getCount() - 1) {
                                viewPager.setCurrentItem(0);
                            } else {
                                viewPager.setCurrentItem(currentPosition + 1);
                            }

                        }
                    }

                });
    }
}
