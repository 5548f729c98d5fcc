/*
 * Shows the details of one train segment and keeps them current through a TravelPresenter created
 * in onCreate. After the view exists, onViewCreated reads the arguments: a segment id goes to
 * presenter.initialize, and without one the stored fields are rebuilt into a Segment and passed to
 * load. load renders through refresh and asks the presenter for fresh data when the cached copy is
 * stale, not cancelled and in the future. refresh fills the bound views, skipping optional ones
 * the layout lacks; inside MyTravelActivity it also requests station info for French stations, and
 * the answers come back through updateStationInfo. Public setters let a host activity feed a
 * segment or id directly and toggle sections.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.mytravels.MyTravelsActivity;
import com.veldenix.TGVVeldenix.util.Constants;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TravelFragment extends Fragment implements TravelContract.View {

    /**
     * Argument keys shared with CardTravelFragment, which fills the same keys in its own create.
     */
    protected static final String EXTRA_SEGMENT_ID = "travel.extras.travel_id";

    protected static final String EXTRAS_SEGMENT_DEPARTURE = "travel.extras.travel.departure";
    protected static final String EXTRAS_SEGMENT_DEPARTURE_ID = "travel.extras.travel.departure.id";
    protected static final String EXTRAS_SEGMENT_DEPARTURE_DATE = "travel.extras.travel.departure.date";
    protected static final String EXTRAS_SEGMENT_DESTINATION = "travel.extras.travel.destination";
    protected static final String EXTRAS_SEGMENT_DESTINATION_DATE = "travel.extras.travel.destination.date";

    @Nullable
    @BindView(R.id.travel_container_delay)
    ViewGroup containerDelay;
    @Nullable
    @BindView(R.id.travel_text_delay_label)
    TextView txtvDelayLabel;
    @Nullable
    @BindView(R.id.travel_text_delay_description)
    TextView txtvDelayDescription;
    @Nullable
    @BindView(R.id.travel_text_delay_time)
    TextView txtvDelayTime;
    @BindView(R.id.travel_text_date)
    TextView txtvDate;
    @BindView(R.id.travel_text_ticket)
    TextView txtvTicket;

    @Nullable
    @BindView(R.id.travel_container_order_details)
    ViewGroup containerOrderDetails;
    @Nullable
    @BindView(R.id.travel_text_order_wagon_value)
    TextView txtvOrderWagonValue;
    @Nullable
    @BindView(R.id.travel_text_order_place_value)
    TextView txtvOrderPlaceValue;
    @Nullable
    @BindView(R.id.travel_text_order_class_value)
    TextView txtvOrderClassValue;
    @Nullable
    @BindView(R.id.travel_text_order_platform_value)
    TextView txtvOrderPlatformValue;

    @BindView(R.id.travel_text_departure_time)
    TextView txtvDepartureTime;
    @BindView(R.id.travel_text_departure_station)
    TextView txtvDepartureStation;
    @Nullable
    @BindView(R.id.iv_station_going_information)
    ImageView ivDepartureInformation;

    @BindView(R.id.travel_text_destination_time)
    TextView txtvDestinationTime;
    @BindView(R.id.travel_text_destination_station)
    TextView txtvDestinationStation;
    @Nullable
    @BindView(R.id.iv_station_returning_information)
    ImageView ivDestinationInformation;
    @BindView(R.id.travel_image_train)
    ImageView imgvTrain;

    @Nullable
    @BindView(R.id.layout_classe)
    LinearLayout layoutClass;

    @Nullable
    @BindView(R.id.tv_cancel)
    TextView txtvCancel;

    /**
     * Set from the arguments in onViewCreated; stays null when the fragment was created without a
     * segment id.
     */
    String id;

    /**
     * Created in onCreate, so setId, setTravel and load must not be called before that point.
     */
    protected TravelContract.Presenter presenter;

    /**
     * A null segment yields a fragment without arguments, so onViewCreated shows nothing and
     * content must arrive through setTravel or setId.
     */
    public static TravelFragment create(Segment segment, int type) {
        TravelFragment fragment = new TravelFragment();

        if(segment != null){
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_SEGMENT_ID, segment.getId());
            arguments.putString(EXTRAS_SEGMENT_DEPARTURE, segment.getDepartureStation());
            arguments.putString(EXTRAS_SEGMENT_DEPARTURE_ID, segment.getDepartureStationId());
            arguments.putString(EXTRAS_SEGMENT_DEPARTURE_DATE, DateUtils.dateToString(segment.getDepartureDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()));
            arguments.putString(EXTRAS_SEGMENT_DESTINATION, segment.getArrivalStation());
            arguments.putString(EXTRAS_SEGMENT_DESTINATION_DATE, DateUtils.dateToString(segment.getArrivalDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ", segment.getDepartureStationId()));

            fragment.setArguments(arguments);
        }
        return fragment;
    }

    /**
     * Both triangles are switched only in refresh, and only when the card type is 1, 2 or 3.
     */
    @Nullable
    @BindView(R.id.iv_triangle_top)
    ImageView ivTriangleTop;

    @Nullable
    @BindView(R.id.iv_triangle_bottom)
    ImageView ivTriangleBottom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TravelPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // CardTravelFragment replaces this step with its own layout choice.
        View view = inflater.inflate(R.layout.fragment_travel_details, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments nothing is loaded here.
        Bundle arguments = getArguments();
        if(arguments != null){
            id = arguments.getString(EXTRA_SEGMENT_ID);

            // The rebuilt segment has only the dates, the station names and the departure id; it
            // has no arrival station id, train number or placements.
            if(id == null){
                Segment segment = new Segment();
                segment.setDepartureDate(DateUtils.stringToDate(arguments.getString(EXTRAS_SEGMENT_DEPARTURE_DATE), "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                segment.setArrivalDate(DateUtils.stringToDate(arguments.getString(EXTRAS_SEGMENT_DESTINATION_DATE), "yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                segment.setDepartureStation(arguments.getString(EXTRAS_SEGMENT_DEPARTURE));
                segment.setDepartureStationId(arguments.getString(EXTRAS_SEGMENT_DEPARTURE_ID));
                segment.setArrivalStation(arguments.getString(EXTRAS_SEGMENT_DESTINATION));

                load(segment);
            } else{
                presenter.initialize(id);
            }
        }
    }

    @Override
    public void load(Segment segment) {
        refresh(segment);

        // getTimeInMillis is epoch milliseconds, so lastUpdate is compared in milliseconds: the
        // segment counts as stale once more than Constants.UPDATE_TIME has passed since it was
        // last updated.
        if((Calendar.getInstance().getTimeInMillis() - segment.getLastUpdate()) > Constants.UPDATE_TIME && !segment.isCancel() && segment.isFuture()){
            // Fresh data is requested only from these two activities; elsewhere the segment is
            // shown as passed in.
            if(getActivity() instanceof HomeActivity || getActivity() instanceof MyTravelsActivity){
                presenter.refresh(segment);
            }
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refresh(Segment segment) {
        // The delay block appears only when the layout has it and the segment has a perturbation;
        // %s prints the delay as given, so a delay of 15 reads "15 min".
        if(containerDelay != null && segment.getTrainPerturbation() != null){
            containerDelay.setVisibility(View.VISIBLE);
            txtvDelayLabel.setText(R.string.disruption_tui_traindelayed);
            txtvDelayDescription.setText(segment.getTrainPerturbation().getCause());
            txtvDelayTime.setText(String.format("%s min", segment.getTrainPerturbation().getDelay()));
        } else if(containerDelay != null){
            containerDelay.setVisibility(View.GONE);
        }

        // The day label uses the "FR" time zone from TimeZoneUtil and the default locale's month
        // names, while the times below use the segment's own time zone, so the label and the times
        // can fall in different zones.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        simpledateformat.setTimeZone(TimeZoneUtil.getTimezone("FR"));
        txtvDate.setText(simpledateformat.format(segment.getDepartureDate()));
        // The train number is substituted into a string resource fetched through the application
        // context.
        txtvTicket.setText(String.format(VeldenixApplication.getContext().getResources().getString(R.string.timetableresults_tui_tgvlyria), segment.getTrainNumber()));

        // Only the first placement is shown, so the segment needs at least one placement when the
        // layout has the order details block. Class and platform are set only when present, so
        // otherwise their views keep whatever text they held before.
        if(containerOrderDetails != null){
            containerOrderDetails.setVisibility(View.VISIBLE);
            txtvOrderWagonValue.setText(segment.getPlacements().get(0).getCoachNumber());
            txtvOrderPlaceValue.setText(segment.getPlacements().get(0).getPlaceNumber());

            if(segment.getTravelClass() != null && !segment.getTravelClass().equals("")) {
                txtvOrderClassValue.setText(segment.getTravelClass());
            }

            if(segment.getWharfInformation() != null){
                txtvOrderPlatformValue.setText(segment.getWharfInformation().getWharf());
            }
        } else if(containerOrderDetails != null){
            containerOrderDetails.setVisibility(View.GONE);
        }

        // A pattern of HH'h'mm prints a time of five past two in the afternoon as "14h05", in the
        // segment's time zone.
        simpledateformat = new SimpleDateFormat("HH'h'mm", Locale.getDefault());
        simpledateformat.setTimeZone(segment.getTimezone());
        txtvDepartureTime.setText(simpledateformat.format(segment.getDepartureDate()));
        txtvDepartureStation.setText(segment.getDepartureStation());
        txtvDestinationTime.setText(simpledateformat.format(segment.getArrivalDate()));
        txtvDestinationStation.setText(segment.getArrivalStation());
        imgvTrain.setImageResource(R.drawable.ic_tgv_profil_rvb);
        // getActivity supplies the colour, so the fragment must be attached when refresh runs.
        imgvTrain.setColorFilter(ContextCompat.getColor(getActivity(), R.color.redCherry));

        // Listeners are set only when both information icons exist; each tells clickInfo which end
        // of the segment was tapped.
        if (ivDepartureInformation != null && ivDestinationInformation != null) {
            ivDepartureInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickInfo(true);
                }
            });
            ivDestinationInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickInfo(false);
                }
            });
        }

        if (txtvCancel != null) {
            if (segment.isCancel()) {
                txtvCancel.setVisibility(View.VISIBLE);
            } else {
                if (!segment.isCancel()) {
                    txtvCancel.setVisibility(View.GONE);
                }
            }
        }

        // Station information is looked up only inside MyTravelActivity. A station that
        // StationStore cannot find leaves its country empty, which is not "FR", so its information
        // icon is hidden.
        if(getActivity() instanceof MyTravelActivity){
            String countryDeparture = "";
            String countryArrivalStation = "";

            Station stationDeparture = new StationStore().findById(segment.getDepartureStationId());
            Station stationArrival = new StationStore().findById(segment.getArrivalStationId());

            if(stationDeparture != null){
                countryDeparture = stationDeparture.getCountry();
            }
            if(stationArrival != null){
                countryArrivalStation = stationArrival.getCountry();
            }

            // Station information is only available for French stations
            if(countryDeparture.equals("FR")){
                presenter.getInformations(segment.getDepartureStationId(), true);
            } else{
                ivDepartureInformation.setVisibility(View.GONE);
            }
            if(countryArrivalStation.equals("FR")){
                presenter.getInformations(segment.getArrivalStationId(), false);
            } else{
                ivDestinationInformation.setVisibility(View.GONE);
            }
        }

        Bundle args = getArguments();
        if(args != null){
            // -1 is returned when the key is absent, as with fragments made by
            // TravelFragment.create, and then the triangles keep their layout visibility.
            int ttype = getArguments().getInt(CardTravelFragment.EXTRA_TYPE, -1);

            // Type 1 shows only the bottom triangle, 2 only the top one and 3 neither; refresh
            // touches both without a null check, so layouts used with these types need both views.
            if (ttype == 1) {
                ivTriangleBottom.setVisibility(View.VISIBLE);
                ivTriangleTop.setVisibility(View.GONE);
            } else if (ttype == 2) {
                ivTriangleBottom.setVisibility(View.GONE);
                ivTriangleTop.setVisibility(View.VISIBLE);
            } else if (ttype == 3) {
                ivTriangleBottom.setVisibility(View.GONE);
                ivTriangleTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Taps are tracked and forwarded to MyTravelActivity with the segment end; in any other host
     * they do nothing.
     */
    private void clickInfo(boolean isDeparture) {
        if(getActivity() instanceof MyTravelActivity){
            VeldenixApplication.trackEvent("MesVoyages", "Billet_InfoStation", null);
            ((MyTravelActivity)getActivity()).onClickStationInformation(isDeparture);
        }
    }

    /**
     * Shows the icon for the end named by the flag; a null flag changes nothing, which pairs with
     * the flag passed to getInformations in refresh.
     */
    @Override
    public void updateStationInfo(Boolean isDeparture) {
        if(ivDepartureInformation != null && isDeparture != null && isDeparture){
            ivDepartureInformation.setVisibility(View.VISIBLE);
        }
        if(ivDestinationInformation != null && isDeparture != null && !isDeparture){
            ivDestinationInformation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Goes around the arguments and hands the id straight to the presenter.
     */
    public void setId(String id){
        presenter.initialize(id);
    }

    /**
     * These visibility setters do nothing when the layout lacks the view.
     */
    public void setDelayVisibility(int visibility){
        if(containerDelay != null){
            containerDelay.setVisibility(visibility);
        }
    }

    public void setDetailVisibility(int visibility){
        if(containerOrderDetails != null){
            containerOrderDetails.setVisibility(visibility);
        }
    }

    public void setClassVisibility(int visibility){
        if(layoutClass != null){
            layoutClass.setVisibility(visibility);
        }
    }

    /**
     * Changes both icons only when both exist.
     */
    public void setStationInformationVisibility(int visibility){
        if(ivDepartureInformation != null && ivDestinationInformation != null){
            ivDepartureInformation.setVisibility(visibility);
            ivDestinationInformation.setVisibility(visibility);
        }
    }

    /**
     * Takes the same path as load, including the staleness check.
     */
    public void setTravel(Segment segment){
        load(segment);
    }
}
