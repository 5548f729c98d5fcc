/*
 * Robolectric tests that drive the timetable screens through Router and then call the stores and
 * interactors behind them directly. setUp pins the JVM default zone to Paris, grants INTERNET and
 * blocks until StationStore answers from the network, so every station(id) lookup finds synced
 * data; tearDown puts the device zone back. Asynchronous answers are caught in AtomicReference or
 * AtomicBoolean holders and awaited with StandInBackend.waitFor, and each error callback throws
 * AssertionError. Expected dates come from date() and day(), today plus a number of days at 10:00
 * Paris time, so the assertions hold on any run day.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.store.JourneyStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLightJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.ui.connection.ConnectionActivity;
import com.veldenix.TGVVeldenix.ui.interactor.SearchHistoryInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.SearchHistoryInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.Header;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.WebActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The timetable search, station picker, results, journey detail and station information,
 * each opened from its route on a device set to Paris time, with the stations synced from the
 * stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {

    private static final TimeZone PARIS = TimeZone.getTimeZone("Europe/Paris");

    /**
     * The default zone found before setUp changes it; TimeZone.setDefault is JVM-wide, so without
     * restoring it in tearDown the Paris zone would leak into later test classes.
     */
    private TimeZone deviceZone;
    private Activity from;

    @Before
    public void setUp() {
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(PARIS);
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        final AtomicBoolean synced = new AtomicBoolean();
        // Only an answer whose origin is From.NETWORK sets the flag; an answer from any other
        // origin leaves it false and does not end the wait.
        new StationStore().retrieveStations(new ObjectStore.Callback<List<Station>>() {
            @Override
            public void onReceive(List<Station> stations, From origin) {
                synced.set(origin == From.NETWORK);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        StandInBackend.waitFor(synced::get);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(deviceZone);
    }

    // ---- the timetable search ----

    @Test
    public void searchSavesTheHistoryAndOpensTheResultsWithStationsAndDates() {
        SearchTimetableActivity search = open(SearchTimetableActivity.class, "horaires", null);
        // With no station chosen yet the search is refused, so no activity is queued.
        click(search.btnSeeResults);
        assertNull(shadowOf(search).getNextStartedActivity());

        click(search.edtDeparture);
        Intent picker = shadowOf(search).getNextStartedActivity();
        // The departure field opens the picker flagged as a departure; its result is then fed back
        // through receiveResult as if the picker had answered.
        assertTrue(picker.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE, false));
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(SearchStationActivity.getBundle(station("CHGVA"), true)));
        click(search.edtDestination);
        picker = shadowOf(search).getNextStartedActivity();
        // Reading with a default of true makes assertFalse prove the extra was set to false; the
        // destination picker also carries the chosen departure's id.
        assertFalse(picker.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE, true));
        assertEquals("CHGVA", picker.getStringExtra(SearchStationActivity.EXTRA_STATION_ID));
        shadowOf(search).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(SearchStationActivity.getBundle(station("FRPLY"), false)));

        // Departure was Genève and destination Paris; the switch arrow swaps them, so Paris now
        // departs.
        click(search.findViewById(R.id.search_timetable_im_arrow_switch));
        assertEquals("Paris Gare de Lyon", search.edtDeparture.getText().toString());
        assertEquals("Genève Cornavin", search.edtDestination.getText().toString());

        // Choosing a round trip; the departure date is then set to day +3, and its picker may not
        // go before today.
        click(search.tvReturn);
        DatePickerDialog departurePicker = pickDate(search.edtDepartureDate, 3);
        assertEquals(day(0), text(new Date(departurePicker.getDatePicker().getMinDate())));
        // A round trip without a return date is refused as well.
        click(search.btnSeeResults);
        assertNull(shadowOf(search).getNextStartedActivity());
        // The return picker's minimum is the chosen departure day, +3, not today.
        DatePickerDialog returnPicker = pickDate(search.edtReturnDate, 5);
        assertEquals(day(3), text(new Date(returnPicker.getDatePicker().getMinDate())));

        click(search.btnSeeResults);
        // The search answers asynchronously, so the test waits until the results activity has been
        // queued before taking it.
        StandInBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(FoundTravelActivity.class.getName(), found.getComponent().getClassName());
        // After the swap the going station is FRPLY and the returning label Genève Cornavin; both
        // dates travel as dd/MM/yyyy strings.
        assertEquals("FRPLY", found.getStringExtra(FoundTravelActivity.EXTRA_STATION_GOING));
        assertEquals("Genève Cornavin", found.getStringExtra(FoundTravelActivity.EXTRA_STATION_RETURNING_LABEL));
        assertEquals(day(3), found.getStringExtra(FoundTravelActivity.EXTRA_STATION_GOING_DATE));
        assertEquals(day(5), found.getStringExtra(FoundTravelActivity.EXTRA_STATION_RETURNING_DATE));

        // The "horairerecherche" route opens the same activity; its history loads asynchronously,
        // and the fields are expected to be prefilled with the saved search.
        SearchTimetableActivity next = open(SearchTimetableActivity.class, "horairerecherche", null);
        StandInBackend.waitFor(() -> next.vhistoryContainer.getVisibility() == View.VISIBLE);
        assertEquals("Paris Gare de Lyon", next.edtDeparture.getText().toString());
        assertEquals("Genève Cornavin", next.edtDestination.getText().toString());
        RecyclerView history = layout(next.recyclervHistory);
        // The search just made is the only history entry.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Paris Gare de Lyon", text(history, 0, R.id.text_departure_station));
    }

    @Test
    public void oneWayTappedTwiceStillSearchesTheReturnDate() {
        SearchTimetableActivity search = open(SearchTimetableActivity.class, "horaires", null);
        click(search.edtDeparture);
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(SearchStationActivity.getBundle(station("FRPLY"), true)));
        click(search.edtDestination);
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtras(SearchStationActivity.getBundle(station("CHGVA"), false)));
        click(search.tvReturn);
        pickDate(search.edtDepartureDate, 3);
        pickDate(search.edtReturnDate, 5);
        // Toggling one-way twice and going back to return must not lose day +5 as the return date.
        click(search.tvOneway);
        click(search.tvOneway);
        click(search.tvReturn);

        click(search.btnSeeResults);
        StandInBackend.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(day(5), shadowOf(search).getNextStartedActivity().getStringExtra(FoundTravelActivity.EXTRA_STATION_RETURNING_DATE));
    }

    @Test
    public void aDatePickedFarFromFranceIsThePickedDay() {
        // Etc/GMT-14 is UTC+14, since the sign in Etc zone names is inverted, and Etc/GMT+12 is
        // UTC-12. UTC+14 is 12 or 13 hours ahead of Paris and UTC-12 is 13 or 14 hours behind, so
        // at any instant at least one of them is on a different date. For example, at 09:00 Paris
        // in winter UTC+14 reads 22:00 the same day, but UTC-12 reads 20:00 the day before.
        TimeZone far = TimeZone.getTimeZone("Etc/GMT-14");
        if (Calendar.getInstance(far).get(Calendar.DAY_OF_MONTH) == Calendar.getInstance(PARIS).get(Calendar.DAY_OF_MONTH)) {
            far = TimeZone.getTimeZone("Etc/GMT+12");
        }
        TimeZone.setDefault(far);
        SearchTimetableActivity search = open(SearchTimetableActivity.class, "horaires", null);

        pickDate(search.edtDepartureDate, 3);
        // The field must show the Paris day picked in the dialog, written dd/MM/yy, even though
        // the device calendar is on another date.
        assertEquals(DateUtils.dateToString(date(3), "dd/MM/yy", "FR"), search.edtDepartureDate.getText().toString());
    }

    // ---- the station picker ----

    @Test
    public void stationPickerOffersTheNearestStationAndFiltersWithoutAccents() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location(45.7640, 4.8357)); // Lyon, Place Bellecour

        SearchStationActivity picker = open(SearchStationActivity.class, "horairerecherchegares", SearchStationActivity.getBundle());
        // The station list fills asynchronously; a non-empty adapter means it has loaded.
        StandInBackend.waitFor(() -> picker.recyclervStations.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, picker.tvProximityStation.getVisibility());
        assertEquals("Lyon Part-Dieu", picker.tvProximityStation.getText().toString());
        // The nearest station is offered only in the proximity field, so the list holds every
        // stored station but that one: the store's size minus one.
        assertEquals(new StationStore().findAll().size() - 1, picker.recyclervStations.getAdapter().getItemCount());
        List<String> shown = labels(picker.recyclervStations, R.id.textview_station_name);
        assertFalse(shown.contains("Lyon Part-Dieu"));
        // the top destinations, most travelled first, then the others by name
        assertEquals(Arrays.asList("Paris Gare de Lyon", "Genève Cornavin", "Lausanne", "Marseille Saint-Charles", "Zürich HB",
                "Bern", "Nice Ville", "Lille Europe", "Montpellier Saint-Roch"), shown.subList(0, 9));
        // Past the nine top destinations, the rest must already be in natural String order;
        // sorting a copy and comparing it checks that.
        List<String> others = new ArrayList<>(shown.subList(9, shown.size()));
        Collections.sort(others);
        assertEquals(others, shown.subList(9, shown.size()));

        // Upper-case text with no accent still matches both Genève stations; the wait is for the
        // list to shrink to those two, compared as sets so their order does not matter.
        picker.edtSearchStation.setText("GENEVE");
        StandInBackend.waitFor(() -> picker.recyclervStations.getAdapter().getItemCount() == 2);
        assertEquals(new TreeSet<>(Arrays.asList("Genève Aéroport", "Genève Cornavin")), new TreeSet<>(labels(picker.recyclervStations, R.id.textview_station_name)));

        click(picker.tvProximityStation);
        // Tapping the proximity station answers the caller with RESULT_OK, its id FRLPD and a
        // departure flag of true, checked against a default of false.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("FRLPD", shadowOf(picker).getResultIntent().getStringExtra(SearchStationActivity.EXTRA_STATION_ID));
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE, false));
    }

    // ---- the results ----

    @Test
    public void resultsShowBothDirectionsAndOpenTheChosenPairAfterADateChange() {
        // Outbound FRPLY to CHGVA on day +3 and return on day +5; the list holds a header, the
        // outbound journeys, a second header, then the return journeys.
        FoundTravelActivity results = open(FoundTravelActivity.class, "foundtravel", FoundTravelActivity.getBundle(
                new SearchHistory(station("FRPLY"), station("CHGVA"), new Date()), day(3), day(5)));
        // returnHeader() gives -1 until the second header appears, so this waits for both
        // directions to have loaded.
        StandInBackend.waitFor(() -> returnHeader(results) > 0);
        RecyclerView list = layout(results.recycler);
        assertTrue(results.adapter.getItem(0) instanceof Header);
        assertEquals("06h14", text(list, 1, R.id.travel_text_departure_time));
        assertEquals("09h27", text(list, 1, R.id.travel_text_destination_time));
        // The duration of row 1 is arrival minus departure: 09h27 less 06h14 is 3h13.
        assertEquals(string(R.string.timetable_tui_duration, "3h13"), text(list, 1, R.id.travel_text_duration));
        assertEquals(string(R.string.via, "Lausanne"), text(list, 2, R.id.travel_text_via));
        // The first return journey sits just below the second header.
        assertEquals("05h59", text(list, returnHeader(results) + 1, R.id.travel_text_departure_time));

        // Kept to notice the refresh: after the right arrow on header 0 moves the outbound date to
        // day +4, position 1 holds a new object.
        Object firstOutbound = results.adapter.getItem(1);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_date_right));
        StandInBackend.waitFor(() -> results.adapter.getItem(1) != firstOutbound);
        layout(list);
        assertEquals(DateUtils.dateToString(date(4), "dd MMM"), text(list, 0, R.id.button_date));

        // Tapping outbound row 1 and then the first return row starts SearchResultActivity with
        // each journey as JSON; the list is laid out again between the taps so that the return row
        // is bound.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_main));
        click(layout(list).findViewHolderForAdapterPosition(returnHeader(results) + 1).itemView.findViewById(R.id.layout_main));
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), detail.getComponent().getClassName());
        RJourney outbound = new Gson().fromJson(detail.getStringExtra(SearchResultActivity.EXTRAS_JOURNEY), RJourney.class);
        RJourney inbound = new Gson().fromJson(detail.getStringExtra(SearchResultActivity.EXTRAS_JOURNEY_RETURNING), RJourney.class);
        // Only the outbound date moved: the outbound leaves on day +4 and the return still on day
        // +5, each from its own end.
        assertEquals(day(4), text(outbound.departureDate));
        assertEquals("FRPLY", outbound.segments.get(0).departureStationId);
        assertEquals(day(5), text(inbound.departureDate));
        assertEquals("CHGVA", inbound.segments.get(0).departureStationId);
    }

    @Test
    public void resultHeadersGoBackNoFurtherThanToday() {
        FoundTravelActivity results = open(FoundTravelActivity.class, "foundtravel", FoundTravelActivity.getBundle(
                new SearchHistory(station("FRPLY"), station("CHGVA"), new Date()), day(1), ""));
        StandInBackend.waitFor(() -> results.adapter.getItemCount() > 1);
        View left = layout(results.recycler).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_date_left);
        assertTrue(left.isEnabled());

        // From day +1, one tap back reaches today, where the left arrow must turn disabled; the
        // arrow is looked up again because the header is rebound.
        click(left);
        left = layout(results.recycler).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_date_left);
        assertEquals(DateUtils.dateToString(new Date(), "dd MMM"), text(results.recycler, 0, R.id.button_date));
        assertFalse(left.isEnabled());
    }

    @Test
    public void aSearchWithoutJourneysSaysSo() {
        FoundTravelActivity results = open(FoundTravelActivity.class, "foundtravel", FoundTravelActivity.getBundle(
                new SearchHistory(station("FRPLY"), station("FRNCE"), new Date()), day(3), ""));
        StandInBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // No journey exists for this pair, so the no-journey toast shows and the adapter stays
        // empty, with no header either.
        assertEquals(string(R.string.alert_tui_nojourney), ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.adapter.getItemCount());
    }

    @Test
    public void aFailedSearchSaysSo() {
        // a station of an older list that the server no longer serves
        Station closed = new Station();
        closed.setId("FRXXX");
        closed.setLabel("Ancienne gare");
        open(FoundTravelActivity.class, "foundtravel", FoundTravelActivity.getBundle(
                new SearchHistory(station("FRPLY"), closed, new Date()), day(3), ""));
        StandInBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // An id the server does not know makes the search fail, giving the server-error toast
        // rather than the no-journey one.
        assertEquals(string(R.string.alert_tui_servererror), ShadowToast.getTextOfLatestToast());
    }

    // ---- the journey detail ----

    @Test
    public void journeyDetailShowsEachSegmentAndLeadsToItsPages() {
        // Picks the first day +3 journey with exactly two segments.
        RLightJourney viaLausanne = null;
        for (RLightJourney journey : journeys("FRPLY", "CHGVA", 3).journeys) {
            if (viaLausanne == null && journey.segments.size() == 2) {
                viaLausanne = journey;
            }
        }
        Bundle extras = new Bundle();
        // Both journeys are passed as Gson JSON of RJourney, the same extras the results screen
        // sends; the return is the first day +5 journey from CHGVA.
        extras.putString(SearchResultActivity.EXTRAS_JOURNEY, new Gson().toJson(new RJourney(viaLausanne)));
        extras.putString(SearchResultActivity.EXTRAS_JOURNEY_RETURNING, new Gson().toJson(new RJourney(journeys("CHGVA", "FRPLY", 5).journeys.get(0))));
        SearchResultActivity detail = open(SearchResultActivity.class, "horairerechercheresultat", extras);
        RecyclerView rows = layout(detail.recyclerSegments);
        // One row per segment of the outbound journey; its first segment lasts 3h42, which is
        // 10h04 less 06h22.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("06h22", text(rows, 0, R.id.details_travel_text_departure_time));
        assertEquals("10h04", text(rows, 0, R.id.details_travel_text_destination_time));
        assertEquals(string(R.string.timetable_tui_duration, "3h42"), text(rows, 0, R.id.details_travel_text_duration));
        assertEquals(string(R.string.timetableresults_tui_tgvlyria, "9261"), text(rows, 0, R.id.details_travel_text_train_number));
        assertEquals(string(R.string.meal_tui_breakfast), text(rows, 0, R.id.travel_details_text_restaurant));
        assertEquals(string(R.string.train, "710"), text(rows, 1, R.id.details_travel_text_train_number));
        // The second segment has no meal, so its restaurant layout is gone.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_restaurant).getVisibility());

        View info = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_travel_image_station_info_left);
        // The station-info icon turns visible asynchronously, so the click waits for it.
        StandInBackend.waitFor(() -> info.getVisibility() == View.VISIBLE);
        click(info);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(StationInformationsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("FRPLY", started.getStringExtra(StationInformationsActivity.EXTRA_STATION_ID));

        // The menu action R.id.action_correspondance opens ConnectionActivity for CHGVA, with a
        // train date string that holds T10:40:00.
        detail.menuRight.getMenu().performIdentifierAction(R.id.action_correspondance, 0);
        started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CHGVA", started.getStringExtra(ConnectionActivity.EXTRAS_STATION_CODE));
        assertTrue(started.getStringExtra(ConnectionActivity.EXTRAS_TRAIN_DATE).contains("T10:40:00"));

        click(detail.tvSNCFButton);
        // loadedUrl builds the WebActivity from the started Intent and reads the URL its WebView
        // loaded. Each part must occur in that URL, with the day +3 and day +5 dates written as
        // yyyyMMdd and joined to the 06h22 and 05h59 departure times.
        String page = loadedUrl(shadowOf(detail).getNextStartedActivity());
        for (String part : new String[]{"roundtrip=Y", "orig=FRPLY", "dest=CHGVA", "departure=" + DateUtils.dateToString(date(3), "yyyyMMdd") + "-0622",
                "return=" + DateUtils.dateToString(date(5), "yyyyMMdd") + "-0559"}) {
            assertTrue(page, page.contains(part));
        }
        click(detail.tvCFFButton);
        // The second button loads a fixed URL taken from a string resource.
        assertEquals(string(R.string.url_cff), loadedUrl(shadowOf(detail).getNextStartedActivity()));

        // The right arrow on the first row switches to the return journey: one segment leaving at
        // 05h59, with a left arrow to go back.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_right));
        rows = layout(detail.recyclerSegments);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("05h59", text(rows, 0, R.id.details_travel_text_departure_time));
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_left).getVisibility());
    }

    // ---- the station information ----

    @Test
    public void stationInformationListsAddressHoursAndServicesAndOpensTheirDialogs() {
        // Station information for CHGVA loads asynchronously; the test waits for the services list
        // to fill.
        Bundle extras = new Bundle();
        extras.putString(StationInformationsActivity.EXTRA_STATION_ID, "CHGVA");
        StationInformationsActivity info = open(StationInformationsActivity.class, "stationinformation", extras);
        StandInBackend.waitFor(() -> info.recyclerServices.getAdapter().getItemCount() > 0);
        assertEquals("Genève Cornavin", info.tvStation.getText().toString());
        RecyclerView rows = layout(info.recyclerServices);
        // The eight rows must follow exactly this order of titles.
        int[] titles = {R.string.infostation_tui_station, R.string.infostation_tui_stationtime, R.string.infostation_tui_police,
                R.string.infostation_tui_toilets, R.string.infostation_tui_checkroom, R.string.infostation_tui_carpark,
                R.string.infostation_tui_rental, R.string.infostation_tui_taxi};
        List<String> expected = new ArrayList<>();
        for (int title : titles) {
            expected.add(string(title));
        }
        assertEquals(expected, labels(rows, R.id.text_information_name));

        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_information));
        // Row 1, the opening hours, opens a dialog whose message is the two times on separate
        // lines.
        assertEquals("04:45\n01:00", dialogText(R.id.dialog_veldenix_message));
        click(rows.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.layout_information));
        assertEquals(string(R.string.infostation_tui_taxi), dialogText(R.id.dialog_veldenix_title));
        // Row 7, the taxi row, shows a dialog titled like the row; the message is trimmed since
        // only its visible text is compared.
        assertEquals("Taxis Cornavin\nPlace de Cornavin.\ntel: +41 22 33 141 33", dialogText(R.id.dialog_veldenix_message).trim());
    }

    // ---- the rules ----

    @Test
    public void historyKeepsTheThreeNewestSearchesNewestFirst() {
        // Five saves, the fifth repeating the second pair, with timestamps from now+0 s to now+4 s
        // and each save awaited before the next, so their order is fixed. Newest first, the three
        // kept are saves 4, 3 and 2: FRPLY_CHLSN, CHZRH_FRPLY, FRLPD_CHGVA. FRPLY_CHGVA, the
        // oldest, falls out.
        String[][] pairs = {{"FRPLY", "CHGVA"}, {"FRPLY", "CHLSN"}, {"FRLPD", "CHGVA"}, {"CHZRH", "FRPLY"}, {"FRPLY", "CHLSN"}};
        long now = System.currentTimeMillis();
        for (int i = 0; i < pairs.length; i++) {
            final AtomicBoolean saved = new AtomicBoolean();
            new SearchHistoryInteractorImpl().saveSearchHistory(new SearchHistory(station(pairs[i][0]), station(pairs[i][1]),
                    new Date(now + i * 1000)), new SearchHistoryInteractor.OnSavedSearchHistoryListener() {
                @Override
                public void onSaveSuccess(SearchHistory searchHistory) {
                    saved.set(true);
                }

                @Override
                public void onSaveError(String message) {
                    throw new AssertionError(message);
                }
            });
            StandInBackend.waitFor(saved::get);
        }
        final AtomicReference<List<SearchHistory>> loaded = new AtomicReference<>();
        new SearchHistoryInteractorImpl().loadSearchHistory(new SearchHistoryInteractor.OnLoadSearchHistoryListener() {
            @Override
            public void onLoadingSuccess(List<SearchHistory> histories) {
                loaded.set(histories);
            }

            @Override
            public void onLoadingError(String message) {
                throw new AssertionError(message);
            }
        });
        StandInBackend.waitFor(() -> loaded.get() != null);
        List<String> ids = new ArrayList<>();
        for (SearchHistory history : loaded.get()) {
            ids.add(history.getId());
        }
        assertEquals(Arrays.asList("FRPLY_CHLSN", "CHZRH_FRPLY", "FRLPD_CHGVA"), ids);
    }

    @Test
    public void arrivalListIsTheDepartureConnections() {
        Station paris = station("FRPLY");
        // With no text, the arrival list for FRPLY is exactly FRPLY's connections.
        assertEquals(new TreeSet<>(paris.getConnections()), ids(searchStations(null, "FRPLY", false)));
        assertEquals(new TreeSet<>(Arrays.asList("CHGAP", "CHGVA")), ids(searchStations("geneve", "FRPLY", false)));
        // FRNCE is not among FRPLY's connections, so as an arrival "nice" finds nothing, while the
        // departure search finds it.
        assertTrue(searchStations("nice", "FRPLY", false).isEmpty());
        assertEquals(new TreeSet<>(Arrays.asList("FRNCE")), ids(searchStations("nice", "FRPLY", true)));
    }

    @Test
    public void nearestStationIsTheClosestWithinFiftyKilometres() {
        assertEquals("CHGAP", nearest(location(46.2300, 6.1150)).getId()); // 1 km from the airport, 3 km from Cornavin
        assertEquals("CHLSN", nearest(location(46.5200, 6.6300)).getId());
        assertNull(nearest(location(46.0360, 4.0680))); // Roanne: 60 km from Mâcon, 67 km from Lyon
    }

    @Test
    public void resultsKeepOnlyTheJourneysOfTheAskedDay() {
        ListJourneySearchResponse thirdDay = journeys("FRPLY", "CHGVA", 3);
        int count = thirdDay.journeys.size();
        // Filtering day +3's answer by day +3 keeps every journey; filtering by day +4 keeps none.
        thirdDay.filterSameDay(DateUtils.stringToDate(day(3), "dd/MM/yyyy"));
        assertEquals(count, thirdDay.journeys.size());
        thirdDay.filterSameDay(DateUtils.stringToDate(day(4), "dd/MM/yyyy"));
        assertTrue(thirdDay.journeys.isEmpty());
    }

    // ---- helpers ----

    private <A extends Activity> A open(Class<A> type, String route, Bundle extras) {
        // Router navigates from the host; the started Intent must target the expected class and is
        // then used to build it, so the screen gets the route's extras.
        Router.getInstance(from).navigateToNewActivity(from, route, extras);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Station station(String id) {
        return new StationStore().findById(id);
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so the assert fails on a view
        // with none; idling the main looper then runs any work the click posted.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView layout(RecyclerView list) {
        // A 1080 by 20000 pixel area is tall enough for every row to get a holder; rows not laid
        // out would make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static List<String> labels(RecyclerView list, int id) {
        // Lays the list out first so that each position up to the adapter's count has a bound
        // holder.
        layout(list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            labels.add(text(list, i, id));
        }
        return labels;
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be on screen before its text is read.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String string(int id, Object... arguments) {
        return RuntimeEnvironment.getApplication().getString(id, arguments);
    }

    /** Today plus the given days, at 10:00 in Paris. */
    private static Date date(int days) {
        // Adding to DAY_OF_MONTH rolls over month and year ends; only the hour is set, so minutes
        // and seconds stay those of the call.
        Calendar calendar = Calendar.getInstance(PARIS);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        return calendar.getTime();
    }

    private static String day(int days) {
        return text(date(days));
    }

    private static String text(Date date) {
        // Days are written dd/MM/yyyy in the FR form, the format the search screen passes to the
        // results screen.
        return DateUtils.dateToString(date, "dd/MM/yyyy", "FR");
    }

    private static DatePickerDialog pickDate(View field, int days) {
        // Clicks the field to open the dialog, sets it to date(days) read in Paris so the picked
        // day is the Paris day even if the device zone differs, then presses OK. Calendar months
        // start at 0, the same base updateDate expects.
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance(PARIS);
        calendar.setTime(date(days));
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return dialog;
    }

    private static int returnHeader(FoundTravelActivity results) {
        // Starts at 1 to skip the header at position 0, so the result is the return header, or -1
        // while the returns are not loaded.
        for (int i = 1; i < results.adapter.getItemCount(); i++) {
            if (results.adapter.getItem(i) instanceof Header) {
                return i;
            }
        }
        return -1;
    }

    private String loadedUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static ListJourneySearchResponse journeys(String departure, String arrival, int days) {
        // Searches from midnight, Paris time, of the given day and waits for the store's answer.
        Calendar midnight = Calendar.getInstance(PARIS);
        midnight.setTime(date(days));
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        final AtomicReference<ListJourneySearchResponse> answer = new AtomicReference<>();
        new JourneyStore().searchTravel(departure, arrival, midnight.getTime(), new ObjectStore.Callback<ListJourneySearchResponse>() {
            @Override
            public void onReceive(ListJourneySearchResponse response, From origin) {
                answer.set(response);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        StandInBackend.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static List<Station> searchStations(String text, String departureId, boolean isDeparture) {
        final AtomicReference<List<Station>> found = new AtomicReference<>();
        new StationInteractorImpl().searchStations(text, departureId, "", isDeparture, new StationInteractor.OnRetrievedStationsListener() {
            @Override
            public void onRetrievedSuccess(List<Station> stations) {
                found.set(stations);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        StandInBackend.waitFor(() -> found.get() != null);
        return found.get();
    }

    private static TreeSet<String> ids(List<Station> stations) {
        // A TreeSet lets station lists be compared without regard to order or repeats.
        TreeSet<String> ids = new TreeSet<>();
        for (Station station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }

    private static Station nearest(Location location) {
        final AtomicReference<Station> found = new AtomicReference<>();
        // A separate flag marks the answer because the station may be null, as for the Roanne
        // point, so found alone cannot end the wait.
        final AtomicBoolean answered = new AtomicBoolean();
        new StationInteractorImpl().getNearestStation(location, station -> {
            found.set(station);
            answered.set(true);
        });
        StandInBackend.waitFor(answered::get);
        return found.get();
    }
}
