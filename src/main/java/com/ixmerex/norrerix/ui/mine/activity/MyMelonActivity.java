/*
 * Shows the signed-in user's melon-seed page: a four-column grid of share history with a profile
 * header, and a title bar that fades in as the list scrolls. initView attaches the presenter,
 * builds the header from the cached user, and requests the first page with getSharedHistory(true).
 * Later pages load through the adapter's load-more callback with getSharedHistory(false). Results
 * and paging state come back through the MyMelonContract.View overrides, which pass them straight
 * to the adapter. Scroll offsets build up in scrollY, and changeTitle turns that into the title
 * bar's alpha and the status bar mode.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.umeng.socialize.UMShareAPI;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.SharedBean;
import com.ixmerex.norrerix.ui.mine.adapter.MyMelonAdapter;
import com.ixmerex.norrerix.ui.mine.contract.MyMelonContract;
import com.ixmerex.norrerix.ui.mine.model.MyMelonModel;
import com.ixmerex.norrerix.ui.mine.presenter.MyMelonePresenter;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.util.ShareUtil;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.math.BigDecimal;
import java.util.List;

public class MyMelonActivity extends BaseActivity<MyMelonModel, MyMelonePresenter> implements MyMelonContract.View, View.OnClickListener {

    @BindView(R.id.view_title)
    View title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * These header views are looked up by hand from the inflated header layout in initView, not
     * bound with BindView.
     */
    TextView tvName;
    TextView tvMelon;
    TextView tvMelonNo;

    MyMelonAdapter mAdapter;

    //控制状态栏变化
    int alpha;
    /**
     * scrollY is the running sum of every dy the list reports, so it is the total vertical offset
     * since creation.
     */
    int scrollY;

    Button btFriend;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;

    @BindView(R.id.iv_back)
    ImageView ivSingleBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_my_melon);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new RecyclerViewDivider(this, 0));
        // The adapter starts with no data, and the first page arrives later through showNewData.
        recyclerView.setAdapter(mAdapter = new MyMelonAdapter(null));

        title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);

        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle("我的瓜子");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The offset is summed because onScrolled only gives the change since the last
                // call.
                scrollY += dy;
                changeTitle(scrollY);
            }
        });
        ivSingleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        View head = LayoutInflater.from(this).inflate(R.layout.activity_mymelone_head, null);
        tvName = head.findViewById(R.id.tv_name);
        tvMelon = head.findViewById(R.id.tv_melone);
        tvMelonNo = head.findViewById(R.id.tv_melon_no);

        ImageView ivHeader = head.findViewById(R.id.iv_header);

        btFriend = head.findViewById(R.id.bt_invite_friends);
        btFriend.setOnClickListener(this);
        mAdapter.addHeaderView(head);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getSharedHistory(false);
            }
        }, recyclerView);

        // true asks for the first page; the load-more listener above passes false for each
        // following page.
        presenter.getSharedHistory(true);

        if (LoginUtil.isLogin()) {
            UserBean userBean = App.getUserBean();
            if (userBean != null) {
                // The nickname is shown when it is present; otherwise the phone number is shown.
                String name = "";
                if (!EmptyUtil.isEmpty(userBean.getNick())) {
                    name = userBean.getNick();
                } else {
                    name = userBean.getPhone();
                }
                if (!EmptyUtil.isEmpty(userBean.getHeadImg())) {
                    ImageLoader.load(ivHeader, userBean.getHeadImg(), ImageLoader.circleConfig);
                }

                tvName.setText(name + "");
                // Appending "" makes the argument a String, so setText shows it as text.
                tvMelon.setText(userBean.getGznum() + "");
                tvMelonNo.setText(userBean.getGznum2() + "");
            }
        }
    }

    /**
     * Maps the scroll offset to a title alpha. Below the distance dis, the ratio is rounded up to
     * two decimals, scaled by 255 and clamped to at least 10. For example, with dis 600 and
     * scrollY 150, the ratio is 0.25, which gives 63.75 and an alpha of 63. With scrollY 1 the
     * ratio rounds up to 0.01, which gives 2.55, clamped to 10. At or past dis, alpha is 255. The
     * status bar flag is true while the bar is translucent and false once it is opaque.
     */
    private void changeTitle(int scrollY) {
        int height = ScreenUtil.dp2px(activity, 300);
        // dis is the scroll distance over which the fade runs: a 300dp span minus the title bar's
        // own height.
        int dis = height - title.getHeight();
        float percent ;
        if (scrollY < dis) {
            double da = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(dis), 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(255)).doubleValue();
            if (!(da > 10)) {
                da = 10;
            }
            if (da < 255) {
                alpha = (int) da;
                StatusBarUtil.changeStatusBar(activity, true);
            } else {
                alpha = 255;
                StatusBarUtil.changeStatusBar(activity, false);
            }
        } else {
            StatusBarUtil.changeStatusBar(activity, false);
            alpha = 255;
        }
        title.setBackgroundColor(Color.argb(alpha, 254, 59, 101));
        // The text and back icon fade with the bar. Alpha 63 gives 63/255 = 0.247, rounded down to
        // 0.24.
        percent = BigDecimal.valueOf(alpha).divide(BigDecimal.valueOf(255), 2, BigDecimal.ROUND_DOWN).floatValue();
        tvTitle.setAlpha(percent);
        ivBack.setAlpha(percent);
    }

    @Override
    public void showNewData(List<SharedBean> dataInfo) {
        mAdapter.setNewData(dataInfo);
    }

    @Override
    public void showAddData(List<SharedBean> dataInfo) {
        mAdapter.addData(dataInfo);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void showLoading(@Nullable String message) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void noData(boolean isNoData) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (!LoginUtil.isLogin()) {
            return;
        }
        String url = "http://app.example/share?type=shareapp&token=" + App.getUserToken();
        ShareUtil.shareWeb(activity, url, R.mipmap.ic_launcher, "挺好用的！你也装一下吧，有小惊喜哦", "我手机上装了瓜子淘app", null);
    }
}
