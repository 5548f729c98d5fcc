package com.veldenix.TGVVeldenix.ui.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleActivity;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeResumeActivity;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelLoyaltyFragment;
import com.veldenix.TGVVeldenix.ui.timetable.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J30: each web page route loads the page its callers give it, or the app's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Test
    public void eachRouteLoadsThePageItsCallerSets() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String payment = StandInBackend.URL + "/payment/PAY-1";

        assertEquals(from.getString(R.string.url_taxis), load(from, "taxis", null, null));
        assertEquals(from.getString(R.string.url_cff), load(from, "cff", null, null));
        assertEquals(from.getString(R.string.url_advantage), load(from, "advantage", null, null));
        assertEquals(from.getString(R.string.url_chatbot), load(from, "chatbot", null, null));
        assertEquals(from.getString(R.string.url_password),
                load(from, "password", ImportMyTravelLoyaltyFragment.EXTRA_URL, from.getString(R.string.url_password)));
        assertEquals(payment, load(from, "payment", ExchangeResumeActivity.EXTRA_EXCHANGE_PAYMENT_URL, payment));
        assertEquals("https://www.example.com/veldenix/bar",
                load(from, "articleinfo", ArticleActivity.EXTRA_ARTICLE_URL, "https://www.example.com/veldenix/bar"));
        assertEquals("https://www.example.com/sncf?o=FRPLY",
                load(from, "sncf", SearchResultActivity.EXTRA_JOURNEY_URL_OUI_SNCF, "https://www.example.com/sncf?o=FRPLY"));
    }

    private static String load(Activity from, String route, String key, String url) {
        Bundle extras = new Bundle();
        if (key != null) {
            extras.putString(key, url);
        }
        Router.getInstance(from).navigateToNewActivity(from, route, extras);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
