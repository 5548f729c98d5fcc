/*
 * Robolectric tests of the profile screen, opened through Router from a blank host activity. With
 * no loyalty login done, the "profil" route hands over to ImportMyTravelActivity and the profile
 * finishes itself. After a login through LoyaltyInteractorImpl, with the card number put into
 * preferences, the "fidelite" route opens the two-tab pager on its loyalty page, and the account
 * page is then checked by selecting the other tab.
 */
package com.veldenix.TGVVeldenix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelActivity;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractorImpl;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The profile, sent to the loyalty login without a loyalty token, else its two tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Origin of each Router navigation; its shadow holds the Intent that open() builds the profile
     * from.
     */
    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.enableClicks();
        StandInBackend.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutALoyaltyTokenTheProfileSendsToTheLoyaltyLogin() {
        ProfileActivity profile = open("profil");

        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImportMyTravelActivity.class.getName(), login.getComponent().getClassName());
        // The extra is read with a default of false, so the assert proves it was set to true.
        assertTrue(login.getBooleanExtra(ImportMyTravelActivity.EXTRAS_NO_LOYALTY, false));
        // isFinishing shows that the profile closed itself after handing over to the login.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void withALoyaltyCardTheProfileShowsTheLoyaltyAndAccountTabs() {
        // Holds the first argument onAuthSuccess receives; a non-null value is the only sign, read
        // by waitFor below, that the login went through.
        final AtomicReference<String> token = new AtomicReference<>();
        new LoyaltyInteractorImpl().authenticate("2908010100012345", "Velden1x!", null, 0, new LoyaltyInteractor.OnRetrievedLoyaltyListener() {
            public void onAuthSuccess(String cardType, int state) {
                token.set(cardType);
            }

            public void onError(String msgError, int state) {
            }

            public void onError(String msgError) {
            }

            public void onRetrievedOrdersIds(List<ROrderId> orderIdList, int state) {
            }

            public void onDisconnectSuccess() {
            }
        });
        // Waits for onAuthSuccess to have stored a value before the profile is opened, so the
        // screen finds the login already done.
        StandInBackend.waitFor(() -> token.get() != null);
        // the card number, as the loyalty login keeps it
        VeldenixPreferences.putString("account.loyalty.number", "2908010100012345");

        ProfileActivity profile = open("fidelite");
        // The card number view exists only once the loyalty page has been inflated, so its
        // presence is what the test waits for.
        StandInBackend.waitFor(() -> profile.findViewById(R.id.profile_loyalty_text_card_number) != null);

        ViewPager pager = profile.findViewById(R.id.profile_viewpager);
        // The "fidelite" route lands on page 1, the loyalty page, of a two-tab pager.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((TabLayout) profile.findViewById(R.id.profile_tabs)).getTabCount());
        assertEquals(profile.getString(R.string.fidelity_tui_title), text(profile, R.id.profile_loyalty_text_card_label));
        assertEquals("2908010100012345", text(profile, R.id.profile_loyalty_text_card_number));
        assertEquals("1250", text(profile, R.id.profile_loyalty_text_points_money_value));
        profile.findViewById(R.id.profile_loyalty_text_advantage).performClick();
        // Tapping the advantage link opens WebActivity with "advantage" as its Router destination
        // extra.
        Intent advantage = shadowOf(profile).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), advantage.getComponent().getClassName());
        assertEquals("advantage", advantage.getStringExtra(Router.EXTRAS_DESTINATION));

        ((TabLayout) profile.findViewById(R.id.profile_tabs)).getTabAt(0).select();
        StandInBackend.waitFor(() -> true);
        // Selecting tab 0 moves the pager to the account page, whose fields are read from here on.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("SAMPLE", text(profile, R.id.profile_account_text_lastname));
        assertEquals("Alex", text(profile, R.id.profile_account_text_firstname));
        assertEquals("alex.sample@mail.example", text(profile, R.id.profile_account_text_email));
        // The birth date is matched by pattern, day 10, any single word for the month, year 1992,
        // so the month name may follow any locale.
        assertTrue(text(profile, R.id.profile_account_text_birthdate).matches("10 \\S+ 1992"));
        // The country spinner's selected item is compared with a String, so its adapter must hold
        // plain strings.
        assertEquals("France", ((Spinner) profile.findViewById(R.id.profile_account_spinner_country)).getSelectedItem());
        assertEquals("75012", text(profile, R.id.profile_account_text_postal));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ProfileActivity open(String route) {
        Router.getInstance(from).navigateToNewActivity(from, route, null);
        // The Intent the router started is handed to ProfileActivity as it is, so the screen gets
        // the extras that route put in it.
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
