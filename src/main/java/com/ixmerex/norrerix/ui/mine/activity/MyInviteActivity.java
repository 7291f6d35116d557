/*
 * Lists the users this account invited in a four-column grid and lets the user share the app.
 * initView builds the grid with an empty adapter, attaches the presenter and asks for data, which
 * comes back through showList. The share button starts the share flow via ShareUtil, and a
 * completed share on a QQ or WEIXIN platform is reported to the presenter with a channel label.
 * onActivityResult forwards results to UMShareAPI so the share SDK can see the outcome from the
 * target app.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.MyInviteBean;
import com.ixmerex.norrerix.ui.mine.adapter.MyInviteAdapter;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;
import com.ixmerex.norrerix.ui.mine.model.MyInviteModel;
import com.ixmerex.norrerix.ui.mine.presenter.MyInvitePresenter;
import com.ixmerex.norrerix.util.ShareUtil;

import java.util.List;

public class MyInviteActivity extends BaseActivity<MyInviteModel, MyInvitePresenter> implements MyInviteContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    private MyInviteAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
    }

    @Override
    public void initView() {

        initTitle();

        // Four items per row: for example, ten invitees fill two full rows and leave two in a
        // third.
        rv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mAdapter = new MyInviteAdapter(null);
        rv.setAdapter(mAdapter);

        presenter.attachView(model, this);
        presenter.getData();

    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("我的邀请");
    }

    @OnClick({R.id.share})
    public void clickEvent(View view) {
        ShareUtil.shareApp(activity, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only these four platforms are mapped; a finished share on any other platform is
                // not reported.
                if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                    presenter.shareSuccess("qq");
                } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    presenter.shareSuccess("微信");
                }
            }

            // Errors, cancels and starts are ignored, so only onResult can reach the presenter.
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

    }

    @Override
    public void showList(List<MyInviteBean> dataList) {
        // setNewData swaps the whole list, so each showList call replaces what is shown rather
        // than adding to it.
        mAdapter.setNewData(dataList);
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this result to complete callbacks for shares that pass through another
        // app; without it, onResult may never fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
