/*
 * Runs a search screen with an input box above a fragment area that swaps between a history panel
 * and a results panel. A keyword can come from the button, the starting intent or a SearchEvent;
 * each one is recorded in the local history table and replaces the results fragment with a new one
 * for that keyword. Clearing the input brings the history panel back. The panels are found by the
 * fragment tags "empty" and "content", and every history write is followed by a
 * SearchHistoryEvent.
 */
package com.ixmerex.norrerix.ui.search.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.event.SearchHistoryEvent;
import com.ixmerex.norrerix.ui.newsearch.fragment.NewSearchAllFragment;
import com.ixmerex.norrerix.ui.search.fragment.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.AsyncOnSubscribe;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_input)
    EditText etSearch;
    @BindView(R.id.search_fragment)
    FrameLayout frameLayout;
    @BindView(R.id.search_search)
    TextView search;
    /**
     * History panel, kept so that later transactions show or hide the same instance.
     */
    private SearchFragment emptyFragment;
    /**
     * Account key for history rows, taken from App.imei in initView; both the lookup and the
     * insert in saveHistory use it.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        account = App.imei;
        showEmptyView();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reacts: the history panel is shown and the results fragment
                // is hidden, not removed.
                if (EmptyUtil.isEmpty(s.toString()))
                    showEmptyView();
            }
        });

        // A non-empty "content" extra is put into the input and searched at once, so the screen
        // can open straight onto results.
        String content = getIntent().getStringExtra("content");
        if (!EmptyUtil.isEmpty(content)) {
            etSearch.setText(content);
            search(content);
        }
    }

    private void showEmptyView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the field is null while the manager may still hold the
        // tagged fragment; looking it up first keeps a second history panel from being added.
        if (emptyFragment == null)
            emptyFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("empty");
        if (emptyFragment == null) {
            emptyFragment = new SearchFragment();
            transaction.add(R.id.search_fragment, emptyFragment, "empty");
        }

        transaction.show(emptyFragment);

        // Results are hidden rather than removed, so the fragment stays in the manager under its
        // tag.
        if (getSupportFragmentManager().findFragmentByTag("content") != null)
            transaction.hide(getSupportFragmentManager().findFragmentByTag("content"));

        transaction.commit();
    }

    @OnClick({R.id.search_back, R.id.search_search})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_search:
                String content = etSearch.getText().toString();
                // Blank input does nothing, so empty keywords are never stored or searched.
                if (!EmptyUtil.isEmpty(content))
                    search(content);
                break;
        }
    }

    private void search(String content) {
        // saveHistory only starts the database work; the fragment swap below goes ahead without
        // waiting for it.
        saveHistory( content);
        NewSearchAllFragment searchAllFragment=NewSearchAllFragment.newInstance(content);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Removing the old results first keeps a single fragment under the "content" tag; each
        // search builds a fresh results fragment for its keyword.
        if (getSupportFragmentManager().findFragmentByTag("content") != null)
            transaction.remove(getSupportFragmentManager().findFragmentByTag("content"));
        if(emptyFragment != null)
            transaction.hide(emptyFragment);
        transaction.add(R.id.search_fragment, searchAllFragment, "content");
        transaction.show(searchAllFragment);
        transaction.commit();
    }


    private void updateWord(SearchHistoryBean bean) {
        // The found row keeps its keyword and account; only its time moves to now.
        bean.setDate(System.currentTimeMillis());
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().update(bean);
    }

    private void insertWord(String keyword) {
        // A new row stamped with the current time and the account set in initView.
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean(null, keyword, System.currentTimeMillis(),account);
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().insert(searchHistoryBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        // The empty coupon tab's 全部商品 button shows the 全部 tab of the same search.
        if (event.isSearchTicket()) {
            ((ViewPager) findViewById(R.id.view_pager)).setCurrentItem(0);
            return;
        }
        etSearch.setText(event.getKeyWord());
        // Puts the cursor after the last character of the keyword just set.
        etSearch.setSelection(EmptyUtil.checkString(event.getKeyWord()).length());
        search(event.getKeyWord());
    }

    private void saveHistory(final String content) {
        // The lookup runs on an io thread through subscribeOn, and observeOn hands its result to
        // the main thread, where the update or insert happens. Example: searching "phone" for the
        // first time inserts a row; searching it again finds that row and only refreshes its time.
        Observable.create(new AsyncOnSubscribe<Object, SearchHistoryBean>() {
            @Override
            protected Object generateState() {
                return null;
            }

            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends SearchHistoryBean>> observer) {
                // unique() gives null when no row matches, and onNext turns that into an insert.
                // With more than one match, limit(1) takes just one of them.
                observer.onNext(Observable.just(((NorreRixApp) getApplication()).getDaoSession()
                        .getSearchHistoryBeanDao().queryBuilder().where(SearchHistoryBeanDao.Properties.Account.eq(account), SearchHistoryBeanDao.Properties.KeyWord.eq(content)).limit(1).unique()));
                // One item and then completion, so each call performs a single lookup.
                observer.onCompleted();
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<SearchHistoryBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SearchHistoryBean bean) {
                if (bean != null)
                    updateWord(bean);
                else
                    insertWord(content);
                // Posted after the write, on the main thread, so subscribers read the new or
                // updated row.
                EventBus.getDefault().post(new SearchHistoryEvent());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first goes to KeyboardUtil together with the input box, and only then to
        // normal dispatch.
        KeyboardUtil.hideKeyboard(ev, etSearch);
        return super.dispatchTouchEvent(ev);
    }
}
