/*
 * Covers CancelActivity, opened by the route "cancel" with a segment id, against the
 * StandInBackend server, routing each time from a plain Activity. The open helper returns only
 * once the screen has its order. The tests check three cases. A valid mail cancels only the chosen
 * segment in SegmentStore and leads to CancelSuccessActivity. With the cancel module switched off,
 * the segment stays in place and an error toast shows. A segment that was never imported shows an
 * error.
 */
package com.veldenix.TGVVeldenix.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.ui.home.view.HomeActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Cancelling a segment of an imported order, from the route "cancel" to "cancelsuccess".
 */
@RunWith(RobolectricTestRunner.class)
public class CancelJobsTest {

    /**
     * Plain launcher that every route starts from; open and the last test read the intents it
     * queued.
     */
    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.enableClicks();
        StandInBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle(); // lets the buttons take a click again
    }

    @Test
    public void cancelAsksAMailThenCancelsTheSegmentAndGoesHome() {
        // The order is imported first. Without it, the screen shows an error instead, as the last
        // test shows.
        StandInBackend.importOrder("VXT4XJ", "LEFEBVRE");
        CancelActivity cancel = open("ORD-240009+1");
        // The trip card shows the segment.
        StandInBackend.waitFor(() -> cancel.findViewById(R.id.travel_text_departure_station) != null
                && ((TextView) cancel.findViewById(R.id.travel_text_departure_station)).getText().toString()
                        .equals(cancel.segment.getDepartureStation()));

        cancel.findViewById(R.id.button_confirm).performClick();
        // Returns the dialog the confirm button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        validate(dialog, "marc.lefebvre@");
        // A mail with nothing after @ is refused with a toast, and the dialog stays open for a
        // second try.
        assertEquals(cancel.getString(R.string.alert_tui_badmailformat), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        validate(dialog, "marc.lefebvre@example.com");
        // Finishing marks the end of the cancellation, so the store is read only after it.
        StandInBackend.waitFor(() -> cancel.isFinishing());

        assertTrue(new SegmentStore().findById("ORD-240009+1").isCancel());
        // The order's second segment stays active: only the chosen one is cancelled.
        assertFalse(new SegmentStore().findById("ORD-240009+2").isCancel());
        CancelSuccessActivity success = Robolectric.buildActivity(CancelSuccessActivity.class,
                shadowOf(cancel).getNextStartedActivity()).setup().get();
        success.findViewById(R.id.button_return).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedCancelShowsTheServerMessageAndKeepsTheSegment() throws Exception {
        StandInBackend.importOrder("VXT4XJ", "LEFEBVRE");
        // The cancel module is switched off on the server before the screen opens.
        setModule("cancel", false);
        CancelActivity cancel = open("ORD-240009+1");

        cancel.findViewById(R.id.button_confirm).performClick();
        validate(ShadowDialog.getLatestDialog(), "marc.lefebvre@example.com");
        StandInBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);

        // The refusal shows the unavailability string, the screen stays open and the segment is
        // not cancelled.
        assertEquals(cancel.getString(R.string.alert_tui_exchangecancelunavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());
        assertFalse(new SegmentStore().findById("ORD-240009+1").isCancel());
    }

    @Test
    public void aSegmentNotStoredShowsAnErrorAndConfirmDoesNothing() {
        Bundle extras = new Bundle();
        extras.putString("extra.mytravel.segment.id", "ORD-240009+1");
        // The segment was not imported in this test, so open is not used: it waits for an order to
        // be set, which this case does not expect.
        Router.getInstance(from).navigateToNewActivity(from, "cancel", extras);
        CancelActivity cancel = Robolectric.buildActivity(CancelActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInBackend.waitFor(() -> ShadowToast.shownToastCount() > 0);

        cancel.findViewById(R.id.button_confirm).performClick();
        // A confirm tap without a stored segment does not finish the screen.
        assertFalse(cancel.isFinishing());
    }

    /** The stand-in's switch for a service of the application (PUT /admin/modules/{name}). */
    static void setModule(String name, boolean enabled) throws IOException {
        // Builds a URL such as ".../admin/modules/cancel?enabled=false" and fails the test unless
        // the reply is 200.
        HttpURLConnection connection = (HttpURLConnection) new URL(StandInBackend.URL + "/admin/modules/" + name
                + "?enabled=" + enabled).openConnection();
        connection.setRequestMethod("PUT");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /**
     * Fills the mail field of the exchange dialog and taps its validate button. The cancel screen
     * uses the same dialog ids as the exchange screens.
     */
    private void validate(Dialog dialog, String mail) {
        ((EditText) dialog.findViewById(R.id.dialog_veldenix_exchange_edit_email)).setText(mail);
        dialog.findViewById(R.id.dialog_veldenix_exchange_validate_button).performClick();
    }

    private CancelActivity open(String segmentId) {
        Bundle extras = new Bundle();
        extras.putString("extra.mytravel.segment.id", segmentId);
        Router.getInstance(from).navigateToNewActivity(from, "cancel", extras);
        Intent intent = shadowOf(from).getNextStartedActivity();
        CancelActivity activity = Robolectric.buildActivity(CancelActivity.class, intent).setup().get();
        // Returns only once the activity's order field is set, so callers can click and read
        // segment data right away.
        StandInBackend.waitFor(() -> activity.order != null);
        return activity;
    }
}
