/*
 * Lists replacement trains for a stored trip segment and books the one the user picks. onCreate
 * shows the loader and loads the segment by its intent id, and the presenter then fetches the
 * order. updateOrder calls initUi, which adds the trip card and requests proposals for the
 * segment's departure date. updateProposals fills the list under one shared date header; picking a
 * date reloads the list. Tapping a journey books it, and validate sends the booking details as
 * extras to the "exchangeresume" screen.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeBookResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.order.OrderExchangeProposalsResponse;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixPositiveDialog;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.Header;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.TravelItem;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.TravelsFlexibleAdapter;
import com.veldenix.TGVVeldenix.ui.travel.CardTravelFragment;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.util.DateUtils;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangeResultActivity extends ReturnToolbarActivity implements ExchangeResultContract.View {

    /**
     * These are the bundle keys that validate writes for the next screen. The segment id goes out
     * under the "extra.mytravel.segment.id" key that this activity itself reads.
     */
    public static final String EXTRAS_EXCHANGE_ORDER_ID = "extras.exchange.order.id";
    public static final String EXTRAS_EXCHANGE_ID = "extras.exchange.id";
    public static final String EXTRAS_EXCHANGE_DEPARTURE = "extras.exchange.departure";
    public static final String EXTRAS_EXCHANGE_DEPARTURE_ID = "extras.exchange.departure.id";
    public static final String EXTRAS_EXCHANGE_DESTINATION = "extras.exchange.destination";
    public static final String EXTRAS_EXCHANGE_DEPARTURE_DATE = "extras.exchange.departure.date";
    public static final String EXTRAS_EXCHANGE_DESTINATION_DATE = "extras.exchange.destination.date";
    public static final String EXTRAS_PAO_CITY = "extras.exchange.paocity";
    public static final String EXTRAS_EXCHANGE_PRICE_FEES = "extras.exchange.price.fees";
    public static final String EXTRAS_EXCHANGE_PRICE_BALANCE = "extras.exchange.price.balance";

    @BindView(R.id.layout_fragment)
    FrameLayout layoutFragment;
    @BindView(R.id.recycler_travels)
    RecyclerView recycler;

    TravelsFlexibleAdapter adapter;
    VeldenixLoaderDialog loader;

    ExchangeResultContract.Presenter presenter;

    /**
     * Holds the X-PAO-CITY header of the latest proposals response. It is sent with the booking
     * request and on to the next screen, and is null until proposals arrive.
     */
    String paoCity;

    Order order;
    Segment segment;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exchange_result;
    }

    @Override
    protected void onDestroy() {
        if (loader != null && loader.isShowing()) loader.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Billet_EchangeTrainListe");
        presenter = new ExchangeResultPresenter(this);
        loader = new VeldenixLoaderDialog(this);
        // Shown before anything is requested; only updateProposals, validate or error dismisses
        // it.
        loader.show();
        setToolbarTitle(getString(R.string.exchangelist_tui_nav));
        initData();
    }

    public void initData() {
        String segmentId = getIntent().getStringExtra("extra.mytravel.segment.id");

        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        new SegmentStore().findById(String.valueOf(segmentId), new ObjectStore.Callback<Segment>() {
            @Override
            public void onReceive(Segment data, From from) {
                segment = data;
                getOrder(segment);
            }
            @Override
            public void onError(String msg) {
                error(msg);
            }
        });
    }

    private void getOrder(Segment data) {
        presenter.getOrder(data);
    }

    public void initUi() {
        CardTravelFragment travelFragment = CardTravelFragment.create(segment, 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.layout_fragment, travelFragment);
        ft.commit();
        // The first proposals request uses the segment's own departure date; later dates come from
        // the header listener.
        presenter.getProposals(order, segment, segment.getDepartureDate() );
    }

    TravelsFlexibleAdapter.OnClickTravelListener listenerTravel =
            new TravelsFlexibleAdapter.OnClickTravelListener() {

                @Override
                public void onClickTravel(RJourney data) {
                    // Books by proposal id; the loader stays up until validate or error dismisses
                    // it.
                    loader.show();
                    presenter.bookExchange(paoCity, order.getId(), data.proposalId);
                }

                @Override
                public void onClickTravels(RJourney outward, RJourney returnTravel) {

                }

                @Override
                public void onClickInformation(RJourney data) {
                    VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeOffre", null);

                    // Only the first fare of the first segment is used for the title and the
                    // conditions.
                    int flexibility = data.segments.get(0).fares.get(0).flexibilityLevel;
                    String title = "";
                    String desc = "";
                    // Levels 2, 1 and 0 pick the flex, semi-flex and no-flex titles; any other
                    // value leaves the title empty.
                    switch(flexibility){
                        case 2 : title = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_flex); break;
                        case 1 : title = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_semiflex); break;
                        case 0 : title = VeldenixApplication.getContext().getResources().getString(R.string.flexilibility_tui_noflex); break;
                    }
                    // Joins the micro-condition labels with one blank line between them. For
                    // example, labels "A" and "B" give "A\n\nB", a single label gives just that
                    // label, and no labels give empty text.
                    for(int i = 0; i < data.segments.get(0).fares.get(0).microConditions.size(); i++){
                        if(i > 0) desc += "\n\n";
                        desc += data.segments.get(0).fares.get(0).microConditions.get(i).label;
                    }

                    new VeldenixPositiveDialog(ExchangeResultActivity.this, title, desc).show();
                }
            };

    /**
     * Serves the sticky date header shared by every row. Choosing a date empties the list and
     * fetches proposals for it, while onUpdate only redraws the row that changed.
     */
    TravelsFlexibleAdapter.OnClickDateListener listenerDate =
            new TravelsFlexibleAdapter.OnClickDateListener() {
                @Override
                public void onClick(Date data, boolean withArrowsDisplayed) {
                    // Clearing first means no rows from the previous day remain while the new
                    // request runs.
                    adapter.clear();
                    loader.show();
                    presenter.getProposals(order, segment, data);
                }
                @Override
                public void onUpdate(int i) {
                    adapter.notifyItemChanged(i);
                }
            };

    @Override
    public void validate(OrderExchangeBookResponse response) {
        loader.dismiss();

        // Collects what the summary screen needs: the ids, the booking's balance and fees, the
        // first segment's departure station and the last segment's arrival station. Both journey
        // times are formatted through DateUtils with the pattern shown and the first departure
        // station id.
        Bundle extras = new Bundle();
        extras.putString("extra.mytravel.segment.id", segment.getId());
        extras.putString(EXTRAS_PAO_CITY, paoCity);
        extras.putString(EXTRAS_EXCHANGE_ID, response.exchangeId);
        extras.putString(EXTRAS_EXCHANGE_ORDER_ID, order.getId());
        extras.putFloat(EXTRAS_EXCHANGE_PRICE_BALANCE, response.priceDetail.balance);
        extras.putFloat(EXTRAS_EXCHANGE_PRICE_FEES, response.priceDetail.fees);
        extras.putString(EXTRAS_EXCHANGE_DEPARTURE, response.journeys.segments.get(0).departureStation);
        extras.putString(EXTRAS_EXCHANGE_DEPARTURE_ID, response.journeys.segments.get(0).departureStationId);
        extras.putString(EXTRAS_EXCHANGE_DEPARTURE_DATE, DateUtils.dateToString(response.journeys.departureDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", response.journeys.segments.get(0).departureStationId));
        extras.putString(EXTRAS_EXCHANGE_DESTINATION, response.journeys.segments.get(response.journeys.segments.size() - 1).arrivalStation);
        extras.putString(EXTRAS_EXCHANGE_DESTINATION_DATE, DateUtils.dateToString(response.journeys.arrivalDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", response.journeys.segments.get(0).departureStationId));

        // The event depends on whether balance plus fees is exactly zero. Balance 0 with fees 0
        // logs IsoPrix; balance 12.5 with fees 0 logs SupPrix.
        if ((response.priceDetail.balance + response.priceDetail.fees) == 0) {
            VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeTrain_IsoPrix", null);
        } else {
            VeldenixApplication.trackEvent("MesVoyages", "Billet_EchangeTrain_SupPrix", null);
        }

        router.navigateToNewActivity(this, "exchangeresume", extras);
    }

    @Override
    public void error(String msg) {
        // Also reached from the segment-store callback; the loader already exists by then because
        // onCreate created it.
        loader.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateOrder(Order order, Segment segment) {
        // Stores the order and starts initUi; the segment argument is not kept.
        this.order = order;
        initUi();
    }

    @Override
    public void updateProposals(OrderExchangeProposalsResponse data, Date date) {
        // A null response skips the list update and only hides the loader, so the adapter keeps
        // whatever it held.
        if(data != null) {
            // Read on every response, so choosing another date replaces the value used for the
            // next booking.
            paoCity = data.headers.get("X-PAO-CITY");
            List items = new ArrayList<>();

            Date minDate = presenter.getMinDate(order, segment);
            Date maxDate = presenter.getMaxDate(order, segment);

            // One header object is shared by every row, so all the journeys sit under the same
            // sticky date header with the requested date and the presenter's bounds.
            Header commonHeader = new Header(date, listenerDate, this, true, minDate, maxDate);

                // With no journeys, a toast appears and the list is rebuilt empty.
                if (data.journeys.size() == 0) {
                    Toast.makeText(this, getString(R.string.alert_tui_nojourney), Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < data.journeys.size(); i++) {
                        items.add(new TravelItem(commonHeader, data.journeys.get(i)));
                    }
                }

            // Each response creates a new adapter and layout manager. The date listener reads the
            // field, so it always clears the latest adapter.
            adapter = new TravelsFlexibleAdapter(items, listenerTravel, true);
            adapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true).showAllHeaders();

            recycler.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
            recycler.setAdapter(adapter);
        }
        // Checked so that a response arriving after the loader has already been dismissed does
        // nothing more.
        if(loader.isShowing()) {
            loader.dismiss();
        }
    }
}
