/*
 * Fills one journey row from a TravelItem's Segment: an optional delay banner, the departure date,
 * a ticket line, coach, seat, class and platform, departure and arrival times and stations, a
 * tinted train icon and, where the layout has one, a cancelled marker. The views are bound through
 * ButterKnife in the constructor, which bind relies on. An OrderStore lookup by segment id only
 * decides whether the ticket line shows text. Dates and times are formatted in the zone
 * TimeZoneUtil returns for "FR".
 */
package com.veldenix.TGVVeldenix.ui.mytravels.adapter.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Placement;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.mytravels.adapter.item.TravelItem;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TravelViewHolder extends ViewHolder {

    /**
     * This field is nullable because the layout may lack this view. The binding looks it up as
     * optional, and bind checks for null before using it.
     */
    @Nullable
    @BindView(R.id.tv_cancel)
    TextView txtvCancel;

    @BindView(R.id.travel_container_delay)
    ViewGroup containerDelay;
    @BindView(R.id.travel_text_delay_label)
    TextView txtvDelayLabel;
    @BindView(R.id.travel_text_delay_description)
    TextView txtvDelayDescription;
    @BindView(R.id.travel_text_delay_time)
    TextView txtvDelayTime;
    @BindView(R.id.travel_text_date)
    TextView txtvDate;
    @BindView(R.id.travel_text_ticket)
    TextView txtvTicket;
    @BindView(R.id.travel_container_order_details)
    ViewGroup containerOrderDetails;
    @BindView(R.id.travel_text_order_wagon_value)
    TextView txtvOrderWagonValue;
    @BindView(R.id.travel_text_order_place_value)
    TextView txtvOrderPlaceValue;
    @BindView(R.id.travel_text_order_class_value)
    TextView txtvOrderClassValue;
    @BindView(R.id.travel_text_order_platform_value)
    TextView txtvOrderPlatformValue;
    @BindView(R.id.travel_text_departure_time)
    TextView txtvDepartureTime;
    @BindView(R.id.travel_text_departure_station)
    TextView txtvDepartureStation;
    @BindView(R.id.travel_text_destination_time)
    TextView txtvDestinationTime;
    @BindView(R.id.travel_text_destination_station)
    TextView txtvDestinationStation;
    @BindView(R.id.travel_image_train)
    ImageView imgvTrain;

    public TravelViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, TravelItem item) {
        // A null item returns at once and leaves every view as it was.
        if (item == null) {
            return;
        }
        Segment segment = item.segment;
        // A new OrderStore is created on each bind. The order it finds only switches the ticket
        // text between the formatted train number and an empty string.
        OrderStore orderStore = new OrderStore();
        Order order = orderStore.findBySegmentId(segment.getId());
        // train perturbations
        if (segment.getTrainPerturbation() != null) {
            // The banner is shown only when the segment carries a perturbation. A delay of 15 is
            // shown as "15 min".
            containerDelay.setVisibility(View.VISIBLE);
            txtvDelayLabel.setText(R.string.disruption_tui_traindelayed);
            txtvDelayDescription.setText(segment.getTrainPerturbation().getCause());
            txtvDelayTime.setText(String.format("%s min", segment
                    .getTrainPerturbation().getDelay()));
        } else
            containerDelay.setVisibility(View.GONE);
        // departure date
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
        // Shows the day and abbreviated month, e.g. "05 Mar" in an English locale. Month names
        // come from the device locale, but the day comes from the French zone's clock.
        sdf.setTimeZone(TimeZoneUtil.getTimezone("FR"));
        txtvDate.setText(sdf.format(segment.getDepartureDate())); //Date FR
        if (order != null) {
            // The format string is read through the application context, not the context passed
            // in, and the train number fills its placeholder.
            txtvTicket.setText(String
                    .format(VeldenixApplication.getContext().getString(R.string.timetableresults_tui_tgvlyria), segment.getTrainNumber()));
        } else {
            txtvTicket.setText("");
        }

        // Order details are shown whether or not an order was found. Coach and seat are read from
        // the first placement only.
        containerOrderDetails.setVisibility(View.VISIBLE);
        txtvOrderWagonValue.setText(((Placement) segment.getPlacements().get(0)).getCoachNumber());
        txtvOrderPlaceValue.setText(((Placement) segment.getPlacements().get(0)).getPlaceNumber());
        // Class and platform are written only when present; otherwise their text is not touched.
        if (segment.getTravelClass() != null)
            txtvOrderClassValue.setText(segment.getTravelClass());
        if (segment.getWharfInformation() != null) {
            txtvOrderPlatformValue.setText(segment.getWharfInformation().getWharf());
        }
        // Prints hour and minute with a literal h, so 14:05 shows as "14h05". The same formatter
        // serves both departure and arrival.
        SimpleDateFormat sdh = new SimpleDateFormat("HH'h'mm", Locale.getDefault());
        sdh.setTimeZone(TimeZoneUtil.getTimezone("FR"));
        txtvDepartureTime.setText(sdh.format(segment.getDepartureDate()));
        txtvDepartureStation.setText(segment.getDepartureStation());
        txtvDestinationTime.setText(sdh.format(segment.getArrivalDate()));
        txtvDestinationStation.setText(segment.getArrivalStation());
        imgvTrain.setImageResource(R.drawable.ic_tgv_profil_rvb);
        // The tint is resolved through the passed context and is the same for every row.
        imgvTrain.setColorFilter(ContextCompat.getColor(context, R.color.redCherry));

        if (txtvCancel != null) {
            // The marker is visible only for cancelled segments and hidden otherwise, so a reused
            // row does not keep it.
            if (segment.isCancel()) {
                txtvCancel.setVisibility(View.VISIBLE);
            } else {
                txtvCancel.setVisibility(View.GONE);
            }
        }
    }
}
