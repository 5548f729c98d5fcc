/*
 * Drives the import screen, reached through the "importmytravel" route, against the backend
 * started in setUp. Each screen test opens the screen through Router and Robolectric, fills its
 * fields with type, taps with click, then waits for the asynchronous answer. It then checks
 * toasts, the stored Order and Segment records and the loyalty keys in VeldenixPreferences. Other
 * tests call OrderStore directly to check how a second import merges with what is stored:
 * rewritten segment ids, cancel flags kept across copies, and the same object saved twice. The
 * loyalty tests connect a card, read the keys it writes and disconnect it again.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.ui.util.Router;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Importing a trip by hand and the loyalty card, from the route importmytravel.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportMyTravelJobsTest {

    /**
     * Runs before every test. The empty-fields test expects OrderStore.findAll() to be empty after
     * a failed import, which relies on start() leaving no orders from an earlier test.
     */
    @Before
    public void setUp() {
        StandInBackend.start();
        StandInBackend.enableClicks();
    }

    @Test
    public void eTicketImportStoresTheOrderAndCloses() {
        Activity screen = open(null);
        // The reference is typed in lower case, yet the stored order's PNR is asserted as "VXK4PA"
        // below, so the import upper-cases it before storing.
        type(screen, R.id.import_my_travel_edit_pnr_reference, "vxk4pa");
        type(screen, R.id.import_my_travel_edit_passenger_name, "MARTIN");
        click(screen, R.id.import_my_travel_btn_import);
        // The import answers asynchronously; the screen finishing is the point after which the
        // success toast and the stored order can be checked.
        StandInBackend.waitFor(screen::isFinishing);

        assertEquals(string(R.string.alert_tui_importedticket), ShadowToast.getTextOfLatestToast());
        // ORD-240001 is the order id the backend returns for VXK4PA and MARTIN; the same id is
        // used by the other tests that import this pair.
        Order order = new OrderStore().findById("ORD-240001");
        assertEquals("VXK4PA", order.getPnrReference());
        assertEquals(2, order.getJourneys().size());
        assertEquals(1, order.getPassengers().size());
        assertEquals(2, order.getTickets().size());
        // segment ids are rewritten "<order>+<rank>", the server's id is kept for the tickets
        Segment outward = new SegmentStore().findById("ORD-240001+1");
        // getOldId keeps the server's segment id, and tickets refer to segments by that id; with
        // two tickets over two segments, exactly one ticket points at the outward segment.
        assertEquals("9765", outward.getTrainNumber());
        assertEquals("SEG-240001-1", outward.getOldId());
        assertFalse(outward.getPlacements().isEmpty());
        assertEquals(1, ticketsOf(order, outward));
        // A manual import is not flagged as loyalty; only orders fetched through the card are, as
        // the loyalty test checks.
        assertFalse(order.isLoyalty());
    }

    @Test
    public void paperImportUsesTheTrainNumberAndThePickedDate() {
        Activity screen = open(null);
        ((CheckBox) screen.findViewById(R.id.import_my_travel_check_e_ticket)).setChecked(false);
        type(screen, R.id.import_my_travel_edit_pnr_reference, "VXK4PA");
        type(screen, R.id.import_my_travel_edit_train_number, "9765");
        // The day is computed in the Europe/Paris zone, five days after today, and is handed to
        // the picker as year, month and day of month.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        day.add(Calendar.DAY_OF_MONTH, 5);
        // Tapping the date field opens a DatePickerDialog. The test sets its date, confirms with
        // the positive button and idles the looper so the picked date reaches the field before the
        // import is tapped.
        click(screen, R.id.import_my_travel_edit_departure_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.import_my_travel_btn_import);
        StandInBackend.waitFor(screen::isFinishing);

        assertEquals(string(R.string.alert_tui_importedticket), ShadowToast.getTextOfLatestToast());
        assertNotNull(new OrderStore().findById("ORD-240001"));
    }

    @Test
    public void emptyFieldsAreRefusedAndAnUnknownReferenceShowsTheServerMessage() {
        Activity screen = open(null);
        type(screen, R.id.import_my_travel_edit_pnr_reference, "VXK4PA");
        // A name made only of spaces is refused at once with the "error" toast, before any
        // request, so no wait is needed here.
        type(screen, R.id.import_my_travel_edit_passenger_name, "   ");
        click(screen, R.id.import_my_travel_btn_import);
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        // without e-ticket a train number alone is not enough: the date is needed too
        ((CheckBox) screen.findViewById(R.id.import_my_travel_check_e_ticket)).setChecked(false);
        type(screen, R.id.import_my_travel_edit_train_number, "9765");
        // Clears the last toast so the next assertion sees only what this tap produced, not the
        // earlier "error".
        ShadowToast.reset();
        click(screen, R.id.import_my_travel_btn_import);
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.import_my_travel_check_e_ticket)).setChecked(true);
        // Back in e-ticket mode with a name the backend does not know. The failure comes
        // asynchronously, hence waiting for a toast, and the screen stays open with nothing
        // stored.
        type(screen, R.id.import_my_travel_edit_passenger_name, "NOBODY");
        ShadowToast.reset();
        click(screen, R.id.import_my_travel_btn_import);
        StandInBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string(R.string.alert_tui_ordernotfound), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(new OrderStore().findAll().isEmpty());
    }

    @Test
    public void anOrderImportedAgainKeepsTheSegmentCancelledSinceTheFirstCopy() {
        final AtomicReference<Order> first = new AtomicReference<>();
        // Imports through the store without a screen; the null first argument is passed as it
        // stands. The callback keeps the order and fails the test on error.
        new OrderStore().requestOrderByPassenger(null, "VXK4PA", "MARTIN", callback(first));
        StandInBackend.waitFor(() -> first.get() != null);
        // as the cancel job does once the server has confirmed
        Segment inward = new SegmentStore().findById("ORD-240001+2");
        // Only the inward segment, rank 2, is marked cancelled locally before the order is fetched
        // again.
        inward.setCancel(true);
        new SegmentStore().update(inward);

        final AtomicReference<Order> again = new AtomicReference<>();
        // A second fetch by id merges the server's copy into the store. The asserts then check
        // four things: the local cancel flag survives, the outward segment stays uncancelled, the
        // segment still maps to its order and tickets, and no second order appears.
        new OrderStore().requestOrderById("ORD-240001", null, callback(again));
        StandInBackend.waitFor(() -> again.get() != null);

        assertTrue(new SegmentStore().findById("ORD-240001+2").isCancel());
        assertFalse(new SegmentStore().findById("ORD-240001+1").isCancel());
        Order order = new OrderStore().findById("ORD-240001");
        assertEquals("ORD-240001", new OrderStore().findBySegmentId("ORD-240001+2").getId());
        assertTrue(ticketsOf(order, new SegmentStore().findById("ORD-240001+2")) > 0);
        assertEquals(1, new OrderStore().findAll().size());
    }

    @Test
    public void cancelledSegmentsOfAJourneyTheServerNoLongerListsAreKeptOnce() {
        // Imports order ORD-240004, then marks both of its segments cancelled.
        StandInBackend.importOrder("VXN5SD", "KELLER");
        for (String id : new String[]{"ORD-240004+1", "ORD-240004+2"}) {
            Segment segment = new SegmentStore().findById(id);
            segment.setCancel(true);
            new SegmentStore().update(segment);
        }
        Order fresh = new OrderStore().findById("ORD-240004");
        // Clearing the journeys makes the saved order list none of them. addOrUpdateDeep must
        // still keep the two cancelled segments, grouped under exactly one journey rather than
        // dropped or split.
        fresh.getJourneys().clear();

        new OrderStore().addOrUpdateDeep(fresh);

        Order order = new OrderStore().findById("ORD-240004");
        assertEquals(1, order.getJourneys().size());
        assertEquals(2, order.getJourneys().get(0).getSegments().size());
    }

    @Test
    public void anOrderSavedTwiceFromTheSameObjectKeepsItsSegments() {
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        Order order = new OrderStore().findById("ORD-240001");

        // The same object, as read from the store, is saved twice in a row. Neither the store nor
        // the object itself may end up with a duplicated segment: one segment in the first journey
        // both times.
        new OrderStore().addOrUpdateDeep(order);
        new OrderStore().addOrUpdateDeep(order);

        assertEquals(1, new OrderStore().findById("ORD-240001").getJourneys().get(0).getSegments().size());
        assertEquals(1, order.getJourneys().get(0).getSegments().size());
    }

    @Test
    public void answersThatComeAfterTheScreenHasGoneStillStoreWhatTheyBring() throws InterruptedException {
        // what the main thread throws from an answer, which would end the app
        final List<Throwable> crashes = new ArrayList<>();
        // Errors that would otherwise reach the thread are collected in crashes; the finally block
        // resets the plugins so later tests get the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            Router.getInstance(from).navigateToNewActivity(from, "importmytravel", null);
            // Builds the screen as open does, but keeps the ActivityController so the screen can
            // be paused, stopped and destroyed afterwards.
            ActivityController<ImportMyTravelActivity> screen = Robolectric.buildActivity(ImportMyTravelActivity.class, shadowOf(from).getNextStartedActivity()).setup();
            type(screen.get(), R.id.import_my_travel_edit_pnr_reference, "VXK4PA");
            type(screen.get(), R.id.import_my_travel_edit_passenger_name, "MARTIN");
            click(screen.get(), R.id.import_my_travel_btn_import);
            // Both the import and the card connection are still in flight when the screen is torn
            // down on the next line.
            connect(screen.get(), "Velden1x!");
            screen.pause().stop().destroy();

            // Both answers must still store their results after the screen is gone. The 200 ms
            // sleep and a final idle let any late callback post to the main thread before crashes
            // is checked.
            StandInBackend.waitFor(() -> VeldenixPreferences.getString("account.loyalty.number") != null
                    && new OrderStore().findById("ORD-240001") != null);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // The stored number is the two typed fields joined: "29080101" followed by "00012345"
        // gives "2908010100012345".
        assertEquals("2908010100012345", VeldenixPreferences.getString("account.loyalty.number"));
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void loyaltyCardConnectsImportsItsOrdersAndShowsTheCard() {
        Bundle extras = new Bundle();
        // With EXTRAS_NO_LOYALTY set to true, the tabs view is hidden, as the GONE check below
        // shows.
        extras.putBoolean(ImportMyTravelActivity.EXTRAS_NO_LOYALTY, true);
        Activity screen = open(extras);
        assertEquals(View.GONE, screen.findViewById(R.id.tabs).getVisibility());
        connect(screen, "Velden1x!");
        StandInBackend.waitFor(() -> VeldenixPreferences.getString("account.loyalty.number") != null);

        // Connecting imports the card's orders ORD-240006 and ORD-240007, flags them as loyalty
        // and lists them in that order under account.loyalty.orders.
        assertTrue(new OrderStore().findById("ORD-240006").isLoyalty());
        assertTrue(new OrderStore().findById("ORD-240007").isLoyalty());
        assertEquals(Arrays.asList("ORD-240006", "ORD-240007"), VeldenixPreferences.getStringList("account.loyalty.orders"));
        assertEquals("Anna", VeldenixPreferences.getString("account.loyalty.firstname"));
        // Once connected, the number field shows only the second typed part, the password view
        // hides and the button reads as update card.
        assertEquals("00012345", ((TextView) screen.findViewById(R.id.edt_loyalty_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.view_password).getVisibility());
        assertEquals(string(R.string.fidelity_btn_updatecard), ((TextView) screen.findViewById(R.id.btn_loyalty)).getText().toString());
        // opened again, the card shows as connected
        Activity again = open(null);
        assertEquals("00012345", ((TextView) again.findViewById(R.id.edt_loyalty_number)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.view_password).getVisibility());
    }

    @Test
    public void aCardConnectedWithoutAStoredNumberOpensWithAnEmptyNumber() {
        // as the old app's migration leaves it: logged in, no number written by this screen
        VeldenixPreferences.putString("account.loyalty", "token");
        Activity screen = open(null);
        assertEquals("", ((TextView) screen.findViewById(R.id.edt_loyalty_number)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.view_password).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysDisconnected() {
        Activity screen = open(null);
        // A wrong password yields the server-error toast, leaves account.loyalty unset and keeps
        // the password view visible.
        connect(screen, "wrong");
        StandInBackend.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(string(R.string.alert_tui_servererror), ShadowToast.getTextOfLatestToast());
        assertNull(VeldenixPreferences.getString("account.loyalty"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_password).getVisibility());
    }

    @Test
    public void disconnectRemovesTheLoyaltyOrdersAndKeysButKeepsTheOthers() {
        // A manual order is imported first so the test can check that the disconnect keeps it.
        final AtomicReference<Order> manual = new AtomicReference<>();
        new OrderStore().requestOrderByPassenger(null, "VXK4PA", "MARTIN", callback(manual));
        StandInBackend.waitFor(() -> manual.get() != null);
        Activity screen = open(null);
        connect(screen, "Velden1x!");
        StandInBackend.waitFor(() -> VeldenixPreferences.getString("account.loyalty.number") != null);

        // With the card connected, the same button disconnects instead of connecting.
        click(screen, R.id.btn_loyalty);

        // Disconnect deletes the loyalty orders with their segments, along with the session,
        // order-list, status and points keys. The manual order and the stored first name stay.
        assertNull(new OrderStore().findById("ORD-240006"));
        assertNull(new OrderStore().findById("ORD-240007"));
        assertEquals("MARTIN", new OrderStore().findById("ORD-240001").getPassengers().get(0).getLastName());
        assertNull(new SegmentStore().findById("ORD-240006+1"));
        assertNull(VeldenixPreferences.getString("account.loyalty"));
        assertNull(VeldenixPreferences.getStringList("account.loyalty.orders"));
        assertNull(VeldenixPreferences.getString("account.loyalty.status"));
        assertNull(VeldenixPreferences.getString("account.loyalty.moneypoints"));
        assertEquals("Anna", VeldenixPreferences.getString("account.loyalty.firstname"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_password).getVisibility());
    }

    /**
     * Starts the screen the way the app does: a plain activity asks Router for the route, and the
     * intent it started builds ImportMyTravelActivity. The method then waits until btn_loyalty can
     * be found in the view tree.
     */
    private static Activity open(Bundle extras) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance(from).navigateToNewActivity(from, "importmytravel", extras);
        Activity screen = Robolectric.buildActivity(ImportMyTravelActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInBackend.waitFor(() -> screen.findViewById(R.id.btn_loyalty) != null);
        return screen;
    }

    /**
     * Types the card number in its two fields and the password, then taps the loyalty button; the
     * card is stored under the two parts joined.
     */
    private static void connect(Activity screen, String password) {
        type(screen, R.id.edt_loyalty_number_2, "29080101");
        type(screen, R.id.edt_loyalty_number, "00012345");
        type(screen, R.id.edt_loyalty_password, password);
        click(screen, R.id.btn_loyalty);
    }

    /** Taps a view, then lets the main looper run (the tap's debounce and what it posts). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Counts the tickets whose segment ids contain the segment's server id from getOldId, since
     * stored segments carry rewritten ids; it gives 1 for the outward segment of ORD-240001.
     */
    private static int ticketsOf(Order order, Segment segment) {
        int count = 0;
        for (Ticket ticket : order.getTickets()) {
            if (ticket.getSegmentIds().contains(segment.getOldId())) {
                count++;
            }
        }
        return count;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Keeps the received order in result, whichever source it came from; any error fails the test
     * with the backend's message.
     */
    private static ObjectStore.Callback<Order> callback(final AtomicReference<Order> result) {
        return new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order order, From from) {
                result.set(order);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        };
    }
}
