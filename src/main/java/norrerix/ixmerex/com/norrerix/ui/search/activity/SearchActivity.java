/*
 * Hosts a search screen whose result area switches between a SearchFragment tagged "empty" and a
 * results fragment. The "isCoupon" extra fixes the mode for the activity's life. Coupon mode runs
 * the passed content at once in a MainCommodityFragment, while the other mode waits for the search
 * button and uses SearchContentFragment. Each search stores its keyword in the greenDAO history
 * table for the current account, looking it up on an IO thread and writing on the main thread,
 * then posts SearchHistoryEvent. A SearchEvent fills the input box, and emptying the box brings
 * back the "empty" fragment.
 */
package norrerix.ixmerex.com.norrerix.ui.search.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;

import norrerix.ixmerex.com.norrerix.NorreRixApp;
import norrerix.ixmerex.com.norrerix.R;
import norrerix.ixmerex.com.norrerix.base.BaseActivity;
import norrerix.ixmerex.com.norrerix.bean.SearchHistoryBean;
import norrerix.ixmerex.com.norrerix.bean.SearchHistoryBeanDao;
import norrerix.ixmerex.com.norrerix.event.SearchEvent;
import norrerix.ixmerex.com.norrerix.event.SearchHistoryEvent;
import norrerix.ixmerex.com.norrerix.ui.main.fragment.MainCommodityFragment;
import norrerix.ixmerex.com.norrerix.ui.search.fragment.SearchContentFragment;
import norrerix.ixmerex.com.norrerix.ui.search.fragment.SearchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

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
    * Set once in initView; it picks the button text and which results fragment and tag search
    * uses.
    */
   private boolean searchCoupon;

    /**
     * Created on first need and reused afterwards, so only one "empty" instance is added from
     * here.
     */
    private SearchFragment emptyFragment;

    /**
     * Account column value for every history row looked up or saved here.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        // History rows are keyed by account. Without a signed-in user, NorreRixApp.imei is used as
        // the key instead.
        if (NorreRixApp.userBean != null) {
            account = NorreRixApp.userBean.getAccount();
        } else {
            account = NorreRixApp.imei;
        }

        searchCoupon = getIntent().getBooleanExtra("isCoupon",false);

        if(searchCoupon){
            search.setText(R.string.search_coupon);
            etSearch.setText(getIntent().getStringExtra("content"));
            // The cursor is moved to the end of the prefilled text before the search starts.
            etSearch.setSelection(getIntent().getStringExtra("content").length());
            search(getIntent().getStringExtra("content"));
        } else{
            showEmptyView();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box switches views; typing new text keeps the current results
                // until search is pressed.
                if (EmptyUtil.isEmpty(s.toString())) {
                    showEmptyView();
                }
            }
        });
    }

    private void showEmptyView() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (emptyFragment == null) {
            emptyFragment = new SearchFragment();
            fragmentTransaction.add(R.id.search_fragment, emptyFragment, "empty");
        }
        // The "empty" fragment is shown and any added "coupon" or "all" fragment is hidden in one
        // committed transaction, so the switch happens together.
        fragmentTransaction.show(emptyFragment);
        if (getSupportFragmentManager().findFragmentByTag("coupon") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("coupon"));
        }
        if (getSupportFragmentManager().findFragmentByTag("all") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("all"));
        }
        fragmentTransaction.commit();
    }

    @OnClick({R.id.search_search, R.id.search_back })
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_search:
                String content = etSearch.getText().toString();
                // Blank input is ignored, so neither history nor results change.
                if (!EmptyUtil.isEmpty(content)) {
                    search(content);
                }
                break;
        }
    }
    /**
     * History is saved first, asynchronously, and the fragment swap below does not wait for it.
     */
    private void search(String content) {
        saveHistory(content);
        String tag;
        Fragment fragment;
        if( searchCoupon){
            tag = "coupon";
            fragment = MainCommodityFragment.newInstance(content,"search_ticket",null,null);
        } else{
            tag = "all";
            fragment = SearchContentFragment.newInstance(content);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // An existing fragment with the same tag is removed rather than reused, because
        // newInstance fixes its content; a new one is added in the same transaction.
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            fragmentTransaction.remove(getSupportFragmentManager().findFragmentByTag(tag));
        }
        if (getSupportFragmentManager().findFragmentByTag("empty") != null) {
            fragmentTransaction.hide(getSupportFragmentManager().findFragmentByTag("empty"));
        }
        fragmentTransaction.add(R.id.search_fragment, fragment, tag);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    private void updateWord(SearchHistoryBean searchHistoryBean) {
        // A repeated keyword only gets its date set to now, so it counts as recently used without
        // adding a row.
        searchHistoryBean.setDate(System.currentTimeMillis());
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().update(searchHistoryBean);
    }

    private void insertWord(String content) {
        // New row with a null id, the keyword, the current time and the account.
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean(null, content, System.currentTimeMillis(),account);
        ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().insert(searchHistoryBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent searchEvent) {
        // setText also fires afterTextChanged, so an empty keyword switches back to the "empty"
        // fragment.
        etSearch.setText(searchEvent.getKeyWord());
        // The keyword goes through EmptyUtil.checkString before its length sets the cursor
        // position.
        etSearch.setSelection(EmptyUtil.checkString(searchEvent.getKeyWord()).length());
    }

    private void saveHistory(final String content) {
        // The initial state and every next state are null. next emits one inner Observable with
        // the lookup result and then completes, so onNext below gets exactly one value, which may
        // be null.
        Observable.create(new AsyncOnSubscribe<SearchHistoryBean, SearchHistoryBean>() {
            @Override
            protected SearchHistoryBean generateState() {
                return null;
            }

            @Override
            protected SearchHistoryBean next(SearchHistoryBean searchHistoryBean, long requested, Observer<Observable<? extends SearchHistoryBean>> observer) {
                QueryBuilder<SearchHistoryBean> queryBuilder = ((NorreRixApp) getApplication()).getDaoSession().getSearchHistoryBeanDao().queryBuilder();
                // Both conditions must match; unique gives the single matching row or null.
                SearchHistoryBean AlreadyKeyWord = queryBuilder.where(SearchHistoryBeanDao.Properties.Account.eq(account), SearchHistoryBeanDao.Properties.KeyWord.eq(content)).unique();
                observer.onNext(Observable.just(AlreadyKeyWord));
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
            public void onNext(SearchHistoryBean searchHistoryBean) {
                // Null means this account has not saved the keyword yet. Updating an existing row
                // instead keeps one row per account and keyword, which unique relies on.
                if (searchHistoryBean != null) {
                    updateWord(searchHistoryBean);
                } else {
                    insertWord(content);
                }
                // Posted after either write so that listeners can reload the history.
                EventBus.getDefault().post(new SearchHistoryEvent());
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to KeyboardUtil together with the input box, then continues through
        // normal dispatch so it still reaches its target.
        KeyboardUtil.hideKeyboard(ev, etSearch);
        return super.dispatchTouchEvent(ev);
    }
}
