/*
 * A Robolectric test that starts StandInBackend, stores a loyalty number under "account.loyalty"
 * and routes "fidelite" from a plain activity to ProfileActivity. It then calls onClickAvantage,
 * builds the WebActivity from the intent the profile started, and checks the WebView loaded the
 * url_advantage string resource.
 */
package com.veldenix.TGVVeldenix.ui.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A web page route loads the app's own page for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Test
    public void advantagesRouteFromTheProfileLoadsTheAdvantagesPage() {
        StandInBackend.start();
        VeldenixPreferences.putStringList("account.loyalty", Collections.singletonList("2908010100012345"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "fidelite", null);
        // The intent Router started on the launcher is what builds ProfileActivity, so the route's
        // own target and extras are used.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        profile.onClickAvantage();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The WebView shadow records the last URL passed to it, so the comparison holds only if
        // the page was loaded with exactly that resource string.
        assertEquals(web.getString(R.string.url_advantage), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
