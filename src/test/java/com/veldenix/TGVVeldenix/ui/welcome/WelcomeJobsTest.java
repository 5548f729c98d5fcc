/*
 * Robolectric tests that route "welcome" from a plain activity and build WelcomeActivity from the
 * intent Router started. The first test passes the name "Anna" under "welcomeusername". It then
 * checks that the name is shown and that, before the main looper advances, nothing is started and
 * the activity is not finishing. After one second of looper time, an intent to HomeActivity with
 * destination "accueil" must appear and the activity must be finishing. The second test gives no
 * extras and checks that Home is still reached after the same second.
 */
package com.veldenix.TGVVeldenix.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Welcome (route "welcome" with "welcomeusername"): greets the name, then goes to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeJobsTest {

    @Test
    public void welcomeGreetsTheNameThenGoesHomeAfterASecond() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("welcomeusername", "Anna");
        Router.getInstance(from).navigateToNewActivity(from, "welcome", extras);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals("Anna", ((TextView) welcome.findViewById(R.id.welcome_text_username)).getText().toString());
        // Nothing is started yet, so the move to Home is delayed on the main looper rather than
        // done during setup.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        // Advances the main looper clock by one second, running the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is opened with the "accueil" destination rather than left to its default.
        assertEquals("accueil", home.getStringExtra("destination"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeWithoutANameStillGoesHome() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With null extras there is no "welcomeusername"; the screen must still go on to Home.
        Router.getInstance(from).navigateToNewActivity(from, "welcome", null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
