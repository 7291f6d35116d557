// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a list adapter with a header, a footer,
// an empty view, a load-more footer, and item and child clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    /** Load-more states, also the index into LOAD_TEXT. */
    private static final int DEFAULT = 0, LOADING = 1, FAIL = 2, END = 3;
    private static final String[] LOAD_TEXT = {"", "正在加载中...", "加载失败，点击重试", "没有更多了"};

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position (headers not counted), or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mLoadMoreListener != null) mLoadMoreEnable = true;
        mLoadMoreStatus = DEFAULT;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Inserts each expandable row's sub-items after it (rows are never folded again). */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        // Unlike the library, which checks and sets each row's expanded flag and also expands
        // nested levels, this keeps no flag, so a second call inserts the sub-items again, and
        // sub-items that are themselves expandable stay folded.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof IExpandable) mData.addAll(i + 1, ((IExpandable<T>) mData.get(i)).getSubItems());
        }
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newLayout(header.getContext());
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Replaces the first header view, or adds one. */
    public void setHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            addHeaderView(header);
        } else {
            mHeaderLayout.removeViewAt(0);
            mHeaderLayout.addView(header, 0);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newLayout(footer.getContext());
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** 1 when there is a header row, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown alone (no header or footer) while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Binding the load-more footer asks the listener for the next page (posted on recyclerView). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadMoreStatus = DEFAULT;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(DEFAULT);
    }

    /** No more pages: the footer says so and asks no more until setNewData. */
    public void loadMoreEnd() {
        setLoadMoreStatus(END);
    }

    /** The footer offers a retry on click. */
    public void loadMoreFail() {
        setLoadMoreStatus(FAIL);
    }

    /** Turns load-more off, and back on after layout when the rows fill the list. */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        mLoadMoreEnable = false;
        notifyDataSetChanged();
        // This cast throws for a StaggeredGridLayoutManager, which the library handles, and a null
        // layout manager fails here too, where the library just returns.
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.postDelayed(() -> {
            if (lm.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                    || lm.findFirstCompletelyVisibleItemPosition() != 0) {
                mLoadMoreEnable = true;
                notifyDataSetChanged();
            }
        }, 50);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void onChildClick(View view, int position) {
        if (mOnItemChildClickListener != null) mOnItemChildClickListener.onItemChildClick(this, view, position);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (loadMoreCount() == 1) notifyItemChanged(getItemCount() - 1);
    }

    private LinearLayout newLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private boolean showEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int loadMoreCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private static boolean isSpecial(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    public int getItemCount() {
        return showEmpty() ? 1 : getHeaderLayoutCount() + mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) return EMPTY_VIEW;
        int i = position - getHeaderLayoutCount();
        if (i < 0) return HEADER_VIEW;
        if (i < mData.size()) return getDefItemViewType(i);
        return i - mData.size() < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the item at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            holder = (K) new BaseViewHolder(mHeaderLayout);
        } else if (viewType == FOOTER_VIEW) {
            holder = (K) new BaseViewHolder(mFooterLayout);
        } else if (viewType == EMPTY_VIEW) {
            holder = (K) new BaseViewHolder(mEmptyLayout);
        } else if (viewType == LOADING_VIEW) {
            // A plain TextView showing the fixed LOAD_TEXT strings stands in for the library's
            // load-more layout with its progress bar.
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
            tv.setOnClickListener(v -> {
                if (mLoadMoreStatus == FAIL) setLoadMoreStatus(DEFAULT);
            });
            holder = (K) new BaseViewHolder(tv);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            bindItemClick(holder);
        }
        holder.adapter = this;
        return holder;
    }

    private void bindItemClick(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    /** Makes the holder class given as the subclass's type argument (a (View) ctor; inner classes too). */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> k = BaseViewHolder.class;
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class && k == BaseViewHolder.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) a)) k = (Class<?>) a;
            }
        }
        try {
            if (k.isMemberClass() && !Modifier.isStatic(k.getModifiers())) {
                Constructor<?> ctor = k.getDeclaredConstructor(k.getEnclosingClass(), View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(this, view);
            }
            Constructor<?> ctor = k.getDeclaredConstructor(View.class);
            ctor.setAccessible(true);
            return (K) ctor.newInstance(view);
        } catch (Exception e) {
            // Where the holder class cannot be built, the library falls back to a plain
            // BaseViewHolder; this stub throws instead, so a holder class without a usable (View)
            // constructor fails at the first row.
            throw new RuntimeException("cannot create " + k.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            if (mLoadMoreStatus == DEFAULT) {
                mLoadMoreStatus = LOADING;
                // Always posts on mRecyclerView, which only setOnLoadMoreListener sets; the
                // library calls the listener directly when it has no RecyclerView.
                mRecyclerView.post(() -> mLoadMoreListener.onLoadMoreRequested());
            }
            ((TextView) holder.itemView).setText(LOAD_TEXT[mLoadMoreStatus]);
        } else if (!isSpecial(type)) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isSpecial(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
