/*
 * Loads paged item lists and the banner through the model and passes the results to the view. The
 * field page_no is the paging cursor shared across calls. A fresh load resets it to 1 and shows a
 * loading indicator, and each succeeded response advances it, so the next load-more request asks
 * for the following page. Only a fresh load hides the indicator in onFinish. Only a load-more
 * request reports failures to the view.
 */
package com.ixmerex.norrerix.ui.onsale.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import java.util.List;

public class OnsalePresenter extends OnsaleContract.Presenter {

  /**
   * Next page to request. It starts at 1, is reset on every fresh load, and is advanced by one
   * after every succeeded response.
   */
  private int page_no = 1;
  private int page_size = 20;

  @Override
  public void loadSubjectData(String term, final boolean loadMore) {
    if (!loadMore) {
      view.showLoading("");
      page_no = 1;
    }
    addSubscription(model.getSubjectList(term, page_no, page_size),
        new ApiCallback<CommonBean>() {
          @Override
          public void onSuccess(CommonBean data) {
            if (data.isSucceed()) {
              // This is advanced before the list is checked, so it also moves on when the page is
              // empty. Example: a fresh load requests page 1 and leaves page_no at 2, so the next
              // load-more requests page 2.
              page_no += 1;
              List<OnsaleBean> list =
                  data.getListResultBean(new TypeToken<List<OnsaleBean>>() {
                  });
              // An empty page during load-more ends paging. An empty page on a fresh load is still
              // handed to showList.
              if (EmptyUtil.isEmpty(list) && loadMore) {
                view.loadMoreEnd();
              } else if (loadMore) {
                view.addList(list);
              } else {
                view.showList(list);
              }
            } else if (loadMore) {
              view.loadMoreFail();
            }
          }

          @Override
          public void onFailure(String msg) {
            if (loadMore) {
              view.loadMoreFail();
            }
          }

          @Override
          public void onFinish() {
            if (!loadMore) {
              view.dismissLoading();
            }
          }
        });
  }

  @Override
  public void loadBanner() {
    addSubscription(model.getBanner(), new ApiCallback<MainBannerBean>() {
      @Override
      public void onSuccess(MainBannerBean data) {
        // The banner is shown only when data holds a non-empty list. Failures and empty results
        // leave the view untouched.
        if (data != null && !EmptyUtil.isEmpty(data.getRedata())) {
          view.showBanner(data.getRedata());
        }
      }

      @Override
      public void onFailure(String msg) {
      }

      @Override
      public void onFinish() {
      }
    });
  }
}
