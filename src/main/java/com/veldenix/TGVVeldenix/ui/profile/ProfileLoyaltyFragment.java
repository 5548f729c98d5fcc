/*
 * Shows the loyalty card label, number and points value, plus an HTML text that opens the
 * advantage screen when tapped. The presenter is created in onCreate and initialized in
 * onViewCreated once the views are bound, which leads to load. The fragment must be hosted by
 * ProfileActivity, because the advantage click casts the activity to that class.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.model.legacy.User;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;

/**
 * Vue de gestion de la carte de fidélité dans le profil.
 */

public class ProfileLoyaltyFragment extends Fragment implements ProfileLoyaltyContract.View {


    @BindView(R.id.profile_loyalty_text_card_label)
    TextView txtvCardLabel;
    @BindView(R.id.profile_loyalty_text_card_number)
    TextView txtvCardNumber;

    @BindView(R.id.profile_loyalty_text_points_money_value)
    TextView txtvPointsMoneyValue;


    @BindView(R.id.profile_loyalty_text_advantage)
    TextView txtvAdvantage;

    private ProfileLoyaltyContract.Presenter presenter;

    public static ProfileLoyaltyFragment create() {
        return new ProfileLoyaltyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProfileLoyaltyPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_loyalty, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Texte HTML du programme de fidélité
        txtvAdvantage.setText(Html.fromHtml(getActivity().getResources().getString(R.string.fidelity_tui_travellerprogram)));

        presenter.initialize();
    }

    /**
     * The cast on getActivity throws ClassCastException if the fragment is placed in any other
     * activity.
     */
    @OnClick(R.id.profile_loyalty_text_advantage)
    void onClickAdvantage() {
        ((ProfileActivity)getActivity()).onClickAvantage();
    }

    // ---- CONTRACT ----

    @Override
    public void load(User user) {
        // Comes from a string resource, so the label does not depend on stored data.
        txtvCardLabel.setText(R.string.fidelity_tui_title);
        // The card number and points come from VeldenixPreferences, not from the user argument.
        txtvCardNumber.setText(VeldenixPreferences.getString("account.loyalty.number"));
        txtvPointsMoneyValue.setText(VeldenixPreferences.getString("account.loyalty.moneypoints"));
    }
}
