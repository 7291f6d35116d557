/*
 * Backs the search screen with two loads, hot keywords and saved search history. getHotList
 * fetches hot keywords through the model's getHotWord request and passes only a non-empty list to
 * the view. loadHistory reads the current account's saved keywords from the app's DAO session on
 * the io scheduler and hands them to the view on the main thread. getHotList brackets its request
 * with showLoading and dismissLoading, while loadHistory shows no loading state. Both methods use
 * the inherited model and view fields, so these must be set before either is called.
 */
package com.ixmerex.norrerix.ui.search.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;
import com.ixmerex.norrerix.base.AppConstant;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void getHotList() {
        // The loading dialog stays up until onFinish dismisses it.
        view.showLoading("");

        addSubscription(model.getHotWord(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean resultBean) {
                // A reply not flagged as succeeded, or one whose list is null or empty, leaves the
                // hot-word section untouched.
                if (resultBean.isSucceed()) {
                    // The anonymous TypeToken subclass keeps the List<String> generic type, so the
                    // result is parsed as a list of strings.
                    List<String> list = resultBean.getListResultBean(new TypeToken<List<String>>() {
                    });
                    if (!EmptyUtil.isEmpty(list)) {
                        view.showHotList(list);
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
    public void loadHistory(NorreRixApp app) {
        // Filled item by item in onNext and read in onCompleted, so the view receives the whole
        // batch at once.
        final List<String> history = new ArrayList<>();
        final String account = App.imei;
        // Reads the 12 most recent keywords of this account on the io thread
        rx.Observable
                .create(new AsyncOnSubscribe<Object, SearchHistoryBean>() {


                    @Override
                    protected Object generateState() {
                        return null;
                    }

                    @Override
                    protected Object next(Object state, long requested, rx.Observer<Observable<? extends SearchHistoryBean>> observer) {
                        List<SearchHistoryBean> dataList = app.getDaoSession()
                                .getSearchHistoryBeanDao()
                                .queryBuilder()
                                .where(SearchHistoryBeanDao.Properties.Account.eq(account))
                                .orderDesc(SearchHistoryBeanDao.Properties.Date)
                                .limit(AppConstant.HISTORY_COUNT)
                                .list();
                        // All rows go out as one inner Observable and the stream completes after
                        // this single batch, so the requested count is not used.
                        observer.onNext(Observable.from(dataList));
                        observer.onCompleted();
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.Observer<SearchHistoryBean>() {
                    @Override
                    public void onCompleted() {
                        // An empty result, such as an account with no saved keywords, hides the
                        // history section instead of showing an empty list.
                        if (!EmptyUtil.isEmpty(history)) {
                            view.showHisotryList(history);
                        } else {
                            view.hideHistory();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SearchHistoryBean historyBean) {
                        history.add(historyBean.getKeyWord());
                    }
                });
    }
}
