/*
 * Lists stations in a RecyclerView, each row showing one station's label. update swaps in a whole
 * new list and redraws all rows. A tap on a row passes its Station to the listener set through
 * setOnStationClickListener, which must be set before the first tap.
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
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.ViewHolderStation> {

    private List<Station> stations;
    private Context context;
    private StationAdapter.OnClickStationListener onClickStationListener;

    public StationAdapter(List<Station> stations) {
        this.stations = stations;
    }

    /**
     * Keeps the given list itself and rebinds every row through notifyDataSetChanged.
     */
    public void update(List<Station> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public StationAdapter.ViewHolderStation onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station, parent, false);
        this.context = parent.getContext();
        return new StationAdapter.ViewHolderStation(v);
    }

    @Override
    public void onBindViewHolder(StationAdapter.ViewHolderStation holder, int position) {
        final Station station = stations.get(position);
        holder.tvStationName.setText(station.getLabel());

        // The click listener is replaced on every bind, so a recycled row reports the station it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStationListener.onClickStation(station);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; an empty one gives zero rows.
        return stations.size();
    }

    public void setOnStationClickListener(StationAdapter.OnClickStationListener onClickStationListener) {
        this.onClickStationListener = onClickStationListener;
    }

    class ViewHolderStation extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_station_name)
        CustomTextView tvStationName;

        ViewHolderStation(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickStationListener {
        void onClickStation(Station station);
    }
}
