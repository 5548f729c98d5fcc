/*
 * Displays the segments of one journey, read as JSON from the intent. When both legs are present,
 * arrows switch between outbound and return, and each switch rebuilds the adapter from the chosen
 * leg. The toolbar menu opens connections from the last segment's arrival station. The buy buttons
 * build a booking URL from the legs and open it either externally or in an in-app route. Station
 * details are fetched through the presenter on the adapter's request and shown through the
 * listener it passes.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.mapper.JourneyJsonMapper;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.PacketManagerUtil;

public class SearchResultActivity extends ReturnToolbarActivity implements SearchResultContract.View, SearchResultAdapter.OnClickArrow {

    public static final String EXTRAS_JOURNEY = "extras.search.journey";
    public static final String EXTRAS_JOURNEY_RETURNING = "extras.search.journey.returning";
    /**
     * Key under which the built booking URL is passed to the in-app route.
     */
    public static final String EXTRA_JOURNEY_URL_OUI_SNCF = "extras.search.url.ouisncf";

    protected SearchResultContract.Presenter presenter;

    @BindView(R.id.recycler_segments)
    RecyclerView recyclerSegments;

    @BindView(R.id.action_menu_right)
    ActionMenuView menuRight;

    @BindView(R.id.tv_or)
    CustomTextView tvOr;

    @BindView(R.id.search_result_details_text_sncf_button)
    CustomTextView tvSNCFButton;

    @BindView(R.id.search_result_details_text_cff_button)
    CustomTextView tvCFFButton;

    @BindView(R.id.search_result_details_layout_button_active)
    PercentRelativeLayout percentContainerButton;

    SearchResultAdapter adapter;

    Journey journey;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VeldenixApplication.trackEvent("Horaires", "Horaires_Detail", null);
        setToolbarTitle(getResources().getString(R.string.timetable_tui_nav));
        // Binding must come before initUi, which uses recyclerSegments.
        ButterKnife.bind(this);
        context = this;
        initUi();
        // Created after initUi, so nothing during the first UI build can reach the presenter.
        presenter = new SearchResultPresenter(this);
    }

    private void initUi() {
        initUi(true);
    }

    private void initUi(boolean isOutbound) {

        // Arrows are enabled when a returning journey is present, or when the intent has no extras
        // at all.
        boolean displayArrowLeftRight =
                getIntent().getExtras() == null ||
                getIntent().getExtras().getString(EXTRAS_JOURNEY_RETURNING, null) != null;

        // With no return leg the adapter gets null instead of this activity as its arrow handler.
        SearchResultActivity emitter = null;

        if (displayArrowLeftRight) {
            emitter = this;
        }


        RJourney RJourney = getJourney(isOutbound);
        // Maps the wire model to the domain Journey that the connections menu action also reads.
        journey = new JourneyJsonMapper().map(RJourney);
        adapter = new SearchResultAdapter(this, this.journey.getSegments(), emitter);
        // The right-arrow flag follows the leg: true while showing outbound, where onClickRight
        // switches to the return leg, and false on the return leg.
        adapter.displayArrowRight = isOutbound;
        recyclerSegments.setLayoutManager(new LinearLayoutManager(this));
        recyclerSegments.setAdapter(adapter);
    }

    private RJourney getJourney(boolean isOutbound) {
        // Example: isOutbound false reads EXTRAS_JOURNEY_RETURNING; a one-way search has no such
        // key, so null is returned.
        String extraKey = isOutbound ? EXTRAS_JOURNEY : EXTRAS_JOURNEY_RETURNING;

        return getIntent().getExtras() != null && getIntent().getExtras().getString(extraKey) != null ?
                new Gson().fromJson(getIntent().getExtras().getString(extraKey), RJourney.class) :
                null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The listener is set on the separate right-hand menu view, not on the activity's options
        // menu.
        menuRight.setOnMenuItemClickListener((MenuItem menuItem) -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_correspondance:
                        VeldenixApplication.trackEvent("Horaires", "Horaires_TrainConnexion", null);
                        Bundle extras = new Bundle();

                        // Uses the last segment: with three segments, index 2 gives the arrival
                        // station where a connection would be taken.
                        extras.putString("extras.station.code", journey.getSegments().get(journey.getSegments().size() - 1).getArrivalStationId());
                        // The date passed is that last segment's departure, formatted with time
                        // and zone offset; the segment's departure station id goes to dateToString
                        // as the third argument.
                        extras.putString("extras.train.date", DateUtils.dateToString(journey.getSegments().get(journey.getSegments().size() - 1).getDepartureDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", journey.getSegments().get(journey.getSegments().size() - 1).getDepartureStationId()));

                        // context was set to this in onCreate, so the cast succeeds.
                        router.navigateToNewActivity((SearchResultActivity) context, "correspondances", extras);
                        return true;
                }
                return false;
        });
        getMenuInflater().inflate(R.menu.menu_connections, menuRight.getMenu());
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick(R.id.search_result_details_text_sncf_button)
    public void onSNCFClick() {
        VeldenixApplication.trackEvent("Horaires", "Horaires_AchatSNCF", null);
        RJourney RJourneyOutbound = getJourney(true);
        RJourney RJourneyInbound = getJourney(false);

        // Each piece holds a parameter name and gets its value appended below; the pieces are then
        // joined in a fixed order.
        String baseurl = "https://www.oui.sncf/proposition/?";
        String aroundtrip = "roundtrip=";
        String siteCode = "&orig=";
        String destinationCode = "&dest=";
        String direct = "&direct=";
        String profile = "&profile_0=";
        String travelClass = "&class=";
        String nbPax = "&nbpax=";
        String share = "&share=0";
        String departureDate = "&departure=";
        String returnDate = "&return=";

        //Site de départ
        siteCode += RJourneyOutbound.segments.get(0).departureStationId;

        //Site d'arrivée
        destinationCode += RJourneyOutbound.segments.get(RJourneyOutbound.segments.size() - 1).arrivalStationId;

        //Direct
        direct += "N";

        //Voyage simple ou aller-retour
        aroundtrip += RJourneyInbound != null ? "Y" : "N";

        //VSC => ADULT
        profile += "ADULT";

        //Classe
        travelClass += "SECOND";

        //NPax
        nbPax += 1;

        //Date de départ
        departureDate += DateUtils.dateToString(RJourneyOutbound.segments.get(0).departureDate, "yyyyMMdd-HHmm");

        //Date de retour
        returnDate = RJourneyInbound != null ?
                returnDate + DateUtils.dateToString(RJourneyInbound.segments.get(0).departureDate, "yyyyMMdd-HHmm") :
                "";

        //Géneration de l'url

        String url = "";
        // The origin is the outbound first segment's departure station and the destination is its
        // last segment's arrival. One-way example, with origin A, destination B and departure D:
        // the query becomes
        // roundtrip=N&orig=A&direct=N&profile_0=ADULT&share=0&departure=D&dest=B&class=SECOND&nbpax=1.
        // A round trip sets roundtrip=Y and inserts &return= before &class.
        url += baseurl;
        url += aroundtrip;
        url += siteCode;
        url += direct;
        url += profile;
        url += share;
        url += departureDate;
        url += "";
        url += destinationCode;
        url += "";
        url += returnDate;
        url += travelClass;
        url += nbPax;

        // If the booking app's package is installed, the URL is opened with ACTION_VIEW and the
        // system picks the handler; otherwise it goes to an in-app route under
        // EXTRA_JOURNEY_URL_OUI_SNCF.
        if (PacketManagerUtil.appInstalledOrNot(this, "com.vsct.vsc.mobile.horaireetresa.android")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            Bundle extras = new Bundle();
            extras.putString(EXTRA_JOURNEY_URL_OUI_SNCF, url);
            router.navigateToNewActivity(this, "sncf", extras);
        }

    }

    @OnClick(R.id.search_result_details_text_cff_button)
    public void onCFFClick() {
        VeldenixApplication.trackEvent("Horaires", "Horaires_AchatCFF", null);
        router.navigateToNewActivity(this, "cff", null);
    }

    @Override
    public void onClickRight() {
        // Switching legs rebuilds the whole adapter from the chosen journey rather than updating
        // the current one.
        initUi(false);
    }

    @Override
    public void onClickLeft() {
        initUi(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_result;
    }

    /**
     * The adapter supplies the listener; the presenter answers through updateStationInfo, which
     * runs that listener's show().
     */
    public void getStationInfo(String stationId, SearchResultAdapter.StationInfoListener stationInfoListener) {
        presenter.getInformations(stationId, stationInfoListener);
    }

    @Override
    public void updateStationInfo(SearchResultAdapter.StationInfoListener stationInfoListener) {
        stationInfoListener.show();
    }

    public void onClickStationInformation(String stationId) {
        Bundle extras = new Bundle();
        // The station id travels under this key to the station information route.
        extras.putString("station_information.extras.station_id", stationId);
        router.navigateToNewActivity(this, "stationinformation", extras);
    }
}
