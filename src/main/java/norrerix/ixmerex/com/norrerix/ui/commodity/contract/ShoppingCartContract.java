/*
 * Contract for the shopping cart. The presenter asks the model for the cart and gets back an
 * RxJava Observable of CommonBean. It then passes the view a list of MultiItemEntity, the entity
 * type the BaseRecyclerViewAdapterHelper library uses for mixed and expandable rows.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;

import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.net.ApiService;

import rx.Observable;

public interface ShoppingCartContract {
    interface View extends BaseView {
        void loadShoppingCartList(List<MultiItemEntity> bean);
    }
    abstract class Model extends BaseModel<ApiService>{
        public abstract Observable<CommonBean> getShoppingCartList();
    }

    abstract class Presenter extends BasePresenter<Model,View>{
        public abstract void getShoppingCartList();
    }
}
