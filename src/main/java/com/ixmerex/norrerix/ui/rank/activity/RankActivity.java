/*
 * Shows a ranked list for the id passed in the "param" intent extra. It offers three sort tabs,
 * pull-to-refresh, and load-more paging, all requested through the presenter. The field sort holds
 * the sort key sent with every request. The field checkedIndex records the active tab, so sort()
 * knows which previous tab to reset. The sales and price arrow images keep their drawable id as a
 * view tag, which lets each tab remember its direction when the user switches away and back. The
 * presenter then fills the list through setData or addData and the load-more callbacks.
 */
package com.ixmerex.norrerix.ui.rank.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.rank.adapter.RankAdapter;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;
import com.ixmerex.norrerix.ui.rank.model.RankModel;
import com.ixmerex.norrerix.ui.rank.presenter.RankPresenter;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankModel, RankPresenter>
    implements
    RankContract.View {
  @BindView(R.id.tv_synthesize)
  TextView tvSynthesize;
  @BindView(R.id.tv_sales_volume)
  TextView tvSales;
  @BindView(R.id.iv_sales_volume)
  ImageView ivSales;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.iv_price)
  ImageView ivPrice;
  @BindView(R.id.rv_rank)
  RecyclerView rvRank;
  @BindView(R.id.srl_rank)
  SwipeRefreshLayout srlRank;
  private String id;
  private RankAdapter rankAdapter;
  /**
   * Active sort tab: 0 is synthesize, 1 is sales volume, 2 is price. The default 0 matches
   * tvSynthesize being selected in initView.
   */
  private int checkedIndex;
  /**
   * Sort key sent with every request. It is empty for synthesize; otherwise it is a volume or
   * zk_final_price key ending in _desc or _asc.
   */
  private String sort;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rank);
  }

  @Override
  public void initView() {
    id = getIntent().getStringExtra("param");

    // The view and model must be attached before the first getData call below.
    presenter.attachView(model, this);
    tvSynthesize.setSelected(true);
    sort = "";
    setTitle(getString(R.string.rank));
    setBack();

    rankAdapter = new RankAdapter(new ArrayList<RankListBean>());
    rvRank.setLayoutManager(new LinearLayoutManager(this));
    rvRank.setAdapter(rankAdapter);
    srlRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Refresh passes true, while load-more passes false. sort() also passes true to restart
        // the list.
        presenter.getData(id, sort, true);
      }
    });

    rankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        presenter.getData(id, sort, false);
      }
    }, rvRank);
    // The spinner is started here by hand for the first load; dismissLoading turns it off.
    srlRank.setRefreshing(true);
    presenter.getData(id, sort, true);
  }

  @OnClick({ R.id.ll_sales_volume, R.id.ll_price,
      R.id.tv_synthesize, R.id.rl_title_back })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_title_back:
        finish();
        break;
      case R.id.tv_synthesize:
        sort(0);

        break;
      case R.id.ll_sales_volume:
        sort(1);

        break;
      case R.id.ll_price:
        sort(2);
        break;
      default:
        break;
    }
  }

  /**
   * Switches the sort tab (0 = synthesize, 1 = sales volume, 2 = price); tapping the
   * active sales or price tab again toggles between descending and ascending.
   */
  private void sort(int index) {
    switch (index) {
      case 0:
        tvSynthesize.setSelected(true);
        // Tapping synthesize while it is already active returns early. No request is sent and
        // checkedIndex stays 0.
        if (checkedIndex == 0) {
          return;
        } else if (checkedIndex == 1) {
          tvSales.setSelected(false);
          ivSales.setImageResource(R.mipmap.ic_home_bt);
        } else if (checkedIndex == 2) {
          tvPrice.setSelected(false);
          ivPrice.setImageResource(R.mipmap.ic_home_bt);
        }
        sort = "";
        break;
      case 1:
        if (checkedIndex == 0) {
          tvSynthesize.setSelected(false);
          tvSales.setSelected(true);
          // A non-null tag is the direction the sales tab had when last left. It is restored
          // without toggling.
          Object tag = ivSales.getTag();
          if (tag != null) {
            ivSales.setImageResource((Integer) tag);
            if ((Integer) tag == R.mipmap.ic_home_bt_down) {
              sort = "volume_desc";
            } else {
              sort = "volume_asc";
            }
          } else {
            // On the sales tab's first visit, the direction defaults to descending and is recorded
            // in the tag.
            ivSales.setImageResource(R.mipmap.ic_home_bt_down);
            ivSales.setTag(R.mipmap.ic_home_bt_down);
            sort = "volume_desc";
          }
        } else if (checkedIndex == 1) {
          int res;
          // A repeat tap flips the direction. Example: tag ic_home_bt_down gives sort
          // "volume_asc", and the arrow and tag become ic_home_bt_up; the next tap returns to
          // "volume_desc". The tag is non-null here because checkedIndex can only be 1 after this
          // case has set or restored it.
          if ((Integer) ivSales.getTag() == R.mipmap.ic_home_bt_down) {
            sort = "volume_asc";
            res = R.mipmap.ic_home_bt_up;
          } else {
            sort = "volume_desc";
            res = R.mipmap.ic_home_bt_down;
          }
          ivSales.setImageResource(res);
          ivSales.setTag(res);
        } else if (checkedIndex == 2) {
          tvSales.setSelected(true);
          tvPrice.setSelected(false);
          // The price arrow shows the neutral image, but its tag is kept, so its direction is
          // remembered.
          ivPrice.setImageResource(R.mipmap.ic_home_bt);
          Object tag = ivSales.getTag();
          if (tag != null) {
            ivSales.setImageResource((Integer) tag);
            if ((Integer) tag == R.mipmap.ic_home_bt_down) {
              sort = "volume_desc";
            } else {
              sort = "volume_asc";
            }
          } else {
            ivSales.setImageResource(R.mipmap.ic_home_bt_down);
            ivSales.setTag(R.mipmap.ic_home_bt_down);
            sort = "volume_desc";
          }
        }
        break;
      case 2:
        if (checkedIndex == 0) {
          tvSynthesize.setSelected(false);
          tvPrice.setSelected(true);
          Object tag = ivPrice.getTag();
          if (tag != null) {
            ivPrice.setImageResource((Integer) tag);
            if ((Integer) tag == R.mipmap.ic_home_bt_down) {
              sort = "zk_final_price_desc";
            } else {
              sort = "zk_final_price_asc";
            }
          } else {
            ivPrice.setImageResource(R.mipmap.ic_home_bt_down);
            ivPrice.setTag(R.mipmap.ic_home_bt_down);
            sort = "zk_final_price_desc";
          }
        } else if (checkedIndex == 1) {
          tvPrice.setSelected(true);
          tvSales.setSelected(false);
          // The sales arrow goes neutral while keeping its tag, just as the price arrow does in
          // the sales case.
          ivSales.setImageResource(R.mipmap.ic_home_bt);
          Object tag = ivPrice.getTag();
          if (tag != null) {
            ivPrice.setImageResource((Integer) tag);
            if ((Integer) tag == R.mipmap.ic_home_bt_down) {
              sort = "zk_final_price_desc";
            } else {
              sort = "zk_final_price_asc";
            }
          } else {
            ivPrice.setImageResource(R.mipmap.ic_home_bt_down);
            ivPrice.setTag(R.mipmap.ic_home_bt_down);
            sort = "zk_final_price_desc";
          }
        } else if (checkedIndex == 2) {
          int res;
          // Same toggle as for sales: a down tag gives "zk_final_price_asc" with an up arrow, and
          // the reverse gives "zk_final_price_desc".
          if ((Integer) ivPrice.getTag() == R.mipmap.ic_home_bt_down) {
            sort = "zk_final_price_asc";
            res = R.mipmap.ic_home_bt_up;
          } else {
            sort = "zk_final_price_desc";
            res = R.mipmap.ic_home_bt_down;
          }
          ivPrice.setImageResource(res);
          ivPrice.setTag(res);
        }
        break;
      default:
        break;
    }
    // Every tab change that gets this far reloads the list as a refresh with the new sort key.
    srlRank.setRefreshing(true);
    presenter.getData(id, sort, true);
    // This is updated only at the end, so every branch above compares against the previously
    // active tab.
    checkedIndex = index;
  }

  @Override
  public void showLoading(String message) {

  }

  @Override
  public void dismissLoading() {
    // Only hiding is handled; showLoading does nothing because the spinner is started directly in
    // initView and sort().
    srlRank.setRefreshing(false);
  }

  @Override
  public void loadMoreComplete() {
    rankAdapter.loadMoreComplete();
  }

  @Override
  public void loadMoreFail() {
    rankAdapter.loadMoreFail();
  }

  @Override
  public void loadMoreEnd() {
    rankAdapter.loadMoreEnd();
  }

  @Override
  public void setData(List<RankListBean> list) {
    // setData replaces the adapter's list, used for refreshes, while addData appends a further
    // page.
    rankAdapter.setNewData(list);
  }

  @Override
  public void addData(List<RankListBean> list) {
    rankAdapter.addData(list);
  }

  @Override
  public void noData(boolean noData) {

  }
}
