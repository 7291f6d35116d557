/*
 * Defines the MVP contract for a paged commodity list. The presenter takes a category id, page
 * number, page size, scroll flag and sort key. The model offers two fetches with the same string
 * parameters plus a market id, each yielding an Observable of CommodityBean, and the view receives
 * each loaded page with its category id and page number.
 */
package norrerix.ixmerex.com.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;

import java.util.List;

import norrerix.ixmerex.com.norrerix.base.AppBaseModel;
import norrerix.ixmerex.com.norrerix.bean.CommodityBean;
import norrerix.ixmerex.com.norrerix.bean.CommodityListBean;

import rx.Observable;

public interface MainCommodityFragmentContract {

    interface View extends BaseView, IListView {

        void loadMainData(String cid, List<CommodityListBean> mData, int pageNo);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommodityBean> getMainData(String cid, String market_id, String pageNo, String page_size, String sort);
        public abstract Observable<CommodityBean> getTicketData(String cid, String market_id, String pageNo, String page_size, String sort);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMainData(String cid, String pageNo, String page_size, boolean isScrollRV, String sort);
    }
}
