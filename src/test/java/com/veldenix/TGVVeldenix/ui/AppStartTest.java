/*
 * Checks start-up as the host runs it: the Application class's setup, then the launcher activity
 * taken from the manifest. The first test resolves the launcher through the package manager,
 * starts it and expects a non-cancelable dialog with the killed message, a hidden positive button
 * and no DataSyncService started. The other two build SplashActivity directly, send the broadcasts
 * the sync service would send, and check where the splash navigates: home after a sync, the store
 * page after a minor update is confirmed.
 */
package com.veldenix.TGVVeldenix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.service.DataSyncService;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.ui.splashscreen.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

/**
 * The start of the app in its host: the Application's setup, then the manifest's launcher. Run
 * alone (see README), it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheExpiryDialogAndStartsNoSync() throws Exception {
        // With no application set in @Config, Robolectric uses the manifest's Application, so this
        // cast checks that it is VeldenixApplication.
        VeldenixApplication application = (VeldenixApplication) RuntimeEnvironment.getApplication();
        // the Application's setup ran: context, Realm, routes, analytics
        assertNotNull(VeldenixApplication.getContext());
        assertNotNull(Realm.getInstance(RealmCustomConfiguration.getInstance().getConfiguration()));
        assertNotNull(VeldenixApplication.getGoogleAnalyticsTracker());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        // Takes the first activity that answers the launcher intent and expects it to be the
        // splash.
        ResolveInfo info = application.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        // The launcher intent is passed in, so the activity gets the same intent as a start from
        // the home screen.
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Runs tasks posted during creation, which the dialog check below needs.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Prints the screen state so a run can be read without inspecting the assertions.
        System.out.println("Screen: " + splash.getClass().getSimpleName() + ", dialog: \""
                + shadowOf(dialog).getMessage() + "\", cancelable: " + shadowOf(dialog).isCancelable()
                + ", button shown: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        assertEquals(application.getString(R.string.killed), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // With the button hidden and the dialog not cancelable, the user has no way to dismiss it.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        // Drains every started service; none may be DataSyncService, and a service intent without
        // a component counts as different.
        for (Intent service = shadowOf(application).getNextStartedService(); service != null;
             service = shadowOf(application).getNextStartedService()) {
            assertNotEquals(DataSyncService.class.getName(), service.getComponent() != null ? service.getComponent().getClassName() : null);
        }
    }

    @Test
    public void syncBroadcastOpensHomeBehindTheExpiryDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The expiry dialog is already up; the broadcast below must still open home behind it.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Sent from the splash and delivered by idling the main looper, as the service's broadcast
        // would arrive.
        splash.sendBroadcast(new Intent("broadcast.action.DATA_SYNCHRONIZED"));
        ShadowLooper.idleMainLooper();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is told to route to the "accueil" destination.
        assertEquals("accueil", home.getStringExtra(Router.EXTRAS_DESTINATION));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void confirmingAMinorUpdateOpensTheStore() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A minor update: the extra is false, so the dialog offers a positive button to confirm.
        splash.sendBroadcast(new Intent("broadcast.action.UPDATE_APP").putExtra(DataSyncService.EXTRAS_UPDATE_MAJOR, false));
        ShadowLooper.idleMainLooper();

        // Confirming runs the click handler; idling then lets the store intent start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent targets the store page of the app's own package, and the splash finishes
        // behind it.
        assertEquals("https://play.google.com/store/apps/details?id=com.veldenix.TGVVeldenix", store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
