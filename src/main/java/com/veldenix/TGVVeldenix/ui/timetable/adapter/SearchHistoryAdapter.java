/*
 * Shows past searches in a RecyclerView, one row per SearchHistory with its departure and arrival
 * station labels. The adapter keeps a reference to the list it is given, and update swaps in a new
 * list and redraws every row. A tap on a row hands that row's SearchHistory to the listener set
 * through setSearchHistoryClickListener. That listener has to be set before the first tap.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolderSearchHistory> {

    private List<SearchHistory> searchHistories;
    private Context context;
    private OnClickSearchHistoryListener onClickSearchHistoryListener;

    public SearchHistoryAdapter(List<SearchHistory> searchHistories) {
        this.searchHistories = searchHistories;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every row rebinds instead of
     * animating individual changes.
     */
    public void update(List<SearchHistory> searchHistories) {
        this.searchHistories = searchHistories;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderSearchHistory onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        this.context = parent.getContext();
        return new ViewHolderSearchHistory(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderSearchHistory holder, int position) {
        final SearchHistory searchHistory = searchHistories.get(position);

        // The connecting line above a row is hidden only on the first row. Every other row shows
        // it again, because holders are recycled between positions.
        if (position == 0) {
            holder.vTopLine.setVisibility(View.GONE);
        } else {
            holder.vTopLine.setVisibility(View.VISIBLE);
        }

        holder.tvDeparture.setText(searchHistory.getDepartureStation().getLabel());
        holder.tvDestination.setText(searchHistory.getArrivalStation().getLabel());

        // searchHistory is captured on each bind, so a recycled holder's click reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSearchHistoryListener.onClickSearchHistory(searchHistory);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return searchHistories.size();
    }

    public void setSearchHistoryClickListener(OnClickSearchHistoryListener onClickSearchHistoryListener) {
        this.onClickSearchHistoryListener = onClickSearchHistoryListener;
    }

    class ViewHolderSearchHistory extends RecyclerView.ViewHolder {

        @BindView(R.id.text_departure_station)
        CustomTextView tvDeparture;
        @BindView(R.id.text_destination_station)
        CustomTextView tvDestination;
        @BindView(R.id.top_timetable_line)
        View vTopLine;

        ViewHolderSearchHistory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickSearchHistoryListener {
        void onClickSearchHistory(SearchHistory searchHistory);
    }
}
