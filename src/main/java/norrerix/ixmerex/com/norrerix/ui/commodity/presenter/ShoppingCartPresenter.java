/*
 * Presenter for the shopping cart: it fetches the cart list and calls initData on each entry. It
 * then passes the entries to the view as MultiItemEntity items for a multi-type list. No spinner
 * is shown when the request starts, but onFinish still calls dismissLoading.
 */
package norrerix.ixmerex.com.norrerix.ui.commodity.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.ShoppingCartListBean;
import norrerix.ixmerex.com.norrerix.ui.commodity.contract.ShoppingCartContract;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {
    @Override
    public void getShoppingCartList() {
        addSubscription(model.getShoppingCartList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null body, a failed flag or a missing redata is dropped without telling the
                // view; only onFinish runs.
                if (null == model || !model.isSucceed() || model.getRedata() == null) {
                } else {
                    List<ShoppingCartListBean> shoppingCartListBeanList = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {
                    });
                    // A null parse result also skips the view update; an empty list still reaches
                    // the view.
                    if (shoppingCartListBeanList != null) {
                        int productSize = shoppingCartListBeanList.size();
                        for (int i = 0; i < productSize; i++) {
                            // Every entry is initialised before the list goes to the view.
                            shoppingCartListBeanList.get(i).initData();
                        }
                        // The items are copied into a List of MultiItemEntity because that is the
                        // type the view takes. addAll compiles only because ShoppingCartListBean
                        // is a MultiItemEntity.
                        List<MultiItemEntity> res = new ArrayList<>();
                        res.addAll(shoppingCartListBeanList);
                        view.loadShoppingCartList(res);
                    }
                }
            }

            // Request failures are silent here; onFinish still hides loading.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

}
