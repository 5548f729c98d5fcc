/*
 * Lets the user pick a departure or arrival station and returns it to the calling screen as a
 * result. onCreate reads the direction and current station id from the intent, creates the
 * presenter, and then sets up the list, which starts the location check. A known last location
 * leads to searchNearestStation, whose answer arrives in updateNearestStation. Every path ends in
 * a searchStations call that fills the list through updateStations, and typing issues a new search
 * on each change. Picking a station calls setResult and closes the screen.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.StationAdapter;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Recherche d'une station de départ ou d'arrivée, avec proposition de la station
 * la plus proche de la position de l'utilisateur.
 */
public class SearchStationActivity extends ReturnToolbarActivity implements SearchStationContract.View {

    /**
     * These keys are used both to open this screen and in the result it returns, both through
     * getBundle.
     */
    public static String EXTRA_IS_DEPARTURE = "extra.searchstation.isDeparture";
    public static String EXTRA_STATION_ID = "extra.searchstation.stationId";
    public static String EXTRA_STATION_LABEL = "extra.searchstation.stationLabel";

    private SearchStationContract.Presenter presenter;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private StationAdapter adapter;

    @BindView(R.id.search_station_textview_search) CustomEditText edtSearchStation;
    @BindView(R.id.search_station_textview_proximity_label) CustomTextView tvProximityLabel;
    @BindView(R.id.search_station_textview_proximity_station) CustomTextView tvProximityStation;
    @BindView(R.id.view_proximity_bottom_line) View vProximityBottomLine;
    @BindView(R.id.search_station_recyclerview_stations) RecyclerView recyclervStations;

    /**
     * Set from the intent in onCreate, where a missing extra gives true. With no intent at all it
     * keeps its default false, and the arrival title is shown.
     */
    private boolean isDeparture;
    /** Identifiant de la station */
    private String stationId;
    /** Identifiant de la station la plus proche de l'utilisateur */
    private String nearestStationId = "";
    /** Identifie si l'utilisateur a donné ses permissions d'accès au GPS */
    boolean hasLocation;

    /**
     * Set only when the presenter reports a non-null nearest station; setStation compares against
     * it to choose the analytics event.
     */
    private Station nearestStation;
    private Location myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        VeldenixApplication.trackScreenView("Horaires_Gares");

        // Views must be bound before initUi, which reads them.
        ButterKnife.bind(this);

        // Created before initUi because the permission check there may call getLastLocation right
        // away.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        Intent intent = getIntent();
        if (intent != null) {
            isDeparture = intent.getBooleanExtra(EXTRA_IS_DEPARTURE, true);
            stationId = intent.getStringExtra(EXTRA_STATION_ID);
        }

        if (isDeparture) {
            setToolbarTitle(getString(R.string.timetatablestations_tui_navstart));
        } else {
            setToolbarTitle(getString(R.string.timetatablestations_tui_navfinish));
        }

        // The presenter must exist before initUi, because both the permission check and the text
        // watcher call into it.
        presenter = new SearchStationPresenter(this);

        initUi();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_station;
    }

    /**
     * This bundle opens the screen with no current station, in departure mode.
     */
    public static Bundle getBundle() {
        return getBundle(null, true);
    }

    /**
     * @param station    Station sélectionnée
     * @param isDeparture Indique si la station est celle de départ ou d'arrivée
     */
    public static Bundle getBundle(Station station, boolean isDeparture) {
        // With a null station only the direction is stored, so a reader of the bundle gets null
        // for the id and label.
        Bundle bundle = new Bundle();
        if (station!=null) {
            bundle.putString(EXTRA_STATION_ID, station.getId());
            bundle.putString(EXTRA_STATION_LABEL, station.getLabel());
        }
        bundle.putBoolean(EXTRA_IS_DEPARTURE, isDeparture);
        return bundle;
    }

    private void initUi() {

        checkLocationPermission();

        // The adapter starts empty; its contents arrive only through updateStations.
        adapter = new StationAdapter(new ArrayList<>());
        adapter.setOnStationClickListener(new StationAdapter.OnClickStationListener() {
            @Override
            public void onClickStation(Station station) {
                setStation(station);
            }
        });

        recyclervStations.setLayoutManager(new LinearLayoutManager(this));
        recyclervStations.setAdapter(adapter);
        recyclervStations.setNestedScrollingEnabled(false);

        edtSearchStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change starts a new search with the trimmed field text, so "  Lyon "
                // is sent as "Lyon". An emptied field sends an empty string, while the location
                // paths send null.
                presenter.searchStations(edtSearchStation.getText()
                        .toString()
                        .trim(), stationId, nearestStationId, isDeparture);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles the request made in checkLocationPermission. Other codes are ignored. On a
        // refusal, the list is still loaded with no query and no nearest station.
        switch (requestCode) {
            case PermissionUtil.LOCATION_PERMISSION_REQUEST_CODE:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    getLastLocation();
                } else {
                    presenter.searchStations(null, stationId, nearestStationId, isDeparture);
                }
                break;
        }
    }

    @Override
    public void updateStations(List<Station> stations) {
        adapter.update(stations);
    }

    @Override
    public void updateNearestStation(Station station) {

        // A null station leaves the proximity views unchanged and keeps the previous
        // nearestStationId, which is the empty string if no station was ever found.
        if (station != null) {
            tvProximityStation.setText(station.getLabel());
            showProximityViews(true);
            nearestStation = station;
            nearestStationId = nearestStation.getId();
        }

        // The list search runs after nearestStationId is updated, so it already carries that id,
        // and it runs whether or not a station was found.
        presenter.searchStations(null, stationId, nearestStationId, isDeparture);

    }

    @Override
    public void errorStations(String error) {
        // Errors appear only as a short toast; the adapter keeps its last contents.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Appelé lors du clic sur la station la plus proche de l'utilisateur
     */
    @OnClick(R.id.search_station_textview_proximity_station)
    public void onClickOffline() {
        // nearestStation is set only in updateNearestStation, at the same time the proximity views
        // are shown.
        setStation(nearestStation);
    }

    /**
     * The label, the station name and the separator line always change visibility together.
     */
    private void showProximityViews(boolean isVisible) {
        tvProximityLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvProximityStation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        vProximityBottomLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    private void checkLocationPermission() {

        // hasLocation is true only if both coarse and fine location are already granted. Otherwise
        // both permissions are requested, and the answer arrives in onRequestPermissionsResult.
        hasLocation = PermissionUtil.hasPermissions(this,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        if (hasLocation) {
            getLastLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionUtil.LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private void getLastLocation() {

        // Passing the activity ties the listener to its lifecycle, so the listener is removed when
        // the activity stops.
        fusedLocationProviderClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task, or a null result when no location is cached, falls back to
                // loading the list without a nearest station.
                if (task.isSuccessful() && task.getResult() != null) {
                    myLocation = task.getResult();
                    presenter.searchNearestStation(myLocation);
                } else {
                    presenter.searchStations(null, stationId, nearestStationId, isDeparture);
                }
            }
        });

    }

    /**
     * La station sélectionnée par l'utilisateur est retournée à la vue
     * précédente.
     * @param station Station sélectionnée
     */
    public void setStation(Station station) {

        // The nearest-station check comes first, so a nearest station with topDestination 0 still
        // logs Horaires_ProxGare. Any other station with topDestination 0 logs Horaires_TopGares,
        // and every remaining station logs Horaires_Gares. station must not be null, since equals
        // is called on it.
        if (station.equals(nearestStation)) {
            VeldenixApplication.trackEvent("Horaires", "Horaires_ProxGare", null);
        } else if (station.getTopDestination() == 0) {
            VeldenixApplication.trackEvent("Horaires", "Horaires_TopGares", null);
        } else {
            VeldenixApplication.trackEvent("Horaires", "Horaires_Gares", null);
        }

        // The result reuses getBundle, so the caller reads the id, label and direction with the
        // same extra keys it used to open this screen.
        setResult(RESULT_OK, new Intent().putExtras(getBundle(station, isDeparture)));
        finish();
    }

}
