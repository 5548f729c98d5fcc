/*
 * Drives a RecyclerView over one flat list in which status headers can expand to show their
 * travels directly beneath them. The items field holds the list given to the constructor or to
 * update. expand and collapse insert and remove a header's TravelItems in that list in place, then
 * send matching range notifications. Header clicks toggle the stored expanded flag; travel clicks
 * are forwarded, with their segment, to the registered OnChildClickListener.
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder.StatusViewHolder;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder.TravelViewHolder;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder.ViewHolder;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.Item;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.StatusItem;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.TravelItem;

import java.util.List;

/**
 * Adapter to expand and collapse travels
 */
public class ExpandableTravelsAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;

    /**
     * Flat display list; a header's children appear here only while it is expanded, right after
     * it.
     */
    private List<Item> items;

    private final int TYPE_STATUS = 0;
    private final int TYPE_TRAVEL = 1;
    private OnChildClickListener onChildClickListener;

    public ExpandableTravelsAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    public void update(List<Item> items) {
        // Replaces the whole list, so any rows inserted by earlier expansions go away with the old
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a StatusItem is treated as a travel row.
        return getItem(position) instanceof StatusItem ? TYPE_STATUS : TYPE_TRAVEL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;
        View view;
        if (viewType == TYPE_STATUS) {
            view = inflater.inflate(R.layout.item_travels_status, parent, false);
            viewHolder = new StatusViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_travels_travel, parent, false);
            viewHolder = new TravelViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = getItem(position);
        if (holder instanceof StatusViewHolder) {
            final StatusViewHolder statusHolder = (StatusViewHolder) holder;
            final StatusItem statusItem = (StatusItem) item;
            statusHolder.bind(statusItem);
            statusHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the StatusItem rather than on the holder, so it follows
                    // the data when views are recycled.
                    if (((StatusItem) item).expanded) {
                        // The list is changed before the flag flips; setExpanded then updates the
                        // header's own look.
                        collapse(statusHolder, statusItem);
                        statusItem.expanded = false;
                    } else {
                        expand(statusHolder, statusItem);
                        statusItem.expanded = true;
                    }
                    statusHolder.setExpanded(statusItem.expanded);
                }
            });
        } else {
            final TravelViewHolder travelHolder = (TravelViewHolder) holder;
            final TravelItem travelItem = (TravelItem) item;
            travelHolder.bind(context, travelItem);
            travelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored until a listener has been set.
                    if (onChildClickListener != null) {
                        onChildClickListener.onClick(travelItem.segment);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private Item getItem(int position) {
        return items.get(position);
    }

    private void expand(StatusViewHolder holder, StatusItem item) {
        // Children go right after the header's current position. For example, a header at 4 with 3
        // travels inserts them at 5, 6 and 7 and notifies the range starting at 5 with count 3.
        int pos = holder.getAdapterPosition();
        for (int i = 0; i < item.travelItems.size(); i++) {
            items.add(pos + i + 1, item.travelItems.get(i));
        }
        notifyItemRangeInserted(pos + 1, item.travelItems.size());
    }

    private void collapse(StatusViewHolder holder, StatusItem item) {
        int pos = holder.getAdapterPosition();
        // Removes from the last child back to the first so the indices not yet removed don't
        // shift; with the header at 4 and 3 children it removes 7, 6, then 5. Relies on the
        // children still sitting directly after the header, as expand placed them.
        for (int i = item.travelItems.size() - 1; i >= 0; i--) {
            items.remove(pos + i + 1);
        }
        notifyItemRangeRemoved(pos + 1, item.travelItems.size());
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onClick(Segment segment);
    }
}
