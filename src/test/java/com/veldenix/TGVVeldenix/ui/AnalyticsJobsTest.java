/*
 * Opens the import screen through the Router as the app does, then looks in the GAv4 log for
 * queued hits: a screen view named Import when the page opens, and an Import_Validee event after
 * an import succeeds. A hit matches only when one log line holds every given substring, including
 * the tid of the app's tracking id.
 */
package com.veldenix.TGVVeldenix.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The screen names and events that a screen tracks reach the Google Analytics tracker of
 * AnalyticsTrackers (its hits are logged under "GAv4").
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    @Test
    public void importScreenTracksItsViewAndEventsToTheAppTracker() {
        // Resets the server so that the import below finds the order in its data files.
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The Router starts the screen from a plain host activity; the intent it starts is then
        // replayed into the real activity.
        Router.getInstance(from).navigateToNewActivity(from, "importmytravel", null);
        Activity screen = Robolectric.buildActivity(ImportMyTravelActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Requiring this tid confirms that the hit went to the app's own tracker.
        String tracker = "tid=" + screen.getString(R.string.ga_trackingId);

        assertTrue(hit("t=screenview", "cd=Import", tracker));

        ((CheckBox) screen.findViewById(R.id.import_my_travel_check_e_ticket)).setChecked(true);
        ((EditText) screen.findViewById(R.id.import_my_travel_edit_pnr_reference)).setText("VXK4PA");
        ((EditText) screen.findViewById(R.id.import_my_travel_edit_passenger_name)).setText("MARTIN");
        screen.findViewById(R.id.import_my_travel_btn_import).performClick();
        // Waiting until the order is stored makes sure the import completed before the event is
        // looked up.
        StandInBackend.waitFor(() -> new OrderStore().findById("ORD-240001") != null);

        assertTrue(hit("t=event", "ec=Import", "ea=Import_Validee", tracker));
    }

    private static boolean hit(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            // Only queued-hit lines count, and every part must appear in that same line.
            boolean all = item.msg.startsWith("Hit queued");
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) return true;
        }
        return false;
    }
}
