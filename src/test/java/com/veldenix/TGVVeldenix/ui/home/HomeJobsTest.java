/*
 * Exercises the Home screen with Robolectric. Each test opens Home through the Router's "accueil"
 * route from a blank host, lets startup work settle, and then reads its panels, pagers, drawer,
 * chatbot results, deep-link handling and offline banner. Trips and account values are put in
 * VeldenixPreferences or imported from StandInBackend before Home opens, since the tests expect
 * Home to read them at start. A click is always followed by an idle main looper, and started
 * reduces the next intent to a comparable string. setNetwork drives ConnectivityManager through
 * Robolectric shadows and sends the connectivity broadcast that the banner follows.
 */
package com.veldenix.TGVVeldenix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Home (route "accueil") and its offline banner: trips imported from the stand-in server,
 * the editorial server's articles, and the screens Home leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Only the titles are compared; the ids in the notes link to routes such as article/103, which
     * is checked below.
     */
    private static final String WINTER = "Nouveaux horaires d'hiver";   // 101, all, home
    private static final String LAUSANNE = "Week-end à Lausanne";       // 102, fr, home
    private static final String PARIS = "Paris en famille";             // 103, ch, home
    private static final String LOYALTY = "Votre carte de fidélité";    // 105, all, home

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    /**
     * Builds Home from the Router's accueil intent with the given extras and returns the
     * controller, so a test can drive the lifecycle afterwards, as the deep-link test does with
     * pause and resume.
     */
    private static ActivityController<HomeActivity> homeController(Bundle extras) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "accueil", extras);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Lets startup requests run before any test reads the screen.
        StandInBackend.waitFor(() -> true);
        return controller;
    }

    /** Home opened from its route; the location permission request it starts is set aside. */
    private static HomeActivity openHome() {
        HomeActivity home = homeController(new Bundle()).get();
        // Discards that intent, so started() in the tests sees only the screens Home opens
        // afterwards.
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    /** A click, then the main looper idles: Home's buttons ignore clicks until it has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class and route of the next screen started, or the data of an outside one. */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A missing intent gives null, which tests assert when an action must stay inside Home.
        if (intent == null) {
            return null;
        }
        // An intent with no component is an outside one, so only its data URI is returned.
        if (intent.getComponent() == null) {
            return intent.getData().toString();
        }
        // For example, MyTravelActivity with destination travel/ORD-240001+1 gives
        // ".ui.myticket.view.MyTravelActivity travel/ORD-240001+1"; a screen started without a
        // destination ends in "null".
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("destination");
    }

    /**
     * The pages that a pager shows on each of its positions, by the text of the given view, once
     * each page has loaded its text.
     */
    private static Map<String, View> pages(final ViewPager pager, final int textId, int from, int count) {
        // Keyed by title, so pages collected again from neighbouring positions collapse into one
        // entry.
        Map<String, View> pages = new HashMap<>();
        for (int position = from; position < from + count; position++) {
            // Jumping without animation, then collecting every attached child, also gathers the
            // neighbours kept around the current position.
            pager.setCurrentItem(position, false);
            StandInBackend.waitFor(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    // An empty text means the page is attached, but its content has not been bound
                    // yet.
                    if (((TextView) pager.getChildAt(i).findViewById(textId)).getText().length() == 0) {
                        return false;
                    }
                }
                return true;
            });
            for (int i = 0; i < pager.getChildCount(); i++) {
                pages.put(((TextView) pager.getChildAt(i).findViewById(textId)).getText().toString(), pager.getChildAt(i));
            }
        }
        // Callers compare keySet against the expected titles, so page order does not matter.
        return pages;
    }

    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    @Test
    public void homeShowsTheNextThreeStoredTripsAndTheServersHomeArticles() {
        StandInBackend.importOrder("VXM2RC", "BERNARD");   // past 9205, cancelled 9212 day +4
        StandInBackend.importOrder("VXT4XJ", "LEFEBVRE");  // 5103 day +1, 5106 day +3
        StandInBackend.importOrder("VXK4PA", "MARTIN");    // 9765 day +5, 9772 day +8
        // A stored account id puts Home in its logged-in layout; language all selects articles for
        // every country.
        VeldenixPreferences.putString("account.id", "alex.sample");
        VeldenixPreferences.putString("account.lang", "all");

        HomeActivity home = openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_top_connected).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_top_connected_empty).getVisibility());
        ViewPager travels = home.findViewById(R.id.pager_travel);
        // Three cards: the past trip and the cancelled trip of the first order are left out, and
        // only the next three of the four remaining trains (5103, 5106, 9765, 9772) are shown.
        assertEquals(3, travels.getAdapter().getCount());
        Map<String, View> cards = pages(travels, R.id.travel_text_ticket, 0, 3);
        assertEquals(set("Train Veldenix n°5103", "Train Veldenix n°5106", "Train Veldenix n°9765"), cards.keySet());
        click(cards.get("Train Veldenix n°9765"));
        // The 9765 card opens its trip by the order id that Home passes as the route parameter.
        assertEquals(".ui.myticket.view.MyTravelActivity travel/ORD-240001+1", started(home));

        final ViewPager articles = home.findViewById(R.id.pager_articles);
        // Articles arrive after the trips, so the pager is waited on until its adapter has items.
        StandInBackend.waitFor(() -> articles.getAdapter().getCount() > 0);
        // Four positions from the current one cover all four home articles that language all
        // returns.
        Map<String, View> pages = pages(articles, R.id.text_title, articles.getCurrentItem(), 4);
        assertEquals(set(WINTER, LAUSANNE, PARIS, LOYALTY), pages.keySet());
        // the image URLs are built on a fixed outside host that is not reachable here
        ImageView image = pages.get(PARIS).findViewById(R.id.image_article);
        assertEquals(R.drawable.placeholder_home_article, shadowOf((BitmapDrawable) image.getDrawable()).getCreatedFromResId());
        click(pages.get(PARIS));
        assertEquals(".ui.articles.view.ArticleActivity article/103", started(home));
    }

    @Test
    public void withoutTripsHomeShowsTheNoTicketsPanel() {
        VeldenixPreferences.putString("account.id", "alex.sample");

        HomeActivity home = openHome();

        // An account with no imported trips gets the empty panel in place of the trip pager, while
        // the connected buttons stay shown.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_top_connected_empty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_top_connected).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_buttons_connected).getVisibility());
    }

    @Test
    public void loggedOutPanelsCoverTheLoggedInOnes() {
        // No account id is stored here, so Home opens logged out.
        HomeActivity home = openHome();

        for (int id : new int[]{R.id.layout_top_disconnected, R.id.layout_buttons_disconnected}) {
            View panel = home.findViewById(id);
            ViewGroup frame = (ViewGroup) panel.getParent();
            assertEquals(View.VISIBLE, panel.getVisibility());
            // The logged-out panel must be its frame's last child so it draws on top.
            assertEquals(panel, frame.getChildAt(frame.getChildCount() - 1));
            int covered = 0;
            for (int i = 0; i < frame.getChildCount() - 1; i++) {
                View under = frame.getChildAt(i);
                if (under.getVisibility() == View.VISIBLE) {
                    // Each visible sibling must lie inside the panel's vertical bounds, and
                    // exactly one such sibling is expected under each panel.
                    assertTrue(under.getTop() >= panel.getTop() && under.getBottom() <= panel.getBottom());
                    covered++;
                }
            }
            assertEquals(1, covered);
        }
    }

    @Test
    public void residenceChoiceIsStoredAndReloadsTheArticlesForIt() {
        HomeActivity home = openHome();
        // With no residence stored, Home shows the prompt instead of the country section.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_bottom_no_country).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_bottom_country).getVisibility());
        Spinner countries = home.findViewById(R.id.spinner_country);
        final ViewPager articles = home.findViewById(R.id.pager_articles);

        countries.setSelection(3); // Suisse
        // The adapter can be null until the reload after the selection has produced one.
        StandInBackend.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getCount() > 0);
        // Selecting stores the language code and refetches: LAUSANNE, which is for fr, drops out,
        // and the articles for all and ch remain.
        assertEquals("ch", VeldenixPreferences.getString("account.lang"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_bottom_country).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_bottom_no_country).getVisibility());
        assertEquals(set(WINTER, PARIS, LOYALTY), pages(articles, R.id.text_title, articles.getCurrentItem(), 3).keySet());
    }

    @Test
    public void aStoredResidenceLoadsItsArticlesAtStart() {
        // The same ch code stored before opening must give the same three articles without any
        // spinner change.
        VeldenixPreferences.putString("account.lang", "ch");

        HomeActivity home = openHome();
        final ViewPager articles = home.findViewById(R.id.pager_articles);
        StandInBackend.waitFor(() -> articles.getAdapter().getCount() > 0);
        assertEquals(set(WINTER, PARIS, LOYALTY), pages(articles, R.id.text_title, articles.getCurrentItem(), 3).keySet());
    }

    @Test
    public void drawerEntriesOpenTheirRoutesAndHomeEntriesStayInHome() {
        HomeActivity home = openHome();
        RecyclerView menu = home.findViewById(R.id.recycler_menu);
        // Ten drawer entries; index 0 is Home itself and index 4 is the news list.
        assertEquals(10, menu.getAdapter().getItemCount());

        TextView first = (TextView) menu.getChildAt(0);
        assertEquals("Accueil", first.getText().toString());
        click(first);
        // Choosing Home while already in Home starts nothing and keeps the activity open.
        assertNull(started(home));
        assertFalse(home.isFinishing());

        TextView news = (TextView) menu.getChildAt(4);
        assertEquals("Actualités", news.getText().toString());
        click(news);
        // Other entries start their own route, here articles.
        assertEquals(".ui.articles.view.ArticlesActivity articles", started(home));
    }

    @Test
    public void profileHeaderOfTheDrawerOpensTheProfile() {
        HomeActivity home = openHome();
        click(home.findViewById(R.id.menu_container_profile));
        // The profile screen ends in null because it is started without a destination extra.
        assertEquals(".ui.profile.ProfileActivity null", started(home));
    }

    @Test
    public void chatbotAnswerLeadsToATripOrTheTimetable() {
        HomeActivity home = openHome();
        ActionMenuView menu = home.findViewById(R.id.action_menu_right);
        // The chatbot action lives in the right action menu and is fired by its id, not by a view
        // click.
        assertTrue(menu.getMenu().performIdentifierAction(R.id.action_chatbot, 0));
        ShadowActivity.IntentForResult chatbot = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).getNextStartedActivity(); // the same start
        assertEquals(".ui.util.WebActivity", chatbot.intent.getComponent().getShortClassName());
        // The chatbot is a WebActivity reached through the chatbot route, started for a result
        // with the chatbot request code.
        assertEquals("chatbot", chatbot.intent.getStringExtra("destination"));
        assertEquals(Constants.REQUEST_CODE_CHATBOT, chatbot.requestCode);

        // Results carry the link in the result.url extra; Home parses it and routes travel links
        // with their parameter.
        shadowOf(home).receiveResult(chatbot.intent, Activity.RESULT_OK, new Intent().putExtra("result.url", "veldenix://travel/ORD-240001+1"));
        assertEquals(".ui.myticket.view.MyTravelActivity travel/ORD-240001+1", started(home));
        shadowOf(home).receiveResult(chatbot.intent, Activity.RESULT_OK, new Intent().putExtra("result.url", "veldenix://horaires"));
        assertEquals(".ui.timetable.SearchTimetableActivity horaires", started(home));
        // An articles link from the chatbot is not routed, so nothing starts.
        shadowOf(home).receiveResult(chatbot.intent, Activity.RESULT_OK, new Intent().putExtra("result.url", "veldenix://articles"));
        assertNull(started(home));
    }

    @Test
    public void deepLinkReceivedAtStartIsRoutedOnce() {
        // Wraps a view intent as an incoming link would arrive and passes it to Home as extras of
        // the accueil route.
        Bundle deeplink = Router.getDeeplinkInIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("veldenix://faq")));
        ActivityController<HomeActivity> controller = homeController(deeplink);
        HomeActivity home = controller.get();

        // The link is routed during startup, and Home finishes after forwarding it.
        assertEquals(".ui.faq.FaqActivity faq", started(home));
        assertTrue(home.isFinishing());
        shadowOf(home).getNextStartedActivity(); // the location permission request
        // A pause and resume must not route the stored link a second time.
        controller.pause().resume();
        assertNull(started(home));
    }

    @Test
    public void offlineBannerFollowsTheNetworkState() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        setNetwork(connectivity, true);
        StandInBackend.importOrder("VXK4PA", "MARTIN"); // a request made online stores the last update time
        // A positive time proves the online request stored a timestamp, which the banner shows
        // later.
        long lastUpdate = VeldenixPreferences.getLong("request.last_update");
        assertTrue(lastUpdate > 0);
        // The network is down before Home opens, so the banner must show from the start.
        setNetwork(connectivity, false);

        HomeActivity home = openHome();
        View banner = home.findViewById(R.id.layout_offline);
        TextView updated = home.findViewById(R.id.tv_offline);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The banner follows each broadcast without Home being reopened.
        setNetwork(connectivity, true);
        assertEquals(View.GONE, banner.getVisibility());

        setNetwork(connectivity, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, updated.getVisibility());
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(lastUpdate);
        // The text is the stored time as zero-padded day/month/two-digit year, then hours and
        // minutes joined by h.
        assertEquals(String.format("Dernière mise à jour le %1$td/%1$tm/%1$ty à %1$tHh%1$tM", date), updated.getText().toString());
    }

    @Test
    public void aTabletWithoutMobileDataIsOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        setNetwork(connectivity, false);
        // A device with no mobile network reports null for it; Home must still show the banner
        // rather than treat the network as up.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        HomeActivity home = openHome();
        // A second broadcast after Home is open makes its receiver see the null mobile info.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandInBackend.waitFor(() -> true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_offline).getVisibility());
    }

    /** Wi-Fi off, mobile data on or off, then the system's connectivity broadcast. */
    private static void setNetwork(ConnectivityManager connectivity, boolean connected) {
        // Mobile is connected or disconnected as asked; the same object becomes the active network
        // only when connected.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // A null active network is the disconnected case that Home reads.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? mobile : null);
        // Wi-Fi is always reported disconnected, so mobile alone decides the state.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandInBackend.waitFor(() -> true);
    }
}
