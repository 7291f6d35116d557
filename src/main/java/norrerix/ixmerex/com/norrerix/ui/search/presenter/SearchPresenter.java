/*
 * Loads data for the search screen and passes it to the view. getHotList shows a loading indicator
 * and subscribes to the model's hot-word request. It shows the list only when the response
 * succeeds and is non-empty, and onFinish dismisses loading whichever way the request ends.
 * loadHistory reads up to 12 stored keywords for the current account on an io thread and collects
 * them on the main thread. On completion it either shows them or hides the history area.
 */
package norrerix.ixmerex.com.norrerix.ui.search.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.bean.CommonBean;
import norrerix.ixmerex.com.norrerix.bean.SearchHistoryBean;
import norrerix.ixmerex.com.norrerix.bean.SearchHistoryBeanDao;
import norrerix.ixmerex.com.norrerix.ui.search.contract.SearchContract;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void getHotList() {
        view.showLoading("");
        addSubscription(model.getHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<String> hotList = model.getListResultBean(new TypeToken<List<String>>() {
                    });
                    if (!EmptyUtil.isEmpty(hotList)) {
                        view.showHotList(hotList);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void loadHistory(final NorreRixApp app) {
        // History is keyed by the logged-in account, or by the device's imei field when no user is
        // set, so guest history stays separate.
        String account;
        if(NorreRixApp.userBean != null){
            account = NorreRixApp.userBean.getAccount();
        } else {
            account = NorreRixApp.imei;
        }
        final String key = account;
        // Filled by onNext on the main thread and read only in onCompleted, after every row has
        // arrived.
        final List<String> history = new ArrayList<>();
        Observable.create(new AsyncOnSubscribe<Object, SearchHistoryBean>() {

            @Override
            protected Object generateState() {
                return null;
            }

            @Override
            protected Object next(Object o, long l, Observer<Observable<? extends SearchHistoryBean>> observer) {
                QueryBuilder<SearchHistoryBean> builder = app.getDaoSession().getSearchHistoryBeanDao().queryBuilder();
                // Sorted newest first by Date and capped at 12 rows; an empty result still
                // completes, which leads to hideHistory.
                List<SearchHistoryBean> list = builder.where(SearchHistoryBeanDao.Properties.Account.eq(key)).orderDesc(SearchHistoryBeanDao.Properties.Date).limit(12).list();
                // The whole query result is emitted as one inner observable and the stream is
                // completed right after, so no further batches are requested.
                observer.onNext(Observable.from(list));
                observer.onCompleted();
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SearchHistoryBean>() {
                    @Override
                    public void onCompleted() {
                        if (!EmptyUtil.isEmpty(history)) {
                            view.showHisotryList(history);
                        } else {
                            view.hideHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(SearchHistoryBean searchHistoryBean) {
                        history.add(searchHistoryBean.getKeyWord());
                    }
                });

    }
}
