/*
 * Loads the rank list page by page for the view. A refresh restarts at page 1 and replaces the
 * list, while other calls append the next page and report load-more end, completion or failure.
 * The page counter is kept across calls and moves forward only on a succeeded answer.
 */
package com.ixmerex.norrerix.ui.rank.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;

import java.util.List;

public class RankPresenter extends RankContract.Presenter {

    /**
     * Next page to request, counting from 1; a refresh resets it.
     */
    private int pageNo=1;
    private int pageSize = 20;
    @Override
    public void getData(String freeId, final String sort, final boolean isRefresh) {

        // Example: a refresh asks for page 1 with size 20 and leaves pageNo at 2, so the next
        // load-more asks for page 2.
        if (isRefresh) {
            pageNo = 1;
        }

        addSubscription(model.getData(freeId, sort, String.valueOf(pageNo), String.valueOf(pageSize)), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean item) {
                if (item.isSucceed()){
                    List<RankListBean> listResultBean = item.getListResultBean(new TypeToken<List<RankListBean>>() {
                    });
                    // An empty page ends paging only on load-more. An empty refresh still calls
                    // setData, so the old rows are replaced.
                    if(EmptyUtil.isEmpty(listResultBean)&&!isRefresh){
                        view.loadMoreEnd();
                    }else{
                        if (isRefresh) view.setData(listResultBean);
                        else {
                            view.addData(listResultBean);
                            view.loadMoreComplete();
                        }
                    }
                    // pageNo advances after every succeeded answer, even an empty page. A failure
                    // leaves it unchanged.
                    pageNo++;
                } else if (!isRefresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed refresh leaves the list alone; its only effect is dismissing loading in
                // onFinish.
                if(!isRefresh) view.loadMoreFail();
            }

            @Override
            public void onFinish() {
                if (isRefresh) view.dismissLoading();
            }

        });
    }
}
