/*
 * Loyalty-card import tab. The user enters a two-part card number and a password, and the fragment
 * either asks its presenter to authenticate or to disconnect. `isSuccessImport` drives everything
 * visible: `updateFields` shows the entry form when it is false and a locked number with an
 * "update card" button when it is true. Presenter callbacks flip the flag, persist the number on
 * success, close the loading dialog and refresh the fields. Callbacks can arrive after the
 * fragment has detached, so they only touch the UI once `isAdded()` is checked.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.ui.dialog.VeldenixLoaderDialog;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomButton;
import com.veldenix.TGVVeldenix.ui.util.widget.CustomEditText;

public class ImportMyTravelLoyaltyFragment extends Fragment implements ImportMyTravelLoyaltyContract.View {

    public final static String EXTRA_URL = "extras.loyalty.url";
    private final static String TAG = ImportMyTravelLoyaltyFragment.class.getName();

    private ImportMyTravelLoyaltyContract.Presenter presenter;
    /**
     * True once a card is linked; it selects between the authenticate and disconnect branches in
     * `onClickAuth`.
     */
    private boolean isSuccessImport = false;
    /**
     * Full number sent in the last authentication, saved to preferences only when that
     * authentication succeeds.
     */
    String loyaltyNumber;
    VeldenixLoaderDialog loader;

    @BindView(R.id.edt_loyalty_number_2)
    CustomEditText edtLoyaltyNumberFirst;
    @BindView(R.id.edt_loyalty_number)
    CustomEditText edtLoyaltyNumber;
    @BindView(R.id.edt_loyalty_password)
    CustomEditText edtLoyaltyPassword;
    @BindView(R.id.btn_loyalty)
    CustomButton btnLoyalty;
    @BindView(R.id.view_password)
    LinearLayout vPassword;

    public static ImportMyTravelLoyaltyFragment create() {
        return new ImportMyTravelLoyaltyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ImportMyTravelLoyaltyPresenter(this);
        // The initial state comes from whether the "account.loyalty" preference holds any value,
        // not from the stored number.
        isSuccessImport = VeldenixPreferences.getString("account.loyalty") != null;
        loader = new VeldenixLoaderDialog(getContext());
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_import_loyalty, container, false);
        ButterKnife.bind(this, view);
        // Views now exist, so the form can be shown in the state read in `onCreate`.
        updateFields(isSuccessImport);
        return view;
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still open at destruction so it does not outlive the fragment's window.
        if (loader != null && loader.isShowing()) loader.dismiss();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initActivity();
    }

    private void initActivity() {

    }

    @OnClick(R.id.btn_loyalty)
    public void onClickAuth() {
        // Authenticates only when both the number and password fields are non-empty and no card is
        // linked yet. Every other case takes the disconnect branch: a linked card, where the
        // button reads "update card", or an empty field.
        if (edtLoyaltyNumber.getText().length() > 0 && edtLoyaltyPassword.getText().length() > 0 && !isSuccessImport) {
            VeldenixApplication.trackEvent("Import", "Import_FideliteValidee", null);
            // Joins the two trimmed inputs, for example "12345678" and " 90 " give "1234567890".
            // This matches the 8-character prefix that `updateFields` strips off when it shows the
            // stored number.
            loyaltyNumber = edtLoyaltyNumberFirst.getText().toString().trim() + edtLoyaltyNumber.getText().toString().trim();
            presenter.authenticate(loyaltyNumber, edtLoyaltyPassword.getText().toString().trim(), null);
            AdjustEvent adjustEvent = new AdjustEvent("irzcmo");
            adjustEvent.addCallbackParameter("Nom", "Import Billets");
            Adjust.trackEvent(adjustEvent);
            // The dialog stays open until `successImportTravels` or `onError` dismisses it.
            loader.show();
        } else {
            VeldenixApplication.trackEvent("Import", "Import_FideliteModifier", null);
            presenter.disconnect();
        }

    }

    @Override
    public void successImportTravels() {
        // The flag and the stored number are updated before the `isAdded` check, so a success that
        // arrives while detached is still recorded and shown on the next `onCreateView`.
        isSuccessImport = true;
        VeldenixPreferences.putString("account.loyalty.number", loyaltyNumber);
        loader.dismiss();
        // The answer can come after the fragment has left its activity (rotation, back).
        if (!isAdded()) return;
        updateFields(isSuccessImport);
    }

    private void updateFields(final boolean isSuccess) {
        // Password entry is hidden once a card is linked, and the number field becomes read-only.
        edtLoyaltyPassword.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        edtLoyaltyNumber.setEnabled(!isSuccess);
        // The stored number starts with the 8-character first part; only the rest is shown
        String storedNumber = isSuccess ? VeldenixPreferences.getString("account.loyalty.number") : null;
        edtLoyaltyNumber.setText(storedNumber != null && storedNumber.length() >= 8 ? storedNumber.substring(8) : "");
        // Places the cursor after the shown digits.
        edtLoyaltyNumber.setSelection(edtLoyaltyNumber.getText().length());
        btnLoyalty.setText(getResources().getString(isSuccess ? R.string.fidelity_btn_updatecard : R.string.import_btn_validate));
        // The button tint follows the state: grey when linked, green-yellow when waiting for
        // input.
        btnLoyalty.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), isSuccess ? R.color.greyLight : R.color.greenYellow));
        vPassword.setVisibility(isSuccess ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onError(String error) {
        // The dialog is dismissed even when detached, but the toast needs an attached activity.
        loader.dismiss();
        if (!isAdded()) return;
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void disconnectSuccess() {
        // Returns to the entry form with an empty number field, since `updateFields(false)` reads
        // no stored number.
        isSuccessImport = false;
        updateFields(isSuccessImport);
    }


    /**
     * Tapping the view with this raw id focuses the second number field and forces the soft
     * keyboard open.
     */
    @OnClick(2131230936)
    public void onClickLoyaltyText() {
        edtLoyaltyNumber.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(edtLoyaltyNumber.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

    }

    @OnClick(2131230937)
    public void onClickLoyaltyFirstNumber() {
        // A tap on this view also focuses the second number field, not the first.
        onClickLoyaltyText();
    }
}
