/*
 * Opens the legal screens through their routes, "legal" and "cgulyria", and checks the HTML each
 * loads into its WebView and the title in its toolbar. After the mentions page finishes loading,
 * the test checks that a licence list is added below it. A direct LegalStore test records the
 * source and types of each answer to fix the order in which storage and network reply. The from
 * activity made in setUp launches every screen through Router.
 */
package com.veldenix.TGVVeldenix.ui.legals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mikepenz.aboutlibraries.ui.LibsFragment;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.backend.store.LegalStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The legal mentions and the terms from the editorial service, then the licence list.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalsJobsTest {

    /**
     * Plain activity created in setUp; Router starts each screen from it, and its next started
     * intent builds the legal screen.
     */
    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void legalMentionsThenTheLicencesAndTheTermsUnderTheirOwnRoute() {
        LegalsActivity legal = open("legal");
        final WebView webView = legal.findViewById(R.id.legals_webview);
        // The text is loaded asynchronously with loadDataWithBaseURL; waiting for the shadow's
        // last such call gives the HTML that was shown.
        StandInBackend.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);

        assertEquals(legal.getString(R.string.menu_btn_legal), ((TextView) legal.findViewById(R.id.text_toolbar)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        // The page begins with a version line, two breaks, then the legal mentions heading.
        assertTrue(page.data.startsWith("Version 3.2.0<br /><br /><h2>Mentions légales</h2>"));

        // once the page is shown, the open-source licences come below it
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        // Calling onPageFinished by hand is what lets the LibsFragment appear in frame_container.
        // More than one item in its card list means the licences were loaded.
        StandInBackend.waitFor(() -> legal.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        Fragment libs = legal.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(libs instanceof LibsFragment);
        final RecyclerView licences = libs.getView().findViewById(com.mikepenz.aboutlibraries.R.id.cardListView);
        StandInBackend.waitFor(() -> licences.getAdapter() != null && licences.getAdapter().getItemCount() > 1);

        // The terms have their own route; the same WebView gets the terms heading and the terms
        // title in the toolbar.
        LegalsActivity terms = open("cgulyria");
        final WebView termsView = terms.findViewById(R.id.legals_webview);
        StandInBackend.waitFor(() -> shadowOf(termsView).getLastLoadDataWithBaseURL() != null);
        assertEquals(terms.getString(R.string.menu_btn_cgu), ((TextView) terms.findViewById(R.id.text_toolbar)).getText().toString());
        assertTrue(shadowOf(termsView).getLastLoadDataWithBaseURL().data.startsWith("Version 3.2.0<br /><br /><h2>Conditions générales"));
    }

    @Test
    public void bundledTextsAnswerFirstThenTheServer() {
        final List<String> answers = new ArrayList<>();
        // Each answer is recorded as its source name followed by the type of every Legal it
        // carries; an error is recorded as text instead of failing.
        ObjectStore.Callback<List<Legal>> callback = new ObjectStore.Callback<List<Legal>>() {
            @Override
            public void onReceive(List<Legal> legals, From from) {
                StringBuilder types = new StringBuilder(from.name());
                for (Legal legal : legals) {
                    types.append(' ').append(legal.getType());
                }
                answers.add(types.toString());
            }

            @Override
            public void onError(String message) {
                answers.add("error " + message);
            }
        };
        new LegalStore().retrieveLegals(callback);
        // retrieveLegals is waited on until two answers are in, then retrieveCgu adds one more.
        // The final list fixes both the sources and the order of all three answers.
        StandInBackend.waitFor(() -> answers.size() == 2);
        new LegalStore().retrieveCgu(callback);
        StandInBackend.waitFor(() -> answers.size() == 3);
        assertEquals("[STORAGE legalMentions cgu, NETWORK cgu, NETWORK legalMentions]", answers.toString());
    }

    /**
     * Launches the screen for the route from the shared activity and builds LegalsActivity from
     * the intent it started.
     */
    private LegalsActivity open(String route) {
        Router.getInstance(from).navigateToNewActivity(from, route, null);
        return Robolectric.buildActivity(LegalsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
