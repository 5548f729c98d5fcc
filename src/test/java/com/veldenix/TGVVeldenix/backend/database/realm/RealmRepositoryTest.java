/*
 * Checks two Realm queries through the repositories and specification factories: finding the order
 * that owns a given segment id, and listing upcoming segments. Each test builds plain model
 * objects with the static helpers, writes them with insertOrUpdate, then queries with a factory's
 * specification and compares ids. setUp initialises Realm before fetching the configuration,
 * because the configuration is only usable after Realm.init. Departure dates are offsets from the
 * current clock, so "past" and "upcoming" hold whenever the test runs.
 */
package com.veldenix.TGVVeldenix.backend.database.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.veldenix.TGVVeldenix.backend.database.realm.repository.OrderRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.SegmentRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.OrderSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.SegmentSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Segment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The storage rules the jobs rest on, through the repositories, specification factories and
 * mappers over the Realm stand-in; they need no more of the app than a Context for Realm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmRepositoryTest {

    /**
     * One hour in milliseconds as a long, so offsets such as 9 * HOUR and -2 * HOUR are computed
     * in long arithmetic.
     */
    private static final long HOUR = 3600 * 1000L;

    private RealmConfiguration configuration;

    @Before
    public void setUp() {
        // Realm needs a Context before any configuration or instance is built; the Robolectric
        // application supplies it for each test.
        Realm.init(RuntimeEnvironment.getApplication());
        configuration = RealmCustomConfiguration.getInstance().getConfiguration();
    }

    @Test
    public void orderIsFoundByTheIdOfOneOfItsSegments() {
        OrderRealmRepository orders = new OrderRealmRepository(configuration);
        // A1 holds two segments in one journey and B2 holds one, so the lookup by A1+2 must pick
        // out A1 even with another order stored.
        orders.insertOrUpdate(order("A1", segment("A1+1", 2 * HOUR, false), segment("A1+2", 5 * HOUR, false)));
        orders.insertOrUpdate(order("B2", segment("B2+1", 3 * HOUR, false)));

        List<Order> found = orders.query(new OrderSpecificationFactory().getBySegmentSpecification("A1+2"));

        assertEquals(1, found.size());
        assertEquals("A1", found.get(0).getId());
        // An id that no stored segment has gives an empty list, not null or an error.
        assertTrue(orders.query(new OrderSpecificationFactory().getBySegmentSpecification("C3+1")).isEmpty());
    }

    @Test
    public void nextSegmentsComeInDepartureOrderWithoutCancelledOrPastOnes() {
        SegmentRealmRepository segments = new SegmentRealmRepository(configuration);
        // Inserted out of order so the query has to sort: late +9h, past -2h, cancelled +1h, soon
        // +2h.
        segments.insertOrUpdate(Arrays.asList(
                segment("late", 9 * HOUR, false),
                segment("past", -2 * HOUR, false),
                segment("cancelled", 1 * HOUR, true),
                segment("soon", 2 * HOUR, false)));

        List<Segment> next = segments.query(new SegmentSpecificationFactory().getAllNextAscendingSpecification());

        // past departs before now and cancelled is flagged, so only soon (+2h) then late (+9h)
        // remain, in ascending departure order.
        assertEquals(Arrays.asList("soon", "late"), ids(next));
    }

    /**
     * Departure is fromNow milliseconds after the current clock; a negative offset gives a segment
     * that has already left.
     */
    private static Segment segment(String id, long fromNow, boolean cancelled) {
        Segment segment = new Segment();
        segment.setId(id);
        segment.setDepartureDate(new Date(System.currentTimeMillis() + fromNow));
        segment.setCancel(cancelled);
        return segment;
    }

    /**
     * All segments go into a single OUTWARD journey; the lists are copied into ArrayLists so the
     * setters get resizable lists rather than the fixed-size view of Arrays.asList.
     */
    private static Order order(String id, Segment... segments) {
        Journey journey = new Journey();
        journey.setJourneyType("OUTWARD");
        journey.setSegments(new ArrayList<>(Arrays.asList(segments)));
        Order order = new Order();
        order.setId(id);
        order.setJourneys(new ArrayList<>(Arrays.asList(journey)));
        return order;
    }

    /**
     * Keeps the result's order, so comparing with an ordered list also checks the sort.
     */
    private static List<String> ids(List<Segment> segments) {
        List<String> ids = new ArrayList<>();
        for (Segment segment : segments) {
            ids.add(segment.getId());
        }
        return ids;
    }
}
