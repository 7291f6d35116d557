/*
 * Builds the rank list request: getData forwards the rank type, page number and page size to
 * ApiService.getRankList along with a fixed constant, and returns the Observable for the caller to
 * subscribe to.
 */
package norrerix.ixmerex.com.norrerix.ui.rank.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;
import norrerix.ixmerex.com.norrerix.ui.rank.constract.RankContract;

import rx.Observable;

public class RankModel extends RankContract.Model {
    @Override
    public Observable<CommonBean> getData(String adZoneId, String rankType, String currentPage, String pageSize) {
        return ((ApiService) apiService).getRankList("rest_tbk_coupon_rankList",rankType,currentPage,pageSize);
    }
}
