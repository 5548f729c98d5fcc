/*
 * Robolectric tests that open the trips list and the exchange list through Router and check the
 * rows they bind. Orders are imported into StandInBackend before a screen is built. open() then
 * asks Router to navigate from the blank host activity and builds the target from the Intent it
 * started, so the screen gets that route's extras. Rows are read through row(), which drains the
 * main looper and lays the RecyclerView out on every call, so rows inserted by a header click are
 * bound before they are asserted.
 */
package com.veldenix.TGVVeldenix.ui.mytravels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * My trips (route mesvoyages) and the list of tickets to exchange (route modifierbillet).
 */
@RunWith(RobolectricTestRunner.class)
public class MyTravelsJobsTest {

    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.start();
        StandInBackend.enableClicks();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void myTripsListsTheFutureOnesThenThePastAndCancelledGroups() {
        // Both orders are imported before the screen is built, so the list shown right after setup
        // already holds them; the counts below assume exactly these two.
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        StandInBackend.importOrder("VXM2RC", "BERNARD");
        Activity screen = open("mesvoyages");
        RecyclerView list = screen.findViewById(R.id.mytravels_recycler);

        // 9765 (day +5) and 9772 (day +8), then the past 9205 and the cancelled 9212 (day +4) in groups
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0's expected values come from this stored segment rather than being written out, so
        // the check follows whatever dates the imported order holds.
        Segment outward = new SegmentStore().findById("ORD-240001+1");
        View row = row(list, 0);
        assertEquals(String.format(string(R.string.timetableresults_tui_tgvlyria), "9765"), text(row, R.id.travel_text_ticket));
        // A Paris-zoned formatter means the row must show its times in Paris time, whatever the
        // JVM default zone is.
        assertEquals(paris("dd MMM").format(outward.getDepartureDate()), text(row, R.id.travel_text_date));
        assertEquals(paris("HH'h'mm").format(outward.getDepartureDate()), text(row, R.id.travel_text_departure_time));
        assertEquals(paris("HH'h'mm").format(outward.getArrivalDate()), text(row, R.id.travel_text_destination_time));
        assertEquals(outward.getDepartureStation(), text(row, R.id.travel_text_departure_station));
        assertEquals(outward.getArrivalStation(), text(row, R.id.travel_text_destination_station));
        assertEquals("14", text(row, R.id.travel_text_order_wagon_value));
        assertEquals("72", text(row, R.id.travel_text_order_place_value));
        assertEquals("2", text(row, R.id.travel_text_order_class_value));
        // the stand-in announces a 10 min delay for 9765 on day +5
        assertEquals(View.VISIBLE, row.findViewById(R.id.travel_container_delay).getVisibility());
        assertEquals("10 min", text(row, R.id.travel_text_delay_time));
        // The cancel marker stays hidden on a future trip but shows on the cancelled one once its
        // group is opened.
        assertEquals(View.GONE, row.findViewById(R.id.tv_cancel).getVisibility());
        // Positions 2 and 3 are the group headers, past first, then cancelled.
        assertEquals(string(R.string.travels_btn_past), text(row(list, 2), R.id.travel_status_text));
        assertEquals(string(R.string.travels_btn_cancel), text(row(list, 3), R.id.travel_status_text));

        // Opening the cancelled group at position 3 inserts its single trip right below it, so the
        // count goes from 4 to 5 and 9212 sits at position 4.
        row(list, 3).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("9212", text(row(list, 4), R.id.travel_text_ticket).replaceAll("\\D", ""));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.tv_cancel).getVisibility());
        // Opening the past group at position 2 inserts 9205 at position 3 and pushes the cancelled
        // header and its trip down one place: 5 becomes 6.
        row(list, 2).performClick();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("9205", text(row(list, 3), R.id.travel_text_ticket).replaceAll("\\D", ""));
        // A second click on the same header closes it again, dropping from 6 back to 5 while the
        // cancelled group stays open.
        row(list, 2).performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        // Row 1 is the second future trip; tapping it starts MyTravelActivity with that segment's
        // id as the only router parameter.
        row(list, 1).performClick();
        Intent ticket = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyTravelActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(Collections.singletonList("ORD-240001+2"), ticket.getStringArrayListExtra("extras.router.parameters"));
    }

    @Test
    public void theListReloadedAfterAnImportShowsEveryGroupClosed() {
        StandInBackend.importOrder("VXM2RC", "BERNARD");
        // Navigation is done by hand instead of through open() so that the ActivityController is
        // kept for the pause and resume below.
        Router.getInstance(from).navigateToNewActivity(from, "mesvoyages", null);
        ActivityController<MyTravelsActivity> screen = Robolectric.buildActivity(MyTravelsActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.mytravels_recycler);
        row(list, 0).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        screen.get().findViewById(R.id.mytravels_button_import).performClick();
        // Pausing and resuming mimics a return from the import screen; the list is expected to
        // reload with every group closed, two headers whose arrows are unrotated.
        screen.pause().resume();

        assertEquals(2, list.getAdapter().getItemCount());
        for (int position = 0; position < 2; position++) {
            assertEquals(0f, row(list, position).findViewById(R.id.travel_status_image_arrow).getRotation(), 0f);
        }
    }

    @Test
    public void withoutTripsTheListShowsTheInstructionsThatLeadToTheImport() {
        Activity screen = open("mesvoyages");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_instructions).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.mytravels_recycler).getVisibility());
        screen.findViewById(R.id.text_instructions).performClick();
        // Draining the main looper lets any work posted by the click run before the started
        // activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theExchangeListHasItsTitleNoImportButtonAndLeadsToTheTicket() {
        StandInBackend.importOrder("VXL7QB", "DUPONT");
        Activity screen = open("modifierbillet");
        RecyclerView list = screen.findViewById(R.id.mytravels_recycler);

        assertTrue(screen instanceof MyTravelsUpdateActivity);
        assertEquals(string(R.string.exchange_tui_nav), text(screen.getWindow().getDecorView(), R.id.text_toolbar));
        assertEquals(View.GONE, screen.findViewById(R.id.mytravels_button_import).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(Collections.singletonList("ORD-240002+1"),
                shadowOf(screen).getNextStartedActivity().getStringArrayListExtra("extras.router.parameters"));
    }

    private Activity open(String route) {
        Router.getInstance(from).navigateToNewActivity(from, route, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the "mesvoyages" route maps to MyTravelsActivity; any other route is expected to
        // open MyTravelsUpdateActivity, and the assert fails if the router chose otherwise.
        Class<? extends Activity> screen = route.equals("mesvoyages") ? MyTravelsActivity.class : MyTravelsUpdateActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at that position, once the list is laid out on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // the list is measured and laid out again on each call to bind rows added since the last
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static SimpleDateFormat paris(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        return format;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
