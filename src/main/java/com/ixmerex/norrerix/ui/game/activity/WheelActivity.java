/*
 * Runs a lucky-wheel draw screen. Each onResume fetches the chance info, and loadInfo stores it in
 * gameChance and shows the remaining count in the tips text. Tapping go with chances left requests
 * a draw. gameAction then spins the wheel to the returned prize code and stores the new info, and
 * endAnimation shows the prize dialog and refreshes the tips. With no chances left, a dialog
 * offers a way to the coupon list; the rank list feeds the flipper.
 */
package com.ixmerex.norrerix.ui.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.ui.commodity.activity.CouponListActivity;
import com.ixmerex.norrerix.ui.game.adapter.WheelRankScrollAdapter;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;
import com.ixmerex.norrerix.ui.game.model.WheelModel;
import com.ixmerex.norrerix.ui.game.presenter.WheelPresenter;
import com.ixmerex.norrerix.ui.mine.activity.PrizeRecordActivity;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.ViewFlipperLayout;
import com.ixmerex.norrerix.view.widget.wheel.LuckPanLayout;

import java.util.List;

/**
 * Describe: 抽奖
 */
public class WheelActivity extends BaseActivity<WheelModel, WheelPresenter> implements LuckPanLayout.AnimationEndListener, WheelContract.View {

    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckPanLayout;
    @BindView(R.id.go)
    ImageView ivStart;

    @BindView(R.id.vf_winning_rank)
    ViewFlipperLayout vfRank;

    @BindView(R.id.tv_wheel_chance_tips)
    TextView tvWheelTips;
    /**
     * commonDialog is the out-of-chances prompt and gameInfo is the prize result dialog; each is
     * created on first use and reused afterwards.
     */
    private CommonDialog commonDialog;
    private CommonDialog gameInfo;

    /**
     * Holds the latest info from the presenter: remaining draws, jifun, and the prize of the last
     * draw. It is null until the first result arrives.
     */
    private GameInfoBean gameChance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
    }

    @Override
    public void initView() {
        presenter.attachView(model,this);
        luckPanLayout.setAnimationEndListener(this);
        setBack();
        presenter.getRankList();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The info is reloaded on every resume, so the count is current after returning from the
        // prize, game or coupon screens.
        presenter.getGameInfo(true);
    }

    @OnClick({R.id.go, R.id.rl_title_back, R.id.iv_my_prize, R.id.iv_games})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                // A tap before any info has arrived only shows the network error toast.
                if (gameChance == null) {
                    ToastUtil.showCenterSingleMsg(R.string.net_error);
                    return;
                }
                // The remaining count is checked locally before the presenter is asked for a draw
                // with the false flag.
                if (gameChance.getNums() > 0) {
                    presenter.getGameInfo(false);
                } else {
                    showChanceDialog();
                }
                break;
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.iv_my_prize:
                startActivity(new Intent(this, PrizeRecordActivity.class));
                break;
            case R.id.iv_games:
                startActivity(new Intent(this, GameListActivity.class));
                break;
        }
    }

    private void showGameInfoDialog(String prizeName, int prizeCode) {
        String tips;
        // For prize codes 4 and 9 the name is shown as-is; any other code inserts the name into
        // winning_tips.
        if (prizeCode == 4 || prizeCode == 9) {//这俩没中奖
            tips = EmptyUtil.checkString(prizeName);
        } else {
            tips = getString(R.string.winning_tips, EmptyUtil.checkString(prizeName));
        }
        if (gameInfo == null) {
            gameInfo = new CommonDialog();
            // The text given here is used only when the dialog is first built; later results go in
            // through setTitle.
            gameInfo.createDialog(this, tips, null);
            gameInfo.setRightButtonText(R.string.i_know);
            gameInfo.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    gameInfo.dismiss();
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    gameInfo.dismiss();
                }
            });
            gameInfo.getBtnLife().setVisibility(View.GONE);
        } else {
            gameInfo.setTitle(tips);
        }
        gameInfo.show();
    }

    private void showChanceDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.createDialog(this, getString(R.string.insufficient_chance), null);
            // The right button dismisses the prompt and opens CouponListActivity.
            commonDialog.setRightButtonText(R.string.integral_chance);
            commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialogRightListener(View view) {
                    commonDialog.dismiss();
                    Intent intent = new Intent(activity, CouponListActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCommonDialogLeftListener(View view) {
                    commonDialog.dismiss();
                }
            });
        }
        commonDialog.show();
    }

    @Override
    public void endAnimation(int position) {
        // By the time the wheel stops, gameAction has already replaced gameChance with the draw
        // result, so the prize and count shown belong to that draw.
        showGameInfoDialog(gameChance.getPrizeName(), gameChance.getPrizeCode());
        setChanceTips(gameChance);
    }

    @Override
    public void showLoading(@Nullable String loadingMsg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadInfo(GameInfoBean gameChance) {
        this.gameChance = gameChance;
        setChanceTips(gameChance);
    }

    private void setChanceTips(GameInfoBean gameChance) {
        String chanceTimes = String.valueOf(gameChance.getNums());
        String chanceJifun = String.valueOf(gameChance.getJifun());
        String tips = getString(R.string.wheel_chance_tips, chanceJifun, chanceTimes);
        Spannable spannable = new SpannableString(tips);
        // The enlarged 20dp span starts 8 characters plus the jifun length into the text and
        // covers the count. For example, with jifun "100" and count "3" it covers character 11 to
        // 12.
        spannable.setSpan(new AbsoluteSizeSpan(20, true), 8 + chanceJifun.length(), 8 + chanceJifun.length() + chanceTimes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWheelTips.setText(spannable);
    }

    @Override
    public void gameAction(GameInfoBean gameInfoBean) {
        // The spin depends on the count held before this draw; gameChance is replaced afterwards
        // even when no spin happens.
        if (gameChance.getNums() > 0) {
            luckPanLayout.rotate(gameInfoBean.getPrizeCode(), 2000);
        }
        gameChance = gameInfoBean;
    }

    @Override
    public void loadRankList(List<WheelRankBean> rankBeanList) {
        // Each rank result installs a new adapter in the flipper.
        vfRank.setBaseAdapter(new WheelRankScrollAdapter(this, rankBeanList));
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared first, so the wheel no longer calls endAnimation on this
        // activity once it is destroyed.
        luckPanLayout.setAnimationEndListener(null);
        super.onDestroy();
    }
}
