/*
 * Lets the user build a timetable search from a departure station, a destination station, a
 * one-way or return mode and travel dates, then saves the search to history and opens the results
 * screen. Tapping a station field launches a station picker under SEARCH_TIMETABLE_REQUEST_CODE,
 * and onActivityResult writes the chosen station back into the form. The two date fields open
 * DatePickerDialogs that share one listener and one calendar. A SearchTimetablePresenter does
 * station lookups and history loading and saving, and answers through the Contract.View callbacks.
 * Navigation to the results screen happens in onSucessSavingHistory, after the presenter reports a
 * successful save.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.SearchHistoryAdapter;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchTimetableActivity extends ReturnToolbarActivity implements SearchTimetableContract.View {

    private static final String TAG = SearchTimetableActivity.class.getName();

    /**
     * Request code used for every station picker launch; onActivityResult ignores results that
     * carry any other code.
     */
    public static final int SEARCH_TIMETABLE_REQUEST_CODE = 42;

    @BindView(R.id.search_timetable_edit_departure)
    CustomEditText edtDeparture;

    @BindView(R.id.search_timetable_edit_destination)
    CustomEditText edtDestination;

    @BindView(R.id.search_timetable_text_oneway)
    CustomTextView tvOneway;

    @BindView(R.id.search_timetable_text_return)
    CustomTextView tvReturn;

    @BindView(R.id.search_timetable_button_seeresults)
    CustomButton btnSeeResults;

    @BindView(R.id.search_timetable_history_container)
    RelativeLayout vhistoryContainer;

    @BindView(R.id.search_timetable_recycle_v_history)
    RecyclerView recyclervHistory;

    @BindView(R.id.search_timetable_return_date_container)
    RelativeLayout vReturnDateContainer;

    @BindView(R.id.search_timetable_edit_departure_date)
    CustomEditText edtDepartureDate;

    @BindView(R.id.search_timetable_edit_return_date)
    CustomEditText edtReturnDate;

    /**
     * Dates parsed back from the date fields' dd/MM/yy text, so each holds midnight of the picked
     * day in the timezone TimeZoneUtil gives for "FR"; each stays null until a date is picked.
     */
    private Date departureDate = null;
    private Date returnDate = null;
    /**
     * Keeps the last return date while one-way mode is active, so switching back to return mode
     * restores it.
     */
    private Date oldReturnDate = null;

    /**
     * Tracks whether the return-date container is shown; onSeeResultsCLick uses it to decide
     * whether a return date is required.
     */
    private Boolean isReturnDateVisible = false;
    /**
     * Shared by every date pick: onDateSet overwrites only the year, month and day, so the time of
     * day set in initUi carries over to each pick.
     */
    private Calendar calendar;

    /**
     * Station objects behind the two text fields, used to build the SearchHistory entry and to
     * supply the country for date formatting.
     */
    private Station departureStation = null;
    private Station arrivalStation = null;

    private SearchHistoryAdapter adapter;

    private SearchTimetableContract.Presenter presenter;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_timetable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VeldenixApplication.trackScreenView("Horaires_Recherche");
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.timetable_tui_nav));

        presenter = new SearchTimetablePresenter(this);

        initUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful station-picker results are handled; the EXTRA_IS_DEPARTURE flag, read as
        // true when absent, says which field the chosen station fills.
        if (resultCode == RESULT_OK && requestCode == SearchTimetableActivity.SEARCH_TIMETABLE_REQUEST_CODE) {

            // When a destination is already set and the user picked a new departure, checkStation
            // re-checks the pair; if it returns false, the destination field and arrivalStation
            // are cleared so the rejected destination is not kept.
            if (arrivalStation != null && data.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE,
                    true)) {
                departureStation = presenter.searchStationById(data.getStringExtra(SearchStationActivity.EXTRA_STATION_ID));
                if (!presenter.checkStation(arrivalStation, departureStation)) {
                    edtDestination.setText("");
                    arrivalStation = null;
                }
                setTextTimetableFields(data.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE, true),
                        data.getStringExtra(SearchStationActivity.EXTRA_STATION_LABEL));
            } else {
                // In every other case the picked station replaces the departure or arrival
                // station, and its label goes into the matching field.
                if (data.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE,
                        true))
                    departureStation = presenter.searchStationById(data.getStringExtra(SearchStationActivity.EXTRA_STATION_ID));
                else
                    arrivalStation = presenter.searchStationById(data.getStringExtra(SearchStationActivity.EXTRA_STATION_ID));

                setTextTimetableFields(data.getBooleanExtra(SearchStationActivity.EXTRA_IS_DEPARTURE, true),
                        data.getStringExtra(SearchStationActivity.EXTRA_STATION_LABEL));
            }
        }
    }

    private void initUi() {
        setOnewayTextRed(true);

        // The calendar is seeded from DateUtils.addDay(calendar, 1) in the "FR" timezone, and the
        // screen opens in one-way mode with the return date and the history hidden.
        calendar = Calendar.getInstance(TimeZoneUtil.getTimezone("FR"));
        calendar.setTime(DateUtils.addDay(calendar, 1));

        showReturnDate(false);

        showHistory(false);

        initHistory();
    }

    private void initHistory() {
        // The adapter starts empty and is filled when updateHistory receives the loaded list;
        // tapping an entry copies both of its stations and their labels into the form.
        adapter = new SearchHistoryAdapter(new ArrayList<>());

        adapter.setSearchHistoryClickListener(new SearchHistoryAdapter.OnClickSearchHistoryListener() {
            @Override
            public void onClickSearchHistory(SearchHistory searchHistory) {
                VeldenixApplication.trackEvent("Horaires", "Horaires_Historique",
                        null);
                departureStation = searchHistory.getDepartureStation();
                arrivalStation = searchHistory.getArrivalStation();

                edtDeparture.setText(departureStation.getLabel());
                edtDestination.setText(arrivalStation.getLabel());
            }
        });

        recyclervHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclervHistory.setAdapter(adapter);

        presenter.loadSearchHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showReturnDate(boolean show) {
        vReturnDateContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        isReturnDateVisible = show;
    }

    private void showHistory(boolean show) {
        vhistoryContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.search_timetable_text_oneway)
    public void oneWayClick() {
        VeldenixApplication.trackEvent("Horaires", "Horaires_AllertSimple", null);
        // Switching to one-way saves the current return date in oldReturnDate and clears
        // returnDate, so a later departure pick is no longer capped by it.
        if (returnDate != null)
            oldReturnDate = returnDate;
        returnDate = null;
        setOnewayTextRed(true);
        showReturnDate(false);
    }

    @OnClick(R.id.search_timetable_text_return)
    public void returnClick() {
        VeldenixApplication.trackEvent("Horaires", "Horaires_AllertSimple", null);
        // Restores the date saved by oneWayClick; the toggles leave the return field's text
        // unchanged, so it still shows that date.
        if (oldReturnDate != null)
            returnDate = oldReturnDate;
        setOnewayTextRed(false);
        showReturnDate(true);
    }

    private void setOnewayTextRed(boolean oneway) {
        // Highlights the active mode: the selected label gets redCherry and the other gets
        // greyWarm.
        tvOneway.setTextColor(oneway ? ContextCompat.getColor(getApplicationContext(),
                R.color.redCherry) : ContextCompat.getColor(getApplicationContext(),
                R.color.greyWarm));
        tvReturn.setTextColor(oneway ? ContextCompat.getColor(getApplicationContext(),
                R.color.greyWarm) : ContextCompat.getColor(getApplicationContext(),
                R.color.redCherry));
    }

    /**
     * Set by each picker opener before its dialog shows, and read by dateListener to choose which
     * date field the shared listener updates.
     */
    private Boolean isDeparture;

    @OnClick(R.id.search_timetable_edit_departure_date)
    public void onDepartureClick() {
        isDeparture = true;
        // The departure picker opens on the current date in the device's default timezone and
        // cannot go before now; once a return date is chosen, that date becomes the maximum.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(this, R.style.datepicker, dateListener, mYear,
                mMonth, mDay) {
            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
            }
        };

        Calendar min = Calendar.getInstance();
        datePicker.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime());

        // The departure date cannot be after an already chosen return date
        if (returnDate != null) {
            min.setTime(returnDate);
            datePicker.getDatePicker().setMaxDate(min.getTime().getTime());
        }
        datePicker.show();
    }

    @OnClick(R.id.search_timetable_edit_return_date)
    public void onReturnClick() {
        isDeparture = false;
        // The return picker opens on the departure date and uses it as the minimum; it is shown
        // only when a departure date exists, so without one the tap does nothing.
        Calendar c = Calendar.getInstance();
        if (departureDate != null)
            c.setTime(departureDate);

        DatePickerDialog datePicker = new DatePickerDialog(this, R.style.datepicker, dateListener, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {
                super.onDateChanged(view, year, month, dayOfMonth);
            }
        };

        // The return date can only be picked once a departure date is set
        if (departureDate != null) {
            datePicker.getDatePicker().setMinDate(departureDate.getTime());
            datePicker.show();
        }

    }

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so the values are stored
            // unchanged.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDepartureDate(isDeparture);
        }
    };

    @OnClick(R.id.search_timetable_im_arrow_switch)
    public void onSwitchArrowClick() {
        // Swapping requires text in both station fields; checkStation then decides between a full
        // swap and moving the destination up to departure, as done in updateStationFields.
        if (!edtDeparture.getText().toString().isEmpty() && !edtDestination.getText().toString().isEmpty()) {
            VeldenixApplication.trackEvent("Horaires", "Horaires_Inversion",
                    null);
            updateStationFields(presenter.checkStation(arrivalStation, departureStation));
        }
    }

    private void updateDepartureDate(boolean isDeparture) {
        // The picked day is formatted in the "FR" timezone, written to the field and parsed back
        // from that text, so the stored Date is midnight of that day; for example, day 7 with
        // month index 0 shows as 07/01 plus a two-digit year. SimpleDateFormat reads that year
        // within 80 years before to 20 years after now. If parsing fails, the date keeps the new
        // Date() assigned just before.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy",
                Locale.getDefault());
        sdf.setTimeZone(TimeZoneUtil.getTimezone("FR"));
        if (isDeparture) {
            edtDepartureDate.setText(sdf.format(calendar.getTime()));
            departureDate = new Date();
            try {
                departureDate = sdf.parse(edtDepartureDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        } else if (edtReturnDate.getVisibility() == View.VISIBLE) {
            edtReturnDate.setText(sdf.format(calendar.getTime()));
            returnDate = new Date();
            try {
                returnDate = sdf.parse(edtReturnDate.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
            oldReturnDate = returnDate;
        }
    }


    @OnClick(R.id.search_timetable_edit_departure)
    public void onTextDepartureClick() {
        // Opens the station picker for the departure field and passes it the current arrival
        // station; the destination picker opens only once a departure is shown and receives the
        // departure station.
        launchNextActivity(SearchStationActivity.getBundle(arrivalStation, true));
    }

    @OnClick(R.id.search_timetable_edit_destination)
    public void onTextDestinationClick() {
        if (!edtDeparture.getText().toString().isEmpty())
            launchNextActivity(SearchStationActivity.getBundle(departureStation, false));
    }

    @OnClick(R.id.search_timetable_button_seeresults)
    public void onSeeResultsCLick() {
        // Both station fields must hold text. One-way mode needs a departure date, and return mode
        // needs both dates; otherwise nothing is saved and no navigation follows. The history
        // entry is stamped with the current time.
        if (!edtDeparture.getText().toString().isEmpty() && !edtDestination.getText().toString().isEmpty()) {
            VeldenixApplication.trackEvent("Horaires", "Horaires_Validee",
                    null);
            SearchHistory mySearchHistory = new SearchHistory(departureStation,
                    arrivalStation, new Date());

            if (!isReturnDateVisible && !edtDepartureDate.getText().toString().isEmpty())
                presenter.saveSearchHistory(mySearchHistory);
            else if (!edtDepartureDate.getText().toString().isEmpty() && !edtReturnDate.getText().toString().isEmpty()) {
                presenter.saveSearchHistory(mySearchHistory);
            }
        }
    }

    private void launchNextActivity(Bundle bundle) {
        // The launch uses SEARCH_TIMETABLE_REQUEST_CODE so the picked station comes back through
        // onActivityResult.
        router.navigateToNewActivity(this, "horairerecherchegares", bundle,
                SEARCH_TIMETABLE_REQUEST_CODE);
    }

    private void setTextTimetableFields(boolean isDeparture, String stationLabel) {
        if (isDeparture) {
            edtDeparture.setText(stationLabel);
        } else {
            edtDestination.setText(stationLabel);
        }
    }

    /**
     * When checkStation accepts the pair, the two stations and their labels swap; otherwise the
     * destination moves into departure and the destination is cleared. Example: departure A and
     * destination B give B then A when accepted, and B with an empty destination when rejected.
     */
    private void updateStationFields(boolean sameStation) {
        if (sameStation) {
            Station switchStation = departureStation;
            departureStation = arrivalStation;
            arrivalStation = switchStation;
            edtDeparture.setText(departureStation.getLabel());
            edtDestination.setText(arrivalStation.getLabel());
        } else {
            departureStation = arrivalStation;
            edtDeparture.setText(edtDestination.getText().toString().trim());
            edtDestination.setText("");
            arrivalStation = null;
        }
    }

    @Override
    public void updateHistory(List<SearchHistory> searchHistories) {
        // An empty list leaves the form untouched and the history hidden; otherwise the first
        // entry prefills both stations before the list is shown.
        if (searchHistories.size() > 0) {
            departureStation = searchHistories.get(0).getDepartureStation();
            arrivalStation = searchHistories.get(0).getArrivalStation();

            edtDeparture.setText(departureStation.getLabel());
            edtDestination.setText(arrivalStation.getLabel());

            adapter.update(searchHistories);
            showHistory(true);
        }
    }

    @Override
    public void onErrorHistory(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSucessSavingHistory(SearchHistory searchHistory) {
        // The return date passed on is returnDate, which is null in one-way mode; both dates are
        // formatted as dd/MM/yyyy using the departure station's country.
        Date date = null;

        if (returnDate == null)
            date = null;
        else
            date = returnDate;

        Bundle bundle = FoundTravelActivity.getBundle(searchHistory, DateUtils.dateToString(departureDate,
                "dd/MM/yyyy", departureStation.getCountry()), DateUtils.dateToString(date,
                "dd/MM/yyyy", departureStation.getCountry()));

        // The results screen opens only here, after the presenter reports that the save succeeded.
        router.navigateToNewActivity(this, "foundtravel", bundle);
    }

    @Override
    public void onErrorSavingHistory(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
