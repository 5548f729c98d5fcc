package com.veldenix.TGVVeldenix.backend.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLightJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.loyalty.LoyaltyAuthResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The stores' calls to the stand-in backend server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreNetworkTest {

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    @Test
    public void journeySearchReturnsTheTimetableTrainsOfTheDate() {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        date.add(Calendar.DAY_OF_MONTH, 3);
        date.set(Calendar.HOUR_OF_DAY, 6);
        final AtomicReference<ListJourneySearchResponse> answer = new AtomicReference<>();

        new JourneyStore().searchTravel("FRPLY", "CHGVA", date.getTime(), callback(answer, null));
        StandInBackend.waitFor(() -> answer.get() != null);

        assertFalse(answer.get().journeys.isEmpty());
        for (RLightJourney journey : answer.get().journeys) {
            assertEquals("FRPLY", journey.segments.get(0).departureStationCode);
            assertEquals("CHGVA", journey.segments.get(journey.segments.size() - 1).arrivalStationCode);
            assertTrue(journey.segments.get(0).departureTime.after(date.getTime()));
        }
    }

    @Test
    public void importedOrderIsStoredWithItsJourneysAndSegments() {
        final AtomicReference<Order> answer = new AtomicReference<>();

        new OrderStore().requestOrderByPassenger(null, "VXK4PA", "MARTIN", callback(answer, null));
        StandInBackend.waitFor(() -> answer.get() != null);

        Order stored = new OrderStore().findById("ORD-240001");
        assertEquals("VXK4PA", stored.getPnrReference());
        assertEquals(2, stored.getJourneys().size());
        Segment segment = new SegmentStore().findById("ORD-240001+1");
        assertNotNull(segment);
        assertEquals("ORD-240001", new OrderStore().findBySegmentId(segment.getId()).getId());
    }

    @Test
    public void loyaltyLoginWithAWrongPasswordGivesTheMappedError() {
        final AtomicReference<String> error = new AtomicReference<>();

        new LoyaltyStore().postAuth("2908010100012345", "wrong", null, callback(new AtomicReference<LoyaltyAuthResponse>(), error));
        StandInBackend.waitFor(() -> error.get() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_tui_servererror), error.get());
    }

    private static <T> ObjectStore.Callback<T> callback(final AtomicReference<T> result, final AtomicReference<String> error) {
        return new ObjectStore.Callback<T>() {
            @Override
            public void onReceive(T value, From from) {
                result.set(value);
            }

            @Override
            public void onError(String message) {
                if (error != null) {
                    error.set(message);
                }
            }
        };
    }
}
