// Stand-in for eu.davidea FlexibleAdapter 5.0.0-rc (FlexibleAdapter): only 5.1.0 is served and it
// is built on androidx, while the app uses the 5.0.0-rc API (createViewHolder(FlexibleAdapter,
// LayoutInflater, ViewGroup)) on android.support's RecyclerView.
package eu.davidea.flexibleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over one flat list of items. Each item names its view type (its layout),
 * creates its own view holder and binds it.
 *
 * <p>Once headers are shown ({@link #showAllHeaders()}, or {@link #setDisplayHeadersAtStartUp}
 * with true), every header of a sectionable item sits in the list right before the first item of
 * its section: showing headers inserts the missing ones, and {@link #addItems} inserts an item's
 * header with it when that header is not in the list yet. Headers are ordinary positions: they
 * count in {@link #getItemCount()}, {@link #getItem(int)} returns them and
 * {@link #getGlobalPositionOf} finds them. Removing the items of a section leaves its header in
 * place. Items are found with {@code equals}, like {@link List#indexOf}.
 *
 * <p>Sticky headers are only remembered: this stand-in draws no floating header over the list.
 */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mItems;
    /** For each view type (layout), an item of that type, which creates the holders. */
    private final Map<Integer, T> mTypeInstances = new HashMap<>();
    private RecyclerView mRecyclerView;
    private boolean headersShown;
    private boolean stickyHeaders;

    public FlexibleAdapter(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    // ---- configuration ----

    /** With true, the headers of the current items are shown now and later items bring theirs. */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        if (displayHeaders && !headersShown) {
            showAllHeaders();
        }
        return this;
    }

    /** Remembers the choice; no floating header is drawn by this stand-in. */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        stickyHeaders = sticky;
        return this;
    }

    /**
     * Shows headers from now on: each header of a sectionable item that is not in the list yet is
     * inserted right before the first item of its section.
     */
    public FlexibleAdapter<T> showAllHeaders() {
        headersShown = true;
        for (int i = 0; i < mItems.size(); i++) {
            T header = missingHeaderOf(mItems.get(i));
            if (header != null) {
                mItems.add(i, header);
                notifyItemInserted(i);
                i++;
            }
        }
        return this;
    }

    // ---- content ----

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** The item at this position, or null when the position is outside the list. */
    public T getItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    /** The position of the item (a header too), or -1 when it is not in the list. */
    public int getGlobalPositionOf(IFlexible item) {
        return item == null ? -1 : mItems.indexOf(item);
    }

    /**
     * Inserts the items at this position (clamped to the list), in order. When headers are shown,
     * an item whose header is not in the list yet gets it inserted right before it.
     *
     * @return false when there was nothing to add
     */
    public boolean addItems(int position, List<T> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        int at = Math.max(0, Math.min(position, mItems.size()));
        for (T item : items) {
            if (item == null) {
                continue;
            }
            T header = missingHeaderOf(item);
            if (header != null) {
                mItems.add(at, header);
                notifyItemInserted(at);
                at++;
            }
            mItems.add(at, item);
            notifyItemInserted(at);
            at++;
        }
        return true;
    }

    /** Removes the items at these positions (as they are before the call); others are ignored. */
    public void removeItems(List<Integer> selectedPositions) {
        if (selectedPositions == null || selectedPositions.isEmpty()) {
            return;
        }
        List<Integer> positions = new ArrayList<>(selectedPositions);
        Collections.sort(positions, Collections.<Integer>reverseOrder());
        int last = -1;
        for (Integer position : positions) {
            if (position == null || position == last || position < 0 || position >= mItems.size()) {
                continue;
            }
            mItems.remove((int) position);
            notifyItemRemoved(position);
            last = position;
        }
    }

    /** Removes every item, headers included. Headers stay shown for items added later. */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /** The RecyclerView this adapter is attached to, or null. */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item == null) {
            return 0;
        }
        int type = item.getLayoutRes();
        if (!mTypeInstances.containsKey(type)) {
            mTypeInstances.put(type, item);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T item = mTypeInstances.get(viewType);
        if (item == null) {
            for (T candidate : mItems) {
                if (candidate.getLayoutRes() == viewType) {
                    item = candidate;
                    mTypeInstances.put(viewType, item);
                    break;
                }
            }
        }
        if (item == null) {
            throw new IllegalStateException("No item has the view type " + viewType);
        }
        return item.createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        T item = getItem(position);
        if (item != null) {
            item.bindViewHolder(this, holder, position, payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    // ---- internals ----

    /** The header of a sectionable item when headers are shown and it is not in the list yet. */
    @SuppressWarnings("unchecked")
    private T missingHeaderOf(T item) {
        if (!headersShown || !(item instanceof ISectionable)) {
            return null;
        }
        IHeader header = ((ISectionable) item).getHeader();
        if (header == null || mItems.contains(header)) {
            return null;
        }
        return (T) header;
    }
}
