/*
 * Builds a compact card for one train segment on top of TravelFragment and reuses its argument
 * keys and its inherited onViewCreated and refresh steps. create packs the segment's fields plus a
 * type number into the arguments. onCreateView reads the type back to choose the layout and binds
 * the views. The inherited onViewCreated then either sends the segment id to the presenter or
 * rebuilds the segment from the stored fields. When the arguments carry a segment id, tapping the
 * card inside HomeActivity opens the travel screen for that id.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.ArrayList;

public class CardTravelFragment extends TravelFragment {

    /**
     * Argument key for the card type; TravelFragment.refresh reads the same key, defaulting to -1,
     * to choose which triangle marker to show.
     */
    public static String EXTRA_TYPE = "cardtravel.extras.type";

    /**
     * Hides the inherited id field: this copy is set in onCreateView and read by the click
     * listener, while the inherited onViewCreated fills the parent's own field from the same
     * argument.
     */
    String id;

    /**
     * Unlike TravelFragment.create, this dereferences the segment at once, so a null segment is
     * not accepted; both dates become strings in the same pattern that onViewCreated later parses
     * back.
     */
    public static CardTravelFragment create(Segment segment, int type) {
        CardTravelFragment fragment = new CardTravelFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SEGMENT_ID, segment.getId());
        arguments.putString(EXTRAS_SEGMENT_DEPARTURE, segment.getDepartureStation());
        arguments.putString(EXTRAS_SEGMENT_DEPARTURE_ID, segment.getDepartureStationId());
        arguments.putString(EXTRAS_SEGMENT_DEPARTURE_DATE, DateUtils.dateToString(segment.getDepartureDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()));
        arguments.putString(EXTRAS_SEGMENT_DESTINATION, segment.getArrivalStation());
        arguments.putString(EXTRAS_SEGMENT_DESTINATION_DATE, DateUtils.dateToString(segment.getArrivalDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()));
        arguments.putInt(EXTRA_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Without arguments the type stays 0, which falls through to the travel-card layout.
        int ttype = 0;
        Bundle args = getArguments();
        if (args != null) {
            ttype = getArguments().getInt(EXTRA_TYPE);
        }
        // Types 1, 2 and 3 all inflate the exchange-details layout; 0 and any other value get the
        // travel-card layout.
        if (ttype == 1) {
            view = inflater.inflate(R.layout.fragment_exchange_details, container, false);
        } else if (ttype == 2) {
            view = inflater.inflate(R.layout.fragment_exchange_details, container, false);
        } else if(ttype == 3){
            view = inflater.inflate(R.layout.fragment_exchange_details, container, false);
        } else{
            view = inflater.inflate(R.layout.fragment_travel_card, container, false);
        }

        // Binding is done here because this override replaces the parent's onCreateView; views
        // marked optional that the chosen layout lacks stay null, and refresh checks for that.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            id = (getArguments().getString(EXTRA_SEGMENT_ID));
        }

        // The listener is attached only when the arguments supplied an id; a tap outside
        // HomeActivity is ignored, and inside it the tap is tracked and navigates to "travel" with
        // the id as the only argument.
        if (id != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() instanceof HomeActivity) {
                        VeldenixApplication.trackEvent("Home", "Accueil_Billet", null);

                        ArrayList<String> arguments = new ArrayList<String>();
                        arguments.add(id);
                        ((HomeActivity) getActivity()).navigate("travel", arguments);
                    }
                }
            });
        }

        return view;
    }
}
