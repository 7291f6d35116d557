/*
 * Loads rank list pages for RankContract.View. Each getData call requests pageNo at a page size of
 * 20 through the model. On success it replaces the list on refresh or appends on load-more, then
 * signals the view's load-more state. A failed or unsucceeded response leaves pageNo unchanged, so
 * the next load-more asks for the same page.
 */
package norrerix.ixmerex.com.norrerix.ui.rank.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.List;

import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.RankListBean;
import norrerix.ixmerex.com.norrerix.ui.rank.constract.RankContract;

public class RankPresenter extends RankContract.Presenter {
    /**
     * The page counter starts at 1 and moves forward after every succeeded response.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public void getData(String adZoneId,String rankType, final boolean isRefresh) {
        // Example: a refresh requests "1" and a success moves pageNo to 2. The next load-more
        // requests "2" and moves it to 3.
        if (isRefresh) {
            pageNo = 1;
        }
        // The callback's parameter named model shadows the presenter's model field inside these
        // methods.
        addSubscription(model.getData(adZoneId,rankType,String.valueOf(pageNo),String.valueOf(pageSize)), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if(model.isSucceed()){
                    List<RankListBean> beans = model.getListResultBean(new TypeToken<List<RankListBean>>(){});
                    // An empty load-more page ends paging, while an empty refresh still reaches
                    // setData and clears the list.
                    if(EmptyUtil.isEmpty(beans)&&!isRefresh){
                        view.loadMoreEnd();
                    } else if(isRefresh){
                        view.setData(beans);
                    } else{
                        view.addData(beans);
                        view.loadMoreComplete();
                    }
                    // This also runs for the empty page that ended paging.
                    pageNo++;
                } else if(!isRefresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                if(!isRefresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Only a refresh dismisses loading here; load-more state is settled in onSuccess
                // and onFailure.
                if(isRefresh){
                    view.dismissLoading();
                }
            }
        });
    }
}
