/*
 * Shows the service information for one station. onCreate sets the toolbar title, creates the
 * presenter and calls initUi. initUi reads the station id from the intent, shows the station
 * label, attaches an adapter over an empty list and then asks the presenter for the data. The
 * presenter answers through loadInformations. It puts address and opening-hour groups in front of
 * the received list and swaps that list into the adapter. Each row is one group of Access items,
 * titled through mapTitle by the first item's category. Tapping a titled row opens
 * StationInfoDialog with the whole group.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.backend.model.Information;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.StationInfoDialog;
import com.veldenix.TGVVeldenix.ui.util.DividerItemDecoration;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StationInformationsActivity extends ReturnToolbarActivity implements StationInformationsContract.View {

    public static final String CATEGORY_STATION = "STATION";
    public static final String CATEGORY_ADDRESS = "ADDRESS";
    public static final String CATEGORY_OPENING = "OPENING";
    public static final String CATEGORY_TAXIS = "TAXIS";
    public static final String CATEGORY_CAR = "CAR";
    public static final String CATEGORY_CAR_AVIS = "CAR_AVIS";
    public static final String CATEGORY_POLICE_STATION = "POLICE_STATION";
    public static final String CATEGORY_TOILETS = "TOILETS";
    public static final String CATEGORY_CHECKROOM = "CHECKROOM";
    public static final String CATEGORY_CAR_PARK = "CAR_PARK";

    /**
     * Maps a category key to its row title string. A group whose category has no entry, STATION
     * included, is shown with an empty title and cannot be clicked.
     */
    public static HashMap<String, Integer> mapTitle = initMap();

    @BindView(R.id.recycler_services) RecyclerView recyclerServices;
    @BindView(R.id.text_station) TextView tvStation;

    private StationInformationsAdapter adapter;
    private StationInformationsContract.Presenter presenter;
    private Station station;
    private List<List<Access>> accesses;
    public static final String EXTRA_STATION_ID = "station_information.extras.station_id";
    Information information;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_station_informations;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("InfoGare");
        setToolbarTitle(getString(R.string.infostation_tui_nav));
        presenter = new StationInformationsPresenter(this);
        initUi();
    }

    /**
     * The boxed isFirstLoading flag is passed as null. If there is no intent, no request is made
     * and the list stays empty.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String stationId = intent.getStringExtra(EXTRA_STATION_ID);
            presenter.getInformations(stationId, null);
        }
    }

    private void initUi() {
        String id = getIntent().getStringExtra(EXTRA_STATION_ID);
        station = new StationStore().findById(id);
        tvStation.setText(station.getLabel());
        // The adapter starts on this empty list, so the recycler shows no rows until
        // loadInformations swaps in the received list.
        accesses = new ArrayList<>();
        adapter = new StationInformationsAdapter(accesses, listener);

        recyclerServices.addItemDecoration(new DividerItemDecoration(this));
        recyclerServices.setLayoutManager(new LinearLayoutManager(this));
        recyclerServices.setAdapter(adapter);
        // The request runs only after the adapter is attached, because loadInformations calls
        // adapter.update and needs the adapter to exist even if the answer comes back at once.
        initData();
    }

    /**
     * This is set by a field initializer when the activity is constructed, so it is ready before
     * onCreate passes it to the adapter.
     */
    private InformationListener listener = new InformationListener() {
        @Override
        public void onClickInformation(List<Access> values) {
            new StationInfoDialog(StationInformationsActivity.this, values).show();
        }
    };

    @Override
    public void loadInformations(List<List<Access>> accesses, Contact contact) {
        // The accesses parameter hides the field, and the received list is changed in place, so it
        // must accept add(0, ...). Both inserts go to index 0, so the address ends up before
        // opening hours. For example, [taxis, toilets] becomes [address, opening, taxis, toilets].
        // Without a contact the list is shown unchanged.
        if(contact != null){
            if(contact.getOpeningHours() != null && contact.getOpeningHours().getTimeslots() != null
                    && !contact.getOpeningHours().getTimeslots().isEmpty()){
                // Opening hours span from the first slot's begin to the last slot's end
                Access access = new Access();
                access.setCategory(CATEGORY_OPENING);
                // Only the first slot's begin and the last slot's end are kept, joined by "<br/>".
                // Slots 06:00–12:00 and 14:00–21:00 give "06:00<br/>21:00", and the gap between
                // slots is dropped.
                access.setInformations(contact.getOpeningHours().getTimeslots().get(0).getBeginHour()+"<br/>"+contact.getOpeningHours().getTimeslots().get(contact.getOpeningHours().getTimeslots().size()-1).getEndHour());
                List<Access> list = new ArrayList<>();
                list.add(access);
                accesses.add(0, list);
            }
            if(contact.getPostalAddress() != null){
                Access access = new Access();
                access.setCategory(CATEGORY_ADDRESS);
                access.setInformations(contact.getPostalAddress());
                List<Access> list = new ArrayList<>();
                list.add(access);
                accesses.add(0, list);
            }
        }
        // From here the adapter holds the received list. The activity's own accesses field stays
        // the empty list built in initUi.
        adapter.update(accesses);
    }

    /**
     * Assigns the static field as well as returning it, so the field initializer stores the same
     * map either way. CAR and CAR_AVIS share one title.
     */
    private static HashMap<String, Integer> initMap() {
        mapTitle = new HashMap<>();

        mapTitle.put(CATEGORY_ADDRESS ,R.string.infostation_tui_station);
        mapTitle.put(CATEGORY_OPENING, R.string.infostation_tui_stationtime);
        mapTitle.put(CATEGORY_TAXIS, R.string.infostation_tui_taxi);
        mapTitle.put(CATEGORY_CAR, R.string.infostation_tui_rental);
        mapTitle.put(CATEGORY_CAR_AVIS, R.string.infostation_tui_rental);
        mapTitle.put(CATEGORY_POLICE_STATION, R.string.infostation_tui_police);
        mapTitle.put(CATEGORY_TOILETS, R.string.infostation_tui_toilets);
        mapTitle.put(CATEGORY_CHECKROOM, R.string.infostation_tui_checkroom);
        mapTitle.put(CATEGORY_CAR_PARK, R.string.infostation_tui_carpark);
        return mapTitle;
    }

    class StationInformationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<List<Access>> accesses;
        InformationListener listener;

        StationInformationsAdapter(List<List<Access>> data, InformationListener listener) {
            accesses = data;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_infos, parent, false);

            ViewHolderInformation viewHolder = new ViewHolderInformation(rootView);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The title comes from the first Access of the group, so every group must hold at
            // least one item.
            final List<Access> access = accesses.get(position);
            Integer resId = mapTitle.get(access.get(0).getCategory());
            // Both branches set the text and the click listener because recycled holders keep the
            // values from their previous row.
            if (resId != null) {
                ViewHolderInformation holderTimeslot = (ViewHolderInformation) holder;
                holderTimeslot.tvInformationName.setText(getString(resId));
                holderTimeslot.layoutInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The whole group is passed on, not just the first item, so the dialog
                            // can show every entry of that category.
                            listener.onClickInformation(access);
                        }
                    }
                });
            } else {
                ViewHolderInformation holderTimeslot = (ViewHolderInformation) holder;
                holderTimeslot.tvInformationName.setText("");
                holderTimeslot.layoutInformation.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return accesses.size();
        }

        /**
         * Replaces the list reference and redraws every row. No per-item change is reported.
         */
        public void update(List<List<Access>> accesses) {
            this.accesses = accesses;
            notifyDataSetChanged();
        }


        class ViewHolderInformation extends RecyclerView.ViewHolder {

            @BindView(R.id.text_information_name) CustomTextView tvInformationName;
            @BindView(R.id.layout_information) LinearLayout layoutInformation;

            ViewHolderInformation(View rootView) {
                super(rootView);
                ButterKnife.bind(this, rootView);
            }
        }

    }

    public interface InformationListener {
        void onClickInformation(List<Access> values);
    }

}
