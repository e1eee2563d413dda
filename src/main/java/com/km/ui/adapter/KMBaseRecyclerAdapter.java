/*
 * Keeps the row list and a few flags, and from them works out what sits at each position. If the
 * list is empty and an empty view is set, that view stands alone. Otherwise rows fill indexes 0 to
 * size-1, with a footer at index size while load-more is on. Holders are built per view type, rows
 * are bound through convert, and row and child clicks reach the listeners through onRowClick.
 * Binding the footer asks the listener once, and loadMoreComplete, loadMoreEnd or setNewData
 * resets that.
 */
package com.km.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.km.ui.R;
import com.km.ui.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: one layout or a multi-type delegate per row, an empty view in
 * place of an empty list, and a load-more footer after the rows once a load-more listener is set.
 * Positions given to the listeners are indexes into getData().
 */
public abstract class KMBaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View types for the empty view and the footer. A delegate's item types must differ from both,
     * or rows of that type would be built and bound as one of them.
     */
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    /**
     * Taken from the parent in each onCreateViewHolder, so it is null until the first holder is
     * built.
     */
    protected Context context;
    /**
     * Never null: the constructor and setNewData both replace null with a new empty list. The
     * caller's list is held, not copied, so outside changes to it need a notify call.
     */
    protected List<T> data;
    private int layoutResId;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private View emptyView;
    private OnItemClickListener onItemClickListener;
    private OnItemSelectedListener onItemSelectedListener;

    private RequestLoadMoreListener loadMoreListener;
    /**
     * loadMoreEnabled lets the footer show. loading runs from the footer's request until
     * loadMoreComplete, loadMoreEnd or setNewData. loadMoreEnd keeps the footer on its no-more
     * text and stops further requests.
     */
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean loadMoreEnd;

    public KMBaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    public KMBaseRecyclerAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * Out-of-range positions, including -1 and the footer's index, give null instead of throwing.
     */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public boolean hasData() {
        return !data.isEmpty();
    }

    /**
     * Both load-more flags are cleared so the new first page can again ask for the next one.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyAdded(1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyAdded(items.size());
    }

    private void notifyAdded(int count) {
        // A count equal to the size means the list was empty before; then position 0 held the
        // empty view and no footer showed, so everything is redrawn. Otherwise the new rows are
        // inserted after the old ones, and the footer moves down with them. For example, 3 rows
        // plus 2 gives notifyItemRangeInserted(3, 2).
        if (data.size() == count) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(data.size() - count, count);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * The listener is asked for the next page when the footer comes into view, once per page:
     * loadMoreComplete allows the next request, loadMoreEnd shows that there is no more.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        // The cycle is reset and the list redrawn so the footer appears after the rows at once.
        loadMoreEnabled = true;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        // Only the footer row is rebound, and if it is still on screen that bind asks for the next
        // page straight away.
        loading = false;
        notifyFooterChanged();
    }

    public void loadMoreEnd() {
        // The footer stays, showing that there is no more. No request is made again until
        // setNewData or setOnLoadMoreListener.
        loading = false;
        loadMoreEnd = true;
        notifyFooterChanged();
    }

    /**
     * Turns load-more off when the rows do not fill the list; it stays on once they do.
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // Returns early when load-more is off, or when the manager is not linear, since the check
        // needs its visible positions.
        if (!loadMoreEnabled || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Turned off first, so getItemCount below counts only the rows. After 50 ms load-more
        // comes back if the first row is not fully visible or the last fully visible row is not
        // the last one. For example, 5 rows all in view give 0 and 4+1 == 5, so it stays off,
        // while 20 rows with row 7 the last full one give 8 != 20.
        setLoadMoreEnabled(false);
        final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.postDelayed(() -> {
            if (manager.findFirstCompletelyVisibleItemPosition() != 0
                    || manager.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()) {
                setLoadMoreEnabled(true);
            }
        }, 50);
    }

    private void setLoadMoreEnabled(boolean enabled) {
        // The footer's presence is compared before and after the change, so only a real change is
        // notified. The footer always sits at index data.size().
        boolean shown = hasFooter();
        loadMoreEnabled = enabled;
        if (shown && !hasFooter()) {
            notifyItemRemoved(data.size());
        } else if (!shown && hasFooter()) {
            notifyItemInserted(data.size());
        }
    }

    private boolean hasFooter() {
        // An empty list never gets a footer, so the empty view, or nothing, stands alone.
        return loadMoreEnabled && loadMoreListener != null && !data.isEmpty();
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    private void notifyFooterChanged() {
        if (hasFooter()) {
            notifyItemChanged(data.size());
        }
    }

    @Override
    public int getItemCount() {
        // The empty view replaces everything, the footer included.
        if (showsEmptyView()) {
            return 1;
        }
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        // Reached only when rows exist; they hold 0 to size-1, so index size can only be the
        // footer.
        if (position == data.size()) {
            return LOAD_MORE_VIEW;
        }
        // Without a delegate every row has type 0, which onCreateDefViewHolder maps to
        // layoutResId.
        return multiTypeDelegate != null ? multiTypeDelegate.getItemType(data.get(position)) : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // A view can have only one parent, so the empty view is taken out of any earlier box
            // first. The box matches the list's size so the empty page fills it.
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            FrameLayout box = new FrameLayout(context);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            box.addView(emptyView);
            return (K) new BaseViewHolder(box);
        }
        if (viewType == LOAD_MORE_VIEW) {
            // The footer is a plain centred TextView 44dp high; onBindViewHolder sets its text.
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 44)));
            return (K) new BaseViewHolder(footer);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        // Only row holders get the adapter, which their addOnClickListener needs; empty-view and
        // footer holders get no clicks. The position is read when the click happens, so it follows
        // inserts and removals made since binding.
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> onRowClick(v, holder.getAdapterPosition()));
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A delegate maps the view type to its layout; a type never registered gives layout id 0.
        int layoutId = multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : layoutResId;
        return createBaseViewHolder(getItemView(layoutId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            return;
        }
        if (type == LOAD_MORE_VIEW) {
            ((TextView) holder.itemView).setText(loadMoreEnd ? R.string.km_ui_loading_more_none : R.string.km_ui_loading_main);
            // The loading flag makes each page ask only once, even if the footer is bound again.
            // The request is posted, so the listener, which may change data and notify, runs after
            // the current layout pass rather than inside it.
            if (!loading && !loadMoreEnd) {
                loading = true;
                holder.itemView.post(() -> loadMoreListener.onLoadMoreRequested());
            }
            return;
        }
        // position equals the data index, as nothing comes before the rows.
        convert(holder, data.get(position), position);
    }

    void onRowClick(View view, int position) {
        // Drops -1, which getAdapterPosition gives for a holder no longer in the adapter, and the
        // footer's index.
        if (position < 0 || position >= data.size()) {
            return;
        }
        // Both listeners get the same call, the click listener first.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemClick(this, view, position);
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(KMBaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemSelectedListener {
        void onItemClick(KMBaseRecyclerAdapter adapter, View view, int position);
    }
}
