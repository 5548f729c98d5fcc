/*
 * Feeds the train list into RecyclerView rows. Each row shows the scheduled time, station name,
 * train number and track, with backgrounds alternating by position. The activity creates it with
 * an empty list and calls update when results arrive, which redraws every row. Row views are found
 * through the ButterKnife-bound ViewHolderConnection.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.List;

public class ConnectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Train> trains;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder to resolve colours,
     * so it is set before any bind happens.
     */
    private Context context;

    ConnectionsAdapter(List<Train> trains) {
        this.trains = trains;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then redraws every row; a null
     * list shows zero rows.
     */
    public void update(List<Train> trains) {
        this.trains = trains;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connection, parent, false);
        context = parent.getContext();
        return new ViewHolderConnection(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Train t = trains.get(position);

        ViewHolderConnection connection = (ViewHolderConnection) holder;
        // Odd positions are grey and even ones white, so rows 0, 1, 2 come out white, grey, white.
        // Both branches set a colour because recycled holders would otherwise keep the previous
        // row's background.
        if (position % 2 != 0) {
            connection.layoutConnection.setBackgroundColor(ContextCompat.getColor(context, R.color.greyConnections));
        } else {
            connection.layoutConnection.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Formats the scheduled time as hours, a literal h, then minutes, so a 14:05 departure
        // reads 14h05.
        connection.tvTime.setText(DateUtils.dateToString(t.getScheduledTime(), "HH'h'mm", "FR"));
        connection.tvDest.setText(t.getStationName());
        connection.tvTrain.setText(t.getTrainNumber());
        connection.tvTrack.setText(t.getWharf());
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty instead of failing.
        return null == trains ? 0 : trains.size();
    }

    class ViewHolderConnection extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_connection)
        LinearLayout layoutConnection;
        @BindView(R.id.connection_text_time)
        CustomTextView tvTime;
        @BindView(R.id.connection_text_detination)
        CustomTextView tvDest;
        @BindView(R.id.connection_text_train)
        CustomTextView tvTrain;
        @BindView(R.id.connection_text_track)
        CustomTextView tvTrack;

        ViewHolderConnection(View view) {
            super(view);
            // Binds the @BindView fields from this row's view, once per holder when it is created.
            ButterKnife.bind(this, view);
        }
    }

}
