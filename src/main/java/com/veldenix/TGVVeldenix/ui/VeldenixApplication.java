/*
 * Application entry point that, when the process starts, starts crash reporting, stores itself in
 * a static context, initialises Realm and registers deep-link routes with the Router. It then sets
 * up Adjust, Facebook and Google Analytics. The static helpers read the stored context, so they
 * depend on onCreate having run first. The tracking helpers fetch the APP tracker from
 * AnalyticsTrackers, which initAnalytics initialises during onCreate.
 */
package com.veldenix.TGVVeldenix.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticleActivity;
import com.veldenix.TGVVeldenix.ui.articles.view.ArticlesActivity;
import com.veldenix.TGVVeldenix.ui.connection.ConnectionActivity;
import com.veldenix.TGVVeldenix.ui.contact.ContactActivity;
import com.veldenix.TGVVeldenix.ui.createaccount.CreateAccountActivity;
import com.veldenix.TGVVeldenix.ui.exchange.CancelActivity;
import com.veldenix.TGVVeldenix.ui.exchange.CancelSuccessActivity;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeResultActivity;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeResumeActivity;
import com.veldenix.TGVVeldenix.ui.exchange.ExchangeSuccessActivity;
import com.veldenix.TGVVeldenix.ui.faq.FaqActivity;
import com.veldenix.TGVVeldenix.ui.gate.view.GateActivity;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelActivity;
import com.veldenix.TGVVeldenix.ui.legals.LegalsActivity;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.mytravels.MyTravelsActivity;
import com.veldenix.TGVVeldenix.ui.mytravels.MyTravelsUpdateActivity;
import com.veldenix.TGVVeldenix.ui.profile.ProfileActivity;
import com.veldenix.TGVVeldenix.ui.timetable.FoundTravelActivity;
import com.veldenix.TGVVeldenix.ui.timetable.SearchResultActivity;
import com.veldenix.TGVVeldenix.ui.timetable.SearchStationActivity;
import com.veldenix.TGVVeldenix.ui.timetable.SearchTimetableActivity;
import com.veldenix.TGVVeldenix.ui.timetable.StationInformationsActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.util.WebActivity;
import com.veldenix.TGVVeldenix.ui.welcome.WelcomeActivity;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;

/**
 * Main application class. Extends from {@code Application} and initializes features used application wide.
 */
public class VeldenixApplication extends Application {
    /**
     * Router singleton that setupRoutes fills during onCreate.
     */
    Router router;

    /**
     * Set to this application in onCreate; static helpers that run before that find null here.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts first, so failures in the later setup steps can be reported.
        Fabric.with(this, new Crashlytics());

        VeldenixApplication.context = this;

        // Realm must be initialised before any Realm instance is opened.
        Realm.init(this);

        // Setup deep linking routes
        setupRoutes();

        initStetho();

        initAdjust();

        // Analytics setup comes last; trackScreenView, trackException and trackEvent need the APP
        // tracker it prepares.
        initAnalytics();
    }

    /**
     * Configures Adjust for the production environment with the app token from string resources.
     * It registers lifecycle callbacks that forward every activity's pause and resume to Adjust,
     * and initialises the Facebook SDK alongside.
     */
    private void initAdjust() {
        String appToken = getString(R.string.adjust_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setAppSecret(1L, 0L, 0L, 0L, 0L);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    /**
     * Only pause and resume do anything here; the other callbacks are empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }

    public static Context getContext() {
        return VeldenixApplication.context;
    }

    /**
     * Reads the language string resource through the static context, so the value follows the
     * resource set that Android selects for the device configuration.
     */
    public static String getLanguage() {
        return getContext().getString(R.string.language);
    }

    /**
     * Takes a package name and returns true if PackageManager finds it, or false on
     * NameNotFoundException.
     */
    public static boolean appInstalledOrNot(String uri) {
        PackageManager pm = VeldenixApplication.context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void setupRoutes() {
        // Several names map to one activity. For example, taxis, cff, sncf, payment and others all
        // open WebActivity, and both horairerecherche and horaires open SearchTimetableActivity.
        router = Router.getInstance(this);
        router.addRoute("accueil", HomeActivity.class);
        router.addRoute("gate", GateActivity.class);
        router.addRoute("welcome", WelcomeActivity.class);
        router.addRoute("creationcompte", CreateAccountActivity.class);
        router.addRoute("horairerechercheresultat", SearchResultActivity.class);
        router.addRoute("horairerecherche", SearchTimetableActivity.class);
        router.addRoute("horaires", SearchTimetableActivity.class);
        router.addRoute("horairerecherchegares", SearchStationActivity.class);
        router.addRoute("foundtravel", FoundTravelActivity.class);
        router.addRoute("mesvoyages", MyTravelsActivity.class);
        router.addRoute("modifierbillet", MyTravelsUpdateActivity.class);
        router.addRoute("taxis", WebActivity.class);
        router.addRoute("cff", WebActivity.class);
        router.addRoute("sncf", WebActivity.class);
        // String.format yields "article/(.+)", a pattern whose capture group takes whatever
        // follows, e.g. "article/42". The travel route on the next line is built the same way.
        router.addRoute(String.format("%s/(.+)", "article"), ArticleActivity.class);
        router.addRoute(String.format("%s/(.+)", "travel"), MyTravelActivity.class);
        router.addRoute("importmytravel", ImportMyTravelActivity.class);
        router.addRoute("articles", ArticlesActivity.class);
        router.addRoute("faq", FaqActivity.class);
        router.addRoute("legal", LegalsActivity.class);
        router.addRoute("profil", ProfileActivity.class);
        router.addRoute("fidelite", ProfileActivity.class);
        router.addRoute("cancel", CancelActivity.class);
        router.addRoute("cancelsuccess", CancelSuccessActivity.class);
        router.addRoute("correspondances", ConnectionActivity.class);
        router.addRoute("contact", ContactActivity.class);
        router.addRoute("exchangeresume", ExchangeResumeActivity.class);
        router.addRoute("exchangeresult", ExchangeResultActivity.class);
        router.addRoute("exchangesuccess", ExchangeSuccessActivity.class);
        router.addRoute("payment", WebActivity.class);
        router.addRoute("stationinformation", StationInformationsActivity.class);
        router.addRoute("articleinfo", WebActivity.class);
        router.addRoute("password", WebActivity.class);
        router.addRoute("advantage", WebActivity.class);
        router.addRoute("chatbot", WebActivity.class);
        router.addRoute("cgulyria", LegalsActivity.class);

    }

    /**
     * Reads a whole asset into a String decoded as UTF-8, sizing the buffer from available() and
     * reading once. Prints the stack trace and returns null on any IOException.
     */
    public static String loadJsonFromAsset(String filename) {
        String json = null;

        try {

            AssetManager am = context.getAssets();
            InputStream is = am.open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            int read = is.read(buffer);
            Log.d("MenuController", "Read count " + read);
            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    private void initAnalytics() {
        // Initialises the trackers with this application, then fetches the APP tracker once so it
        // exists before any tracking helper runs.
        AnalyticsTrackers.initialize(this);
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    private void initStetho() {
    }

    /**
     * Synchronized on the class, so concurrent callers reach AnalyticsTrackers one at a time.
     */
    synchronized public static Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }

    public static void trackScreenView(String screenName) {
        Tracker t = getGoogleAnalyticsTracker();
        // Set screen name.
        t.setScreenName(screenName);
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
        // Sends the queued hits now instead of waiting for the next periodic dispatch.
        GoogleAnalytics.getInstance(getContext()).dispatchLocalHits();
    }

    public static void trackException(Exception e) {
        // A null exception is ignored and nothing is sent.
        if (e != null) {
            Tracker t = getGoogleAnalyticsTracker();

            // StandardExceptionParser builds the description from the current thread's name and
            // the exception. The hit is always marked non-fatal.
            t.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(
                            new StandardExceptionParser(getContext(), null)
                                    .getDescription(Thread.currentThread().getName(), e))
                    .setFatal(false)
                    .build()
            );
        }
    }

    public static void trackEvent(String category, String action, String label) {
        Tracker t = getGoogleAnalyticsTracker();

        // Sends one event hit on the APP tracker with the given category, action and label, with
        // no immediate dispatch.
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
