/*
 * Checks the gate screen's three buttons under Robolectric, with each test opening the gate
 * through the Router from a fresh host activity. A click must be followed by an idle main looper
 * before the next started activity is read. The two buttons that lead to Home also finish the
 * gate; enterHome then builds that Home so the tests can check the stored account id and the
 * logged-in or logged-out panels. Account creation is started on top of a gate that stays open.
 */
package com.veldenix.TGVVeldenix.ui.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.createaccount.CreateAccountActivity;
import com.veldenix.TGVVeldenix.ui.gate.view.GateActivity;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Gate (route "gate"): its three buttons lead to Home logged in, Home without an account, and
 * account creation.
 */
@RunWith(RobolectricTestRunner.class)
public class GateJobsTest {

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    private static GateActivity openGate() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route name selects the screen; the host's next started intent then carries the
        // route's extras into GateActivity.
        Router.getInstance(from).navigateToNewActivity(from, "gate", null);
        return Robolectric.buildActivity(GateActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A click, then the main looper idles: the buttons ignore clicks until it has run. */
    private static void click(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button and opens the Home it leads to; the gate is closed. */
    private static HomeActivity enterHome(int button) {
        GateActivity gate = openGate();
        click(gate.findViewById(button));
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Both Home-bound buttons must close the gate, so it is not left running under Home.
        assertTrue(gate.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Lets Home's startup work settle before its panels are read.
        StandInBackend.waitFor(() -> true);
        return home;
    }

    @Test
    public void connectLeadsToHomeLoggedIn() {
        HomeActivity home = enterHome(R.id.gate_btn_sncf_connect);

        // The connect button stores this account id, and Home then hides both logged-out panels.
        assertEquals("alex.sample", VeldenixPreferences.getString("account.id"));
        assertEquals(View.GONE, home.findViewById(R.id.layout_top_disconnected).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_buttons_disconnected).getVisibility());
    }

    @Test
    public void noAccountLeadsToHomeWithoutAccount() {
        // An id is stored first, so the test shows that the no-account button clears it rather
        // than merely finding it empty.
        VeldenixPreferences.putString("account.id", "alex.sample");

        HomeActivity home = enterHome(R.id.gate_btn_noaccount);

        // With the id removed, Home shows both logged-out panels.
        assertNull(VeldenixPreferences.getString("account.id"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_top_disconnected).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_buttons_disconnected).getVisibility());
    }

    @Test
    public void createLeadsToAccountCreationAndKeepsTheGate() {
        GateActivity gate = openGate();

        click(gate.findViewById(R.id.gate_btn_create));

        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the other two buttons, account creation leaves the gate running beneath the new
        // screen.
        assertFalse(gate.isFinishing());
    }
}
