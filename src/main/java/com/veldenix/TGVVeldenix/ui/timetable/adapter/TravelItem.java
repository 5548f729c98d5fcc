/*
 * Shows one found rail journey as a selectable row in a sectioned list under a Header.
 * bindViewHolder fills the row from the RJourney. When the adapter is a TravelsFlexibleAdapter, it
 * also reads the adapter's isExchange flag, listener and journeyGoing/journeyReturning selections.
 * A tap on the row either reports the journey straight to the listener in exchange mode or passes
 * it to notifyCheck with the header's going flag, which updates the selection and rebinds rows. An
 * item's identity is its journey, so two items wrapping equal journeys count as the same item.
 */
package com.veldenix.TGVVeldenix.ui.timetable.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.DateUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * TravelItem item row for {@link TravelsFlexibleAdapter}
 */

public class TravelItem extends AbstractSectionableItem<TravelItem.MyViewHolder,  Header> {

    /**
     * Journey shown by this row; equals and hashCode dereference it, so it must not be null.
     */
    private RJourney journey;
    boolean selected = false;

    public TravelItem(Header header, RJourney journey) {
        super(header);
        this.journey = journey;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TravelItem)
        {
            TravelItem inItem = (TravelItem)o;
            // The header is ignored: two rows under different headers with equal journeys are
            // equal.
            return this.journey.equals(inItem.journey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also uses only the journey.
        return journey.hashCode();
    }

    @Override
    public MyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        return new MyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter adapter, MyViewHolder holder, final int position, List payloads) {

        // Listeners are set again on every bind because holders are reused for other rows; each
        // captures the journey and position of this bind.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter instanceof TravelsFlexibleAdapter)
                {
                    // In exchange mode a tap picks the journey directly; otherwise notifyCheck
                    // toggles it as the going or the return choice, depending on the header the
                    // row sits under.
                    if (((TravelsFlexibleAdapter) adapter).isExchange)
                    {
                        ((TravelsFlexibleAdapter) adapter).listener.onClickTravel(journey);
                    }
                    else
                    {
                        ((TravelsFlexibleAdapter) adapter).notifyCheck(journey, position,
                                ((Header)getHeader()).isGoing);
                    }
                }
            }
        });

        // - More information
        holder.ivMoreInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter instanceof TravelsFlexibleAdapter)
                {
                    ((TravelsFlexibleAdapter)adapter).listener.onClickInformation(journey);
                }
            }
        });

        if (adapter instanceof TravelsFlexibleAdapter) {
            // The border marks the selected row: it shows when the stored going or return
            // selection was made at this same adapter position. Positions are compared, not
            // journeys, so the border follows the index, not the journey.
            if ((((TravelsFlexibleAdapter) adapter).journeyGoing != null && ((TravelsFlexibleAdapter) adapter).journeyGoing.position == position) ||
                    (((TravelsFlexibleAdapter) adapter).journeyReturning != null && ((TravelsFlexibleAdapter) adapter).journeyReturning.position == position)) {
                holder.setBorderVisibility(View.VISIBLE);
            } else {
                holder.setBorderVisibility(View.GONE);
            }
        }

        // Station names are hidden on every row.
        holder.txtvDepartureStation.setVisibility(View.GONE);
        holder.txtvDestinationStation.setVisibility(View.GONE);

        // Times use 24-hour hours with a literal h between, for example 14h05.
        holder.txtvDepartureTime.setText(DateUtils.dateToString(journey.departureDate, "HH'h'mm",
                "FR"));
        holder.txtvDestinationTime.setText(DateUtils.dateToString(journey.arrivalDate, "HH'h'mm",
                "FR"));

        // duration is treated as minutes: 125 gives hours "2" and minutes "5", padded to "05", so
        // the text is 2h05.
        String strHours = String.valueOf(journey.duration / 60);
        String strMinutes = String.valueOf((journey.duration % 60));
        if (strMinutes.length() == 1) strMinutes = "0" + strMinutes;
        String strDuration = strHours + "h" + strMinutes;
        holder.txtvDuration.setText(String.format(VeldenixApplication.getContext().getString(R.string.timetable_tui_duration),
                strDuration));

        // More than one segment means a connection: the via text names the first segment's arrival
        // station and the combined-train icon is shown. A null, empty or single-segment list takes
        // the direct branch.
        if (journey.segments != null && journey.segments.size() > 1)
        {
            holder.txtvVia.setVisibility(View.VISIBLE);
            holder.txtvVia.setText(String.format(VeldenixApplication.getContext().getString(R.string.via),
                    journey.segments.get(0).arrivalStation));
            holder.imgvTrain.setImageResource(R.drawable.ic_tgvs_combined);
        }
        else
        {
            holder.txtvVia.setVisibility(View.GONE);
            holder.imgvTrain.setImageResource(R.drawable.ic_tgv_profil_rvb);
        }

        boolean isTravels = adapter instanceof TravelsFlexibleAdapter;
        if (isTravels)
        {
            // Exchange rows read priceDetail and the first fare of the first segment, so each of
            // these must be present.
            if (((TravelsFlexibleAdapter) adapter).isExchange)
            {
                holder.layoutPrice.setVisibility(View.VISIBLE);
                // A positive balance plus fees shows the balance in green-yellow; zero or less
                // shows the free text in white. With balance 12.5 the pattern ##.## prints 12.5,
                // and 7.0 prints 7.
                if ((journey.priceDetail.balance + journey.priceDetail.fees) > 0)
                {
                    DecimalFormat priceFormat = new DecimalFormat("##.##");
                    holder.txtvPrice.setText(String.format(VeldenixApplication.getContext().getString(R.string.exchangelist_tui_upselllist),
                            String.valueOf(priceFormat.format(journey.priceDetail.balance))));
                    holder.txtvPrice.setTextColor(ContextCompat.getColor(VeldenixApplication.getContext(), R.color.greenYellow));
                }
                else
                {
                    holder.txtvPrice.setText(VeldenixApplication.getContext().getString(R.string.exchangelist_tui_free));
                    holder.txtvPrice.setTextColor(ContextCompat.getColor(VeldenixApplication.getContext(), R.color.white));
                }

                holder.txtvClasse.setText(journey.segments.get(0).travelClass);
                holder.txtvFare.setText(journey.segments.get(0).fares.get(0).fareName);
                String flexible = "";
                // Levels 0, 1 and 2 map to the no-flex, semi-flex and flex texts; any other value
                // leaves the text empty.
                switch (journey.segments.get(0).fares.get(0).flexibilityLevel)
                {
                    case 0:
                        flexible = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_noflex);
                        break;
                    case 1:
                        flexible = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_semiflex);
                        break;
                    case 2:
                        flexible = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_flex);
                        break;
                    default:
                        break;
                }
                holder.txtvFlexibility.setText(flexible);
            }
            else
            {
                // Outside exchange mode the class and price blocks are hidden.
                holder.layoutClasse.setVisibility(View.GONE);
                holder.layoutPrice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_timetable_found;
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    public class MyViewHolder extends FlexibleViewHolder {

        /**
         * Filled by the binding class when the holder is built; the fields must stay non-private
         * so it can assign them directly.
         */
        @BindView(R.id.layout_main)             LinearLayout layoutMain;
        @BindView(R.id.travel_text_departure_time)      TextView txtvDepartureTime;
        @BindView(R.id.travel_text_departure_station)   TextView txtvDepartureStation;
        @BindView(R.id.travel_text_destination_time)    TextView txtvDestinationTime;
        @BindView(R.id.travel_text_destination_station) TextView txtvDestinationStation;
        @BindView(R.id.travel_image_train)      ImageView imgvTrain;
        @BindView(R.id.travel_container_order_exchange_price)   LinearLayout layoutPrice;
        @BindView(R.id.tv_price)                TextView txtvPrice;
        @BindView(R.id.travel_text_duration)    TextView txtvDuration;
        @BindView(R.id.layout_classe)           LinearLayout layoutClasse;
        @BindView(R.id.tv_classe)               TextView txtvClasse;
        @BindView(R.id.tv_fare)                 TextView txtvFare;
        @BindView(R.id.tv_flexibility)          TextView txtvFlexibility;
        @BindView(R.id.travel_text_via)         TextView txtvVia;
        @BindView(R.id.iv_more_information)     ImageView ivMoreInformation;
        @BindView(R.id.layout_border)           View viewBorder;

        MyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Binding in the constructor sets every field before any bindViewHolder runs on this
            // holder.
            ButterKnife.bind(this, view);
        }

        /**
         * Called from TravelItem to show or hide the selection border.
         */
        private void setBorderVisibility(int visibility){
            viewBorder.setVisibility(visibility);
        }
    }
}
