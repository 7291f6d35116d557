/*
 * Shows a fixed set of full-screen images in a ViewPager with a row of dot indicators, and on the
 * last page reveals an enter button. The inner adapter both supplies the pages and listens for
 * page changes. It builds the dots once in its constructor and then moves the selected dot as
 * pages change. The enter button records a flag in shared preferences and opens MainActivity.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;

public class GuildActivity extends BaseActivity {

    @BindView(R.id.guild_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_view_pager_selector)
    LinearLayout llViewPagerSelector;
    @BindView(R.id.guild_enter)
    TextView enter;

    /**
     * Drives getCount, so it must not exceed the length of mGuildImgs or instantiateItem indexes
     * past the array; with both at 5, every page has an image.
     */
    private int mPageSize = 5;

    private int[] mGuildImgs = new int[]{
            R.mipmap.guidepage_1,
            R.mipmap.guidepage_2,
            R.mipmap.guidepage_3,
            R.mipmap.guidepage_4,
            R.mipmap.guidepage_5,
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild);

        // The adapter's constructor builds the dots and registers itself on viewPager, so both
        // views must already be bound before this line.
        viewPager.setAdapter(new GuildAdaper());
    }

    private class GuildAdaper extends PagerAdapter implements ViewPager.OnPageChangeListener {

        private GuildAdaper() {
            intiSelector();
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView sized to fill the pager, added to the container and
            // returned as the page key. That is why isViewFromObject compares by identity and
            // destroyItem casts the key back to an ImageView.
            ImageView iv = new ImageView(GuildActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(iv, mGuildImgs[position]);
            container.addView(iv);
            return iv;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        /**
         * Starts at 0, matching the dot intiSelector marks selected, so the first onPageSelected
         * clears the right dot.
         */
        private int lastPosition;

        private void intiSelector() {
            // Clearing first stops repeated calls from stacking dots. Each dot is 10 dp square and
            // every dot after the first gets an 8 dp left gap, so five dots span 5*10 + 4*8 = 82
            // dp.
            llViewPagerSelector.removeAllViews();
            for (int i = 0; i < getCount(); i++) {
                ImageView point = new ImageView(GuildActivity.this);
                point.setImageResource(R.drawable.bg_view_pager_selector);

                int size = ScreenUtil.dp2px(GuildActivity.this, 10);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                if (i > 0) {
                    layoutParams.leftMargin = ScreenUtil.dp2px(GuildActivity.this, 8);
                    point.setSelected(false);
                } else {
                    point.setSelected(true);
                }
                point.setLayoutParams(layoutParams);
                llViewPagerSelector.addView(point);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moving from page 1 to 4 with five pages clears dot 1 and sets dot 4. Because 4
            // equals getCount() - 1, it also shows the enter button.
            llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
            llViewPagerSelector.getChildAt(position).setSelected(true);
            lastPosition = position;

            if (position == getCount() - 1) {
                enter.setVisibility(View.VISIBLE);
            } else {
                enter.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick(R.id.guild_enter)
    public void clickEvent(View view) {
        // Stores guild_version = 1 in the private config preferences, then finishes after starting
        // MainActivity so back does not return here.
        getSharedPreferences("config", MODE_PRIVATE).edit().putInt("guild_version", 1).apply();
        startActivity(new Intent(GuildActivity.this, MainActivity.class));
        finish();
    }
}
