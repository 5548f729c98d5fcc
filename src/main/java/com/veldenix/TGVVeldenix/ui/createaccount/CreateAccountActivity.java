/*
 * Runs the account creation form. It pre-fills fields from an old profile when the presenter has
 * one, and lets the user pick a birthday through a date dialog backed by a shared Calendar. A
 * four-bar password strength meter is refreshed by the presenter on every keystroke in the
 * password field. On validate, the form is copied into a new User, which the presenter checks
 * together with the terms box and both passwords. Success shows a toast and routes to the welcome
 * screen with the first name; failure shows an error toast.
 */
package com.veldenix.TGVVeldenix.ui.createaccount;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.ui.interactor.UserInteractorImpl;
import com.veldenix.TGVVeldenix.ui.util.ReturnToolbarActivity;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomTextView;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CreateAccountActivity extends ReturnToolbarActivity implements CreateAccountContract.View {

    @BindView(R.id.create_account_edit_lastname)
    CustomEditText edtCreateAccountLastName;

    @BindView(R.id.create_account_edit_firstname)
    CustomEditText edtCreateAccountFirstName;

    @BindView(R.id.create_account_edit_email)
    CustomEditText edtCreateAccountEmail;

    @BindView(R.id.create_account_edit_password)
    CustomEditText edtCreateAccountPassword;

    @BindView(R.id.create_account_edit_confirm_password)
    CustomEditText edtCreateAccountConfirmPassword;

    @BindView(R.id.create_account_edit_postal_code)
    CustomEditText edtCreateAccountPostalCode;

    @BindView(R.id.create_account_edit_phone)
    CustomEditText edtCreateAccountPhone;

    @BindView(R.id.create_account_edit_loyalty)
    CustomEditText edtCreateAccountLoyalty;

    @BindView(R.id.create_account_edit_birthday)
    CustomEditText edtCreateAccountBirthday;

    @BindView(R.id.create_account_spinner_country)
    Spinner spCountry;

    @BindView(R.id.create_account_check_cgu)
    CheckBox ckCgu;

    @BindView(R.id.create_account_text_legals)
    CustomTextView tvLegals;

    @BindView(R.id.create_account_btn_validate)
    CustomButton btnValidate;

    @BindView (R.id.create_account_view_not_enough)
    View vCreateAccountNotEnough;

    @BindView (R.id.create_account_view_weak)
    View vCreateAccountWeak;

    @BindView (R.id.create_account_view_medium)
    View vCreateAccountMedium;

    @BindView (R.id.create_account_view_strong)
    View vCreateAccountStrong;

    @BindView (R.id.create_account_text_security_level)
    CustomTextView tvCreateAccountSecurityLevel;

    @BindView (R.id.create_account_text_level)
    CustomTextView tvCreateAccountTextLevel;

    /**
     * The activity itself, kept so confirmSubscription can hand it to the router cast back to
     * CreateAccountActivity.
     */
    private Context context;
    /**
     * Holds the birthday. It is seeded from the old profile, changed by the picker listener, and
     * read again whenever the picker reopens.
     */
    private Calendar calendar;
    private CreateAccountContract.Presenter presenter;
    private ArrayAdapter<String> adapter;
    /**
     * Rebuilt on every validate click by CheckFields and read by confirmSubscription straight
     * after, so it stays null until the first click.
     */
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come first: initActivity and everything after it touch the bound views,
        // which are null until this call.
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.migrate_tui_nav));

        // Created before initActivity, which asks it for the old profile and installs the password
        // watcher that calls it.
        presenter = new CreateAccountPresenter(this);
        // Must exist before initActivity, because bind() writes the old profile's birthday into
        // it.
        calendar = Calendar.getInstance();

        context = this;
        initActivity();
    }

    private void initActivity() {
        // Starts the meter at the lowest level, matching what updatePasswordLevel does for
        // NOT_ENOUGH, so a level is shown before anything is typed.
        resetPasswordLevelAlpha();
        vCreateAccountNotEnough.setAlpha(1);
        setSecurityLevel(ContextCompat.getColor(this, R.color.redPassword), getResources().getString(R.string.create_tui_passwordlevel1));
        edtCreateAccountPassword.addTextChangedListener(new FieldWatcher(edtCreateAccountPassword));

        // The order matters: the selection listener and CheckFields rely on position 0 being the
        // entry without a country, and on 1 and 2 being the countries with dialing prefixes.
        List<String> mSpinnerCustomList = new ArrayList<>();

        mSpinnerCustomList.add("Autres");
        mSpinnerCustomList.add("France");
        mSpinnerCustomList.add("Suisse");

        adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.item_country_spinner, mSpinnerCustomList);
        spCountry.setAdapter(adapter);

        // Without animation the selection is applied at once, before the listener is set, so the
        // first layout does not report it and clear the phone pre-filled from the old profile.
        spCountry.setSelection(0, false);

        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Each selection replaces the whole phone text, so a number typed before changing
                // country is lost; for example, picking position 2 leaves just "0041".
                switch (position) {
                    case 0:
                        edtCreateAccountPhone.setText("");
                        break;
                    case 1:
                        edtCreateAccountPhone.setText("0033");
                        break;
                    case 2:
                        edtCreateAccountPhone.setText("0041");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Profile oldProfile = presenter.getOldProfile();

        // With no old profile the form starts empty apart from the strength meter.
        if (oldProfile != null) bind(oldProfile);
    }

    private void bind(Profile profile) {
        edtCreateAccountFirstName.setText(profile.firstName);
        edtCreateAccountLastName.setText(profile.lastName);
        edtCreateAccountEmail.setText(profile.email);
        edtCreateAccountPhone.setText(profile.phoneNumber);
        edtCreateAccountLoyalty.setText(profile.loyaltyNumber);
        edtCreateAccountBirthday.setText(profile.birthDate);

        // The birth date is expected as dd/MM/yyyy text, e.g. "05/03/1990"; the parsed date moves
        // the calendar so the picker opens on that day.
        Date date = DateUtils.stringToDate(profile.birthDate, "dd/MM/yyyy");

        calendar.setTime(date);
    }

    private void updateBirthday() {
        // Same pattern bind() parses, so a picked 5 March 1990 shows as "05/03/1990".
        String userBirthDay = "dd/MM/yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(userBirthDay, Locale.getDefault());
        edtCreateAccountBirthday.setText(sdf.format(calendar.getTime()));
    }

    private void confirmSubscription(){
        // Uses the user built by CheckFields, which must run first. Both passwords are trimmed, so
        // leading or trailing spaces never reach the check.
        if (presenter.checkUserFields(user, ckCgu.isChecked(), edtCreateAccountPassword.getText().toString().trim(), edtCreateAccountConfirmPassword.getText().toString().trim())){
            Bundle bundle = new Bundle();
            // The welcome screen receives the first name under the key "welcomeusername".
            bundle.putString("welcomeusername", user.getFirstname());
            Toast.makeText(this, "Inscription validée", Toast.LENGTH_SHORT).show();
            router.navigateToNewActivity((CreateAccountActivity) context, "welcome", bundle);
        }
        else
            Toast.makeText(this, "Un ou plusieurs champs sont incorrects", Toast.LENGTH_SHORT).show();
    }

    @OnClick (R.id.create_account_edit_birthday)
    public void onClickBirthdayDate () {
        // Calendar and DatePickerDialog both count months from 0, so the calendar fields pass
        // straight through. The dialog opens on the stored birthday, or on today when no profile
        // set one.
        new DatePickerDialog(this, R.style.datepicker, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick (R.id.create_account_btn_validate)
    public void CheckFields() {
        // A fresh User on every click, so values from an earlier attempt never carry over.
        user = new User();
        // With this two-letter year pattern, SimpleDateFormat takes a year that does not have
        // exactly two digits literally. So "05/03/1990" from the text field parses to 5 March
        // 1990, while "05/03/90" is placed in the century window it keeps around the current date.
        String birthday = "dd/MM/yy";
        SimpleDateFormat formater = new SimpleDateFormat(birthday, Locale.getDefault());
        Date date = new Date();
        try {
            date=formater.parse(edtCreateAccountBirthday.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        user.setLastname(edtCreateAccountLastName.getText().toString().trim());
        user.setFirstname(edtCreateAccountFirstName.getText().toString().trim());
        user.setBirthdate(date);
        user.setEmail(edtCreateAccountEmail.getText().toString().trim());
        // Position 0 ("Autres") is stored as an empty country; any other position stores its
        // label, e.g. "France".
        String country = spCountry.getSelectedItemPosition() == 0 ? "" : spCountry.getSelectedItem().toString();
        user.setCountry(country);
        user.setPostalCode(edtCreateAccountPostalCode.getText().toString().trim());
        user.setPhone(edtCreateAccountPhone.getText().toString().trim());
        user.setLoyaltyNumber(edtCreateAccountLoyalty.getText().toString().trim());

        confirmSubscription();
    }

    /**
     * Built with the activity instance, before onCreate. It only reads calendar when the user
     * confirms a date, and by then onCreate has set calendar.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Runs after the three picked fields are written into calendar, so the text field is
            // reformatted from the updated date and both stay in step.
            updateBirthday();
        }
    };

    @Override
    public void updatePasswordLevel(UserInteractorImpl.PasswordLevel passwordLevel) {
        // Dims all four bars to 0.2 first, so only the bar for the new level ends up opaque.
        resetPasswordLevelAlpha();

        // Levels map to red, yellow, blue and green, and to level texts 1 to 4, in that order.
        switch (passwordLevel) {
            case NOT_ENOUGH:
                setSecurityLevel(ContextCompat.getColor(this, R.color.redPassword), getResources().getString(R.string.create_tui_passwordlevel1));
                vCreateAccountNotEnough.setAlpha(1);
                break;
            case WEAK:
                setSecurityLevel(ContextCompat.getColor(this, R.color.yellowPassword), getResources().getString(R.string.create_tui_passwordlevel2));
                vCreateAccountWeak.setAlpha(1);
                break;
            case MEDIUM:
                setSecurityLevel(ContextCompat.getColor(this, R.color.bluePassword), getResources().getString(R.string.create_tui_passwordlevel3));
                vCreateAccountMedium.setAlpha(1);
                break;
            case STRONG:
                setSecurityLevel(ContextCompat.getColor(this, R.color.greenPassword), getResources().getString(R.string.create_tui_passwordlevel4));
                vCreateAccountStrong.setAlpha(1);
                break;
        }
    }

    /**
     * Colours both labels but changes the text of the second one only.
     */
    private void setSecurityLevel(int securityLevelColor, String securityLevelText) {
        tvCreateAccountSecurityLevel.setTextColor(securityLevelColor);
        tvCreateAccountTextLevel.setTextColor(securityLevelColor);
        tvCreateAccountTextLevel.setText(securityLevelText);
    }

    private void resetPasswordLevelAlpha() {
        vCreateAccountNotEnough.setAlpha((float) 0.2);
        vCreateAccountWeak.setAlpha((float) 0.2);
        vCreateAccountMedium.setAlpha((float) 0.2);
        vCreateAccountStrong.setAlpha((float) 0.2);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_account;
    }

    /**
     * Watches one field and sends its text to the presenter on each change, choosing the action by
     * the field's view id.
     */
    private class FieldWatcher implements TextWatcher {

        private CustomEditText editText;

        FieldWatcher(CustomEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change, so each keystroke in the password field triggers one strength
            // check and one meter update through the presenter.
            textChanged(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        void textChanged(CustomEditText editText) {
            String checkedText = editText.getText().toString();

            // Only the password id is handled; a watcher attached to any other field does nothing.
            switch (editText.getId()) {
                case R.id.create_account_edit_password:
                    presenter.checkPassword(checkedText);
                    break;
            }
        }
    }
}
