/*
 * Shows the current user's account details and lets the user edit the country, postal code and
 * phone. The presenter is built in onCreate and the views are bound in onCreateView. onViewCreated
 * then fills the country spinner and calls presenter.initialize, which calls back into load. load
 * keeps the User it receives, and validate writes the three editable fields onto that same object
 * before passing it to presenter.save, so validate relies on load having run first.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Vue de gestion du compte utilisateur dans le profil.
 */

public class ProfileAccountFragment extends Fragment implements ProfileAccountContract.View {


    @BindView(R.id.profile_account_text_lastname)
    TextView txtvLastname;
    @BindView(R.id.profile_account_text_firstname)
    TextView txtvFirstname;
    @BindView(R.id.profile_account_text_birthdate)
    TextView txtvBirthdate;
    @BindView(R.id.profile_account_text_email)
    TextView txtvEmail;


    @BindView(R.id.profile_account_spinner_country)
    Spinner spCountry;
    @BindView(R.id.profile_account_text_postal)
    EditText edtPostal;
    @BindView(R.id.profile_account_text_phone)
    EditText edtPhone;
    @BindView(R.id.profile_account_check_cgu)
    CheckBox ckCgu;



    /**
     * Backs the country spinner. load uses it to turn the user's country string into a spinner
     * position, so it must be set before presenter.initialize runs.
     */
    private ArrayAdapter<String> adapter;
    private ProfileAccountContract.Presenter presenter;
    /**
     * The User last passed to load; validate changes this same object and saves it.
     */
    private User user;

    public static ProfileAccountFragment create() {
        return new ProfileAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per fragment instance while the view may be rebuilt, so the presenter
        // outlives any single view.
        presenter = new ProfileAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_account, container, false);
        // Fills the @BindView fields; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The adapter has to be attached before initialize, because initialize leads to load,
        // which looks up positions in it.
        List<String> countries = new ArrayList<>();
        countries.add("France");
        countries.add("Suisse");
        countries.add("Autre");
        adapter = new ArrayAdapter<>(getActivity(),
                R.layout.item_country_spinner, countries);
        spCountry.setAdapter(adapter);

        presenter.initialize();
    }

    @OnClick(R.id.profile_account_button_password)
    void onClickUpdatePassword() {
        Toast.makeText(getActivity(), "Modifier mon mot de passe", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.profile_account_text_cgu)
    void onClickCgu() {
        // Tapping the terms label toggles the checkbox, so the label acts like the box.
        ckCgu.setChecked(!ckCgu.isChecked());
    }

    @OnClick(R.id.profile_account_button_validate)
    void onClickValidate() {
        validate();
    }

    // ---- CONTRACT ----

    @Override
    public void load(User user) {
        this.user = user;
        // The last name is shown in upper case. A null last name would throw here.
        txtvLastname.setText(user.getLastname().toUpperCase());
        txtvFirstname.setText(user.getFirstname());
        txtvEmail.setText(user.getEmail());
        // getPosition matches with equals against the three labels, so the stored country must
        // equal one of them exactly; for example "Suisse" selects position 1.
        spCountry.setSelection(adapter.getPosition(user.getCountry()));
        edtPostal.setText(user.getPostalCode());
        edtPhone.setText(user.getPhone());
        // The birthdate is shown as day, short month name and four-digit year in the device
        // locale. format needs a non-null Date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        txtvBirthdate.setText(dateFormat.format(user.getBirthdate()));
    }

    // ---- HELPER ----

    private void validate() {
        // Reads the label that is shown, so the saved country is always one of the three list
        // strings.
        user.setCountry(spCountry.getSelectedItem().toString());
        user.setPostalCode(edtPostal.getText().toString());
        user.setPhone(edtPhone.getText().toString());
        // The save goes through the presenter to the interactor. Nothing in this fragment reports
        // success or failure.
        presenter.save(user);
    }
}
