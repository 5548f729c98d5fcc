/*
 * Lets the user import a trip by hand in one of two modes chosen by the e-ticket checkbox: booking
 * reference plus passenger name, or booking reference plus train number and departure date.
 * onCreate builds the presenter and loader, onCreateView inflates and binds the views, and
 * onViewCreated then sets today's date in the French time zone and the default e-ticket mode. A
 * click on import validates the active mode, shows the loader and asks the presenter. The answer
 * returns through successImportTravel or errorImportTravel, which dismiss the loader. The date
 * picker writes into the shared calendar, from which departureDate is rebuilt.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomCheckBox;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ImportMyTravelManualFragment extends Fragment implements ImportMyTravelContract.View {

    private final static String TAG = ImportMyTravelManualFragment.class.getCanonicalName();
    private ImportMyTravelContract.Presenter presenter;
    @BindView(R.id.import_my_travel_check_e_ticket)
    CustomCheckBox ckETicket;
    @BindView(R.id.import_my_travel_edit_pnr_reference)
    CustomEditText edtPnrReference;
    @BindView(R.id.import_my_travel_edit_passenger_name)
    CustomEditText edtPassengerName;
    @BindView(R.id.import_my_travel_edit_train_number)
    CustomEditText edtTrainNumber;
    @BindView(R.id.import_my_travel_text_date)
    CustomTextView tvDateLabel;
    @BindView(R.id.import_my_travel_view_top_line)
    View vTopLine;
    @BindView(R.id.import_my_travel_date_container)
    RelativeLayout containerDateSpinner;
    @BindView(R.id.import_my_travel_edit_departure_date)
    CustomEditText edtDepartureDate;
    @BindView(R.id.import_my_travel_view_bottom_line)
    View vBottomLine;
    @BindView(R.id.import_my_travel_btn_import)
    CustomButton btnImportTicket;

    /**
     * Created in onCreate and shown for the whole request; each result callback dismisses it, and
     * onDestroy closes it if it is still up.
     */
    VeldenixLoaderDialog loader;
    // Using tmp variable for date changed listener
    private int tmpYear, tmpMonth, tmpDay;

    //For comparing date dropped with current date
    private Calendar calendar;
    /**
     * Today's year, zero-based month and day in the French time zone, set in initActivity and used
     * as lower bounds while the picker scrolls.
     */
    private int todayYear, todayMonth, todayDay;
    /**
     * Stays null until a date is picked, which keeps the train-number mode from validating.
     */
    private Date departureDate;

    /**
     * Receives the confirmed date. monthOfYear is zero-based like Calendar.MONTH, so it is copied
     * directly, and storing it in the tmp fields makes the next dialog reopen on it.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            tmpYear = year;
            tmpMonth = monthOfYear;
            tmpDay = dayOfMonth;
            calendar.set(Calendar.YEAR, tmpYear);
            calendar.set(Calendar.MONTH, tmpMonth);
            calendar.set(Calendar.DAY_OF_MONTH, tmpDay);
            updateDepartureDate();
        }

    };

    public static ImportMyTravelManualFragment create() {
        return new ImportMyTravelManualFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter calls back into this fragment through the contract's view methods.
        presenter = new ImportMyTravelPresenter(this);
        loader = new VeldenixLoaderDialog(getActivity());
    }

    @Nullable
    @Override
    public void onDestroy() {
        // Closes a still-showing dialog so no window stays attached to an activity that is going
        // away.
        if (loader != null && loader.isShowing()) loader.dismiss();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_manual, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding because initActivity reads and changes bound views.
        initActivity();
    }

    private void initActivity() {
        // Get date Time
        calendar = Calendar.getInstance(TimeZoneUtil.getTimezone("FR"));
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker first opens on today.
        tmpYear = todayYear;
        tmpMonth = todayMonth;
        tmpDay = todayDay;
        // The checkbox is checked before its listener is attached, so the start-up state sends no
        // tracking event. The views are set by the explicit call below instead.
        ckETicket.setChecked(true);
        toShowOrHideView(true);
        ckETicket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    VeldenixApplication.trackEvent("Import","Import_EBilletON",null);
                    toShowOrHideView(true);
                } else {
                    VeldenixApplication.trackEvent("Import","Import_EBilletOFF",null);
                    toShowOrHideView(false);
                }
            }
        });
    }

    /**
     * Checked shows the passenger name and hides the train number, date label, both lines and date
     * container; unchecked does the opposite. The booking reference field is untouched, so it
     * stays visible in both modes.
     */
    private void toShowOrHideView(boolean ckIsChecked) {
        tvDateLabel.setVisibility(ckIsChecked ? View.GONE : View.VISIBLE);
        vTopLine.setVisibility(ckIsChecked ? View.GONE : View.VISIBLE);
        vBottomLine.setVisibility(ckIsChecked ? View.GONE : View.VISIBLE);
        containerDateSpinner.setVisibility(ckIsChecked ? View.GONE : View.VISIBLE);
        edtPassengerName.setVisibility(ckIsChecked ? View.VISIBLE : View.GONE);
        edtTrainNumber.setVisibility(ckIsChecked ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.import_my_travel_btn_import)
    public void onClickImport(){
        VeldenixApplication.trackEvent("Import","Import_Validee",null);
        // Trimmed and upper-cased, so " ab12cd " is sent as "AB12CD".
        String dossierCode = edtPnrReference.getText().toString().trim().toUpperCase();

        if(ckETicket.isChecked()) {
            String lastName = edtPassengerName.getText().toString().trim();
            // Values are already trimmed, so a name of only spaces counts as empty and gives the
            // error toast.
            if (formIsFeed(dossierCode, lastName)) {
                loader.show();
                presenter.getTravel(dossierCode, lastName);
                // The tracking event is sent when the request starts, whatever its outcome.
                this.adjust();

            } else {
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
            }
        }else{
            String trainNumber = edtTrainNumber.getText().toString().trim();
            // Fails until a date has been picked, because departureDate starts null.
            if(formIsFeed(dossierCode, trainNumber, departureDate)){
                loader.show();
                presenter.getTravel(dossierCode, trainNumber, departureDate);
                this.adjust();
            }else{
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void adjust() {
        AdjustEvent adjustEvent = new AdjustEvent("irzcmo");
        adjustEvent.addCallbackParameter("Nom","Import Billets");
        Adjust.trackEvent(adjustEvent);
    }

    private boolean formIsFeed(String pnrReference, String passengerName) {
        // True only when both strings are non-null and non-empty.
        return (!(pnrReference == null || pnrReference.isEmpty()) && !(passengerName == null || passengerName.isEmpty()));
    }

    private boolean formIsFeed(String pnrReference, String passengerNumber, Date departureDate) {
        return (!(pnrReference == null || pnrReference.isEmpty()) && !(passengerNumber == null || passengerNumber.isEmpty()) && departureDate != null);
    }

    @OnClick(R.id.import_my_travel_edit_departure_date)
    public void onClickDepartureDate(){
        // The dialog opens on the tmp date and hands the confirmed date to the date listener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, date, tmpYear ,tmpMonth, tmpDay) {

            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);

                if(year >= todayYear){
                    tmpYear = year;
                }

                if(monthOfYear >= todayMonth){
                    tmpMonth = monthOfYear;
                }

                if(dayOfMonth >= todayDay){
                    tmpDay = dayOfMonth;
                }
            }
        };
        datePickerDialog.show();
    }

    private void updateDepartureDate(){
        // A calendar set to the 7th of May at 14:30 shows as 07/05/ plus the two-digit year. It
        // parses back to midnight of that day in the French zone, so departureDate carries no time
        // of day.
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZoneUtil.getTimezone("FR"));
        edtDepartureDate.setText(sdf.format(calendar.getTime()));
        // If parsing fails, this current moment is kept as the departure date.
        departureDate = new Date();
        try {
            departureDate = sdf.parse(edtDepartureDate.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void successImportTravel(Order order) {
        // Dismissed before the isAdded check, so the loader is closed even when the fragment has
        // been detached.
        loader.dismiss();
        // The answer can come after the fragment has left its activity (rotation, back).
        if (!isAdded()) return;
        Toast.makeText(getActivity(), getString(R.string.alert_tui_importedticket), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void errorImportTravel(String error) {
        loader.dismiss();
        if (!isAdded()) return;
        // A null error falls back to the generic server error text.
        String errorImport = error==null?getResources().getString(R.string.alert_tui_servererror):error;
        Toast.makeText(getActivity(), errorImport, Toast.LENGTH_SHORT).show();
    }
}
