/*
 * Loads a paged record list filtered by jifunZf. The pageIndex field keeps the paging state across
 * loadData calls: a refresh resets it to 1, and every succeeded response advances it, so
 * successive load-more calls request pages 2, 3 and so on. The view gets the rows, a no-data
 * state, an end-of-list state or a load-more failure.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunRecordBean;
import com.ixmerex.norrerix.ui.mine.contract.JifunRecordContract;

import java.util.List;

public class JifunRecordPresenter extends JifunRecordContract.Presenter {

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void loadData(String jifunZf, boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        addSubscription(model.loadData("", jifunZf, pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.isSucceed()) {
                    // The page advances before the list is checked, so an empty page still moves
                    // the cursor. For example, if a refresh returns nothing, the next load-more
                    // asks for page 2.
                    pageIndex++;
                    List<JifunRecordBean> listResultBean = bean
                            .getListResultBean(new TypeToken<List<JifunRecordBean>>() {
                            });
                    if (EmptyUtil.isEmpty(listResultBean)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        view.showJifunRecord(listResultBean, refresh);
                        view.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only a load-more failure is reported. A failed refresh changes nothing on the
                // view apart from dismissing loading.
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
