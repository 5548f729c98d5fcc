/*
 * Shows timetable results for a pair of stations: the outbound leg and, when a return date parses,
 * the return leg searched in the opposite direction. getBundle builds the intent extras: station
 * ids, labels and dates. onCreate reads the stations, sets up the list adapter, then asks the
 * presenter to search each leg. The presenter answers through update or error. update filters each
 * response by the leg's stored date and hands the journeys to the adapter. A tap on a date in the
 * list starts a new search; a tap on a journey opens the detail screen with the journeys as JSON
 * extras.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLightJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.TravelsFlexibleAdapter;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FoundTravelActivity extends ReturnToolbarActivity implements FoundTravelContract.View {

    public static String EXTRA_STATION_GOING = "extra.foundtravel.stationGoing";

    public static String EXTRA_STATION_GOING_LABEL = "extra.foundtravel.stationGoing.label";
    public static String EXTRA_STATION_GOING_DATE = "extra.foundtravel.stationGoingDate";

    public static String EXTRA_STATION_RETURNING = "extra.foundtravel.stationReturning";

    public static String EXTRA_STATION_RETURNING_LABEL = "extra.foundtravel.stationReturning.label";
    public static String EXTRA_STATION_RETURNING_DATE = "extra.foundtravel.stationReturningDate";

    /**
     * Returns an empty bundle when searchHistory is null. Dates are read back with the dd/MM/yyyy
     * pattern in initData, and returningDate may be null for a one-way search.
     */
    public static Bundle getBundle(SearchHistory searchHistory, String goingDate, String returningDate) {
        Bundle bundle = new Bundle();
        if (searchHistory != null) {
            bundle.putString(EXTRA_STATION_GOING, searchHistory.getDepartureStation().getId());
            bundle.putString(EXTRA_STATION_RETURNING, searchHistory.getArrivalStation().getId());
            bundle.putString(EXTRA_STATION_GOING_LABEL, searchHistory.getDepartureStation().getLabel());
            bundle.putString(EXTRA_STATION_RETURNING_LABEL, searchHistory.getArrivalStation().getLabel());
            bundle.putString(EXTRA_STATION_GOING_DATE, goingDate);
            bundle.putString(EXTRA_STATION_RETURNING_DATE, returningDate);
        }
        return bundle;
    }

    /**
     * Current date of each leg. update reads these to filter responses, and date taps overwrite
     * them.
     */
    Date dateGoing = null, dateReturning = null;
    @BindView(R.id.recycler_travels) RecyclerView recycler;
    @BindView(R.id.tv_station_going) TextView tvStationGoing;
    @BindView(R.id.tv_station_coming) TextView tvStationComing;

    FoundTravelContract.Presenter presenter;
    TravelsFlexibleAdapter adapter;

    /**
     * Departure station id of the outbound leg; stationReturning is its arrival, and the two swap
     * roles for the return leg.
     */
    public String stationGoing;
    String stationReturning;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_found_travel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Horaires_Resultats");
        setToolbarTitle(getString(R.string.timetable_tui_nav));
        // The presenter must exist before initData searches, and initStations must run before
        // initData, which reads the station ids it sets.
        presenter = new FoundTravelPresenter(this);
        initStations();
        // The adapter is created before any search is issued, so update finds it even if a
        // response comes back at once.
        initUi();
        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();

        // Both dates use the dd/MM/yyyy pattern; the return extra defaults to null when absent.
        dateGoing = DateUtils.stringToDate(extras.getString(EXTRA_STATION_GOING_DATE), "dd/MM/yyyy");
        dateReturning = DateUtils.stringToDate(extras.getString(EXTRA_STATION_RETURNING_DATE, null), "dd/MM/yyyy");

        // true marks the outbound leg, so update can tell the two responses apart in whatever
        // order they arrive.
        presenter.getInformations(stationGoing,stationReturning, dateGoing, true);
        if(dateReturning != null) {
            // Stations are swapped: the return leg runs from the arrival station back to the
            // departure station.
            presenter.getInformations(stationReturning,stationGoing, dateReturning, false);
        }
    }

    private void initStations() {
        Bundle extras = getIntent().getExtras();
        stationGoing = extras.getString(EXTRA_STATION_GOING);
        stationReturning = extras.getString(EXTRA_STATION_RETURNING);

        tvStationGoing.setText(extras.getString(EXTRA_STATION_GOING_LABEL));
        tvStationComing.setText(extras.getString(EXTRA_STATION_RETURNING_LABEL));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any selected row when leaving the screen; the adapter was built in onCreate, so
        // it is set here.
        adapter.resetSelection();
    }

    TravelsFlexibleAdapter.OnClickDateListener listener = new TravelsFlexibleAdapter.OnClickDateListener() {
        @Override
        public void onClick(Date date, boolean isGoing) {
            if(isGoing) {
                // The new date is stored before searching, so the matching update call filters by
                // it.
                dateGoing = date;
            } else {
                dateReturning = date;
            }
            // The return leg is searched in the opposite direction
            presenter.getInformations(isGoing ? stationGoing : stationReturning,
                    isGoing ? stationReturning : stationGoing, date, isGoing);
        }

        @Override
        public void onUpdate(int position) {
            // Only the changed row is rebound.
            adapter.notifyItemChanged(position);
        }
    };

    TravelsFlexibleAdapter.OnClickTravelListener listenerTravel = new TravelsFlexibleAdapter.OnClickTravelListener() {
        @Override
        public void onClickTravel(RJourney journey) {
            VeldenixApplication.trackEvent("MesVoyages", "Horaires_ResultatTrain", null);
            Bundle extras = new Bundle();
            // The journey travels as JSON; SearchResultActivity parses this key back into an
            // RJourney.
            extras.putString(SearchResultActivity.EXTRAS_JOURNEY, new Gson().toJson(journey));
            router.navigateToNewActivity(FoundTravelActivity.this, "horairerechercheresultat", extras);
        }

        @Override
        public void onClickInformation(RJourney journey) {

        }

        @Override
        public void onClickTravels(RJourney departJourney, RJourney returnJourney) {
            VeldenixApplication.trackEvent("MesVoyages", "Horaires_ResultatTrain", null);
            Bundle extras = new Bundle();
            extras.putString(SearchResultActivity.EXTRAS_JOURNEY, new Gson().toJson(departJourney));
            // With a returning journey present, SearchResultActivity enables its outbound/return
            // arrows.
            extras.putString(SearchResultActivity.EXTRAS_JOURNEY_RETURNING, new Gson().toJson(returnJourney));
            router.navigateToNewActivity(FoundTravelActivity.this, "horairerechercheresultat", extras);
        }

    };

    public void initUi() {
        // Starts with no items; journeys arrive through update.
        adapter = new TravelsFlexibleAdapter(null, listenerTravel, this);
        adapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true).showAllHeaders();
        recycler.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    public void update(ListJourneySearchResponse response, boolean isGoing) {
        // Picks the date of the leg this response answers.
        Date date = isGoing ? dateGoing : dateReturning;
        response.filterSameDay(date);
        // An empty result is still passed to the adapter for this leg, but without the date
        // listener, and a toast reports that nothing was found.
        if(response != null && response.journeys.size() == 0) {
            adapter.update(convert(response.journeys), isGoing);
            Toast.makeText(this, getString(R.string.alert_tui_nojourney), Toast.LENGTH_SHORT).show();
        } else if(response != null) {
            // Non-empty results also hand the date listener and this activity to the adapter.
            adapter.update(convert(response.journeys), isGoing, listener, this);
        }
    }

    @Override
    public void error(String message) {
        // A null message falls back to the generic server error text.
        Toast.makeText(this, message == null ? getString(R.string.alert_tui_servererror) : message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Wraps each light journey in a full RJourney, keeping the order; an empty list gives an empty
     * list.
     */
    private List<RJourney> convert(List<RLightJourney> journeys) {
        List<RJourney> list = new ArrayList<>();
        for(RLightJourney journey : journeys) {
            RJourney RJourney = new RJourney(journey);
            list.add(RJourney);
        }
        return list;
    }

}
