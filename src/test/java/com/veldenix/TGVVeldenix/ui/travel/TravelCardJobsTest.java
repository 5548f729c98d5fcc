/*
 * Robolectric tests for the travel card of segment ORD-240001+1. Each test opens a screen through
 * Router from a plain launcher activity, then checks both the SegmentStore record and the
 * CardTravelFragment view. setUp starts StandInBackend, builds the launcher and imports order
 * VXK4PA, and each test then ages the stored segment's lastUpdate by eleven minutes. Home is
 * expected to refresh that aged segment from the server, and the cancel screen is expected only to
 * load it. The refresh results are awaited with StandInBackend.waitFor rather than read straight
 * after setup. open() builds the started activity, and card() finds its fragment.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.store.TrainPerturbationStore;
import com.veldenix.TGVVeldenix.backend.store.WharfInformationStore;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The segment card: loaded through TravelPresenter, refreshed from the server on Home.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCardJobsTest {

    /**
     * Launcher activity whose started intents open() reads. It is rebuilt in each setUp, so no
     * intent carries over between tests.
     */
    private Activity from;

    @Before
    public void setUp() {
        // The backend is started before the order is imported; the tests then expect segment
        // ORD-240001+1 of this order in SegmentStore.
        StandInBackend.start();
        from = Robolectric.buildActivity(Activity.class).setup().get();
        StandInBackend.importOrder("VXK4PA", "MARTIN");
    }

    @Test
    public void anOldCardOnHomeTakesItsDelayAndPlatformFromTheServer() {
        // stored eleven minutes ago, before the disruption of 9765 was known
        Segment stored = new SegmentStore().findById("ORD-240001+1");
        // Clearing the perturbation means a delay of 10 read later can only have come from the
        // refresh.
        stored.setTrainPerturbation(null);
        // 11 * 60 * 1000 = 660000 ms, an age that Home is expected to refresh.
        stored.setLastUpdate(System.currentTimeMillis() - 11 * 60 * 1000);
        new SegmentStore().update(stored);

        FragmentActivity home = open("accueil", null);
        // The wharf information starts null, so a non-null value is the sign that the refresh has
        // written the segment.
        StandInBackend.waitFor(() -> new SegmentStore().findById("ORD-240001+1").getWharfInformation() != null);

        Segment segment = new SegmentStore().findById("ORD-240001+1");
        assertEquals(10, segment.getTrainPerturbation().getDelay());
        assertEquals("C", segment.getWharfInformation().getWharf());
        // A lastUpdate within 60000 ms of now shows the record was rewritten, not left at its
        // 660000 ms old value.
        assertTrue(System.currentTimeMillis() - segment.getLastUpdate() < 60 * 1000);
        assertEquals("C", new WharfInformationStore().findById("FRPLY_9765").getWharf());
        TrainPerturbation perturbation = segment.getTrainPerturbation();
        // Perturbations are stored under an id generated from their date and train number, so the
        // same id is rebuilt here to look one up.
        assertEquals(10, new TrainPerturbationStore().findById(
                TrainPerturbation.generateId(perturbation.getDate(), perturbation.getTrainNumber())).getDelay());
        View card = card(home).getView();
        // The view can lag behind the store, so this waits for the platform text; contentEquals is
        // used because getText returns a CharSequence.
        StandInBackend.waitFor(() -> "C".contentEquals(((TextView) card.findViewById(R.id.travel_text_order_platform_value)).getText()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.travel_container_delay).getVisibility());
        assertEquals("10 min", ((TextView) card.findViewById(R.id.travel_text_delay_time)).getText().toString());
    }

    @Test
    public void anUnchangedDelayAndPlatformStayAtTheNextRefresh() {
        // Two refreshes in a row check that a second refresh with unchanged server data keeps the
        // delay and platform instead of dropping them.
        for (int refresh = 0; refresh < 2; refresh++) {
            Segment stored = new SegmentStore().findById("ORD-240001+1");
            // For example, with now = T, old = T - 660000, so the wait below ends once lastUpdate
            // is newer than T - 600000, about ten minutes ago.
            final long old = System.currentTimeMillis() - 11 * 60 * 1000;
            stored.setLastUpdate(old);
            new SegmentStore().update(stored);
            open("accueil", null);
            StandInBackend.waitFor(() -> new SegmentStore().findById("ORD-240001+1").getLastUpdate() > old + 60 * 1000);
        }

        Segment segment = new SegmentStore().findById("ORD-240001+1");
        assertEquals(10, segment.getTrainPerturbation().getDelay());
        assertEquals("C", segment.getWharfInformation().getWharf());
    }

    @Test
    public void aDelayThatHasEndedLeavesTheCard() {
        // stored eleven minutes ago with the delay of 9765, on a day the server knows no disruption
        Segment stored = new SegmentStore().findById("ORD-240001+1");
        // Shifts departure by 86400000 ms, one day, while the perturbation read from the store is
        // kept on the segment.
        stored.setDepartureDate(new Date(stored.getDepartureDate().getTime() + 24 * 60 * 60 * 1000));
        stored.setLastUpdate(System.currentTimeMillis() - 11 * 60 * 1000);
        new SegmentStore().update(stored);

        FragmentActivity home = open("accueil", null);
        StandInBackend.waitFor(() -> new SegmentStore().findById("ORD-240001+1").getWharfInformation() != null);

        // The refresh is expected to clear the stored perturbation.
        assertNull(new SegmentStore().findById("ORD-240001+1").getTrainPerturbation());
        View card = card(home).getView();
        StandInBackend.waitFor(() -> "C".contentEquals(((TextView) card.findViewById(R.id.travel_text_order_platform_value)).getText()));
        // With no perturbation the delay block is hidden, while the platform is still shown.
        assertEquals(View.GONE, card.findViewById(R.id.travel_container_delay).getVisibility());
    }

    @Test
    public void theCardOfTheCancelScreenIsLoadedButNotRefreshed() {
        Segment stored = new SegmentStore().findById("ORD-240001+1");
        stored.setLastUpdate(System.currentTimeMillis() - 11 * 60 * 1000);
        new SegmentStore().update(stored);
        Bundle extras = new Bundle();
        // The cancel screen finds its segment through this extra rather than through the stored
        // order.
        extras.putString(MyTravelActivity.EXTRA_SEGMENT_ID, "ORD-240001+1");
        FragmentActivity cancel = open("cancel", extras);

        // The fragment, its view and the ticket text can each still be missing while polling, so
        // every step is null-checked before it is read.
        StandInBackend.waitFor(() -> card(cancel) != null && card(cancel).getView() != null
                && ((TextView) card(cancel).getView().findViewById(R.id.travel_text_ticket)).length() > 0);
        View card = card(cancel).getView();
        // Stripping all non-digits compares only the train number, whatever label surrounds it in
        // the text.
        assertEquals("9765", ((TextView) card.findViewById(R.id.travel_text_ticket)).getText().toString().replaceAll("\\D", ""));
        assertEquals(View.GONE, card.findViewById(R.id.iv_triangle_top).getVisibility());
        // A wharf still null and a lastUpdate still older than 600000 ms show that this screen did
        // not refresh the segment.
        assertNull(new SegmentStore().findById("ORD-240001+1").getWharfInformation());
        assertTrue(System.currentTimeMillis() - new SegmentStore().findById("ORD-240001+1").getLastUpdate() > 10 * 60 * 1000);
    }

    private FragmentActivity open(String route, Bundle extras) {
        // Router starts the activity from `from`, so Robolectric records the intent there instead
        // of launching it.
        Router.getInstance(from).navigateToNewActivity(from, route, extras);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class named by the intent is built with that same intent, so its extras reach
            // the new activity; asSubclass throws ClassCastException if the class is not a
            // FragmentActivity.
            return build(Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of being declared by every caller.
            throw new AssertionError(e);
        }
    }

    private static <T extends FragmentActivity> T build(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so its fragments are
        // attached before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the first CardTravelFragment in the support fragment manager, or null when none is
     * attached yet; the cancel test polls on that null.
     */
    private static CardTravelFragment card(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CardTravelFragment) {
                return (CardTravelFragment) fragment;
            }
        }
        return null;
    }
}
