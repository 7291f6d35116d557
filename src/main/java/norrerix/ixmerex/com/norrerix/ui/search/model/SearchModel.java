package norrerix.ixmerex.com.norrerix.ui.search.model;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;
import norrerix.ixmerex.com.norrerix.ui.search.contract.SearchContract;

import rx.Observable;

public class SearchModel extends SearchContract.Model {

    @Override
    public Observable<CommonBean> getHotWord() {
        // Fetches the hot search words. The presenter reads the result as a list of strings.
        return ((ApiService) apiService).getByAction("rest_product_keySelect");
    }
}
