/*
 * Supplies the on-sale screen's data by forwarding each request to the inherited apiService, which
 * returns an Observable. Each call fixes its first argument to a constant method-name string.
 */
package com.ixmerex.norrerix.ui.onsale.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import rx.Observable;

public class OnsaleModel extends OnsaleContract.Model {
  @Override
  public Observable<CommonBean> getSubjectList(String favorites_id, int page_no,
      int page_size) {
    // The page number and page size go to the service as strings. For example, page 2 of size 20
    // is sent as "2" and "20".
    return apiService.getSubjectList("tbk_uatm_favorites_item_get", favorites_id,
        String.valueOf(page_no), String.valueOf(page_size));
  }

  @Override
  public Observable<CommonBean> loadTitleData(String term) {
    return apiService.getLayout("rest_layout_list", term);
  }

  @Override
  public Observable<MainBannerBean> getBanner() {
    return apiService.getBanner("rest_banners_list", "tejia_benner");
  }
}
