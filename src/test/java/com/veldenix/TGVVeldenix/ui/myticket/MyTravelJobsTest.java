/*
 * Opens a ticket screen through the "travel" deep link for a segment id and checks what it shows
 * from the stored order. The checks cover fare and conditions, meal, passenger pages with a QR
 * code or a receipt, after-sale buttons by segment state, station icons, the toolbar menu and the
 * justification mail. Orders are first imported with StandInBackend.importOrder or through the
 * loyalty presenter, and stations loaded where the test needs them. Then open waits for the order
 * and first page and idles the main looper before any assertion.
 */
package com.veldenix.TGVVeldenix.ui.myticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelLoyaltyContract;
import com.veldenix.TGVVeldenix.ui.importmytravels.ImportMyTravelLoyaltyPresenter;
import com.veldenix.TGVVeldenix.ui.myticket.view.MyTravelActivity;
import com.veldenix.TGVVeldenix.ui.util.Router;
import com.veldenix.TGVVeldenix.util.DeeplinkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A ticket (route travel/<segment id>) and its justification.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTravelJobsTest {

    /**
     * Plain activity created in setUp; Router starts every ticket screen from it.
     */
    private Activity from;

    @Before
    public void setUp() {
        StandInBackend.start();
        StandInBackend.enableClicks();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void ticketShowsItsFarePassengerQrMealButtonsMenusAndStationIcons() {
        // Waits for the network station list, so the station details used by the icons and menu
        // checks are stored before the ticket opens.
        loadStations();
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        MyTravelActivity screen = open("ORD-240001+1");

        assertEquals("VXK4PA", text(screen, R.id.text_file));
        assertEquals("Standard Flex", text(screen, R.id.text_price));
        assertEquals(string(R.string.flexilibility_tui_flex), text(screen, R.id.text_flexibility));
        // The more icon opens a dialog with the fare conditions; it is dismissed so the dialogs
        // opened later are not mixed up with it.
        screen.findViewById(R.id.iv_more).performClick();
        Dialog conditions = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) conditions.findViewById(R.id.dialog_veldenix_positive_message)).getText().toString()
                .startsWith("Échange gratuit jusqu'au départ\n\nRemboursement sans frais"));
        conditions.dismiss();
        assertEquals(string(R.string.meal_tui_lunch), text(screen, R.id.text_restaurant));
        // Non-digits are stripped so that only the train number is compared.
        assertEquals("9765", text(screen, R.id.travel_text_ticket).replaceAll("\\D", ""));

        // one page for the one passenger, with the QR code the server gives
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager_ticket)).getAdapter().getCount());
        assertEquals("MARTIN Claire", text(screen, R.id.text_name));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_receipt).getVisibility());
        ImageView qr = screen.findViewById(R.id.image_qr);
        // Picasso hands its result over after a short delay of the clock
        StandInBackend.waitFor(() -> {
            // Each poll advances the main looper clock by 250 ms, letting Picasso's delayed
            // delivery run until the QR bitmap is set.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return qr.getDrawable() instanceof BitmapDrawable;
        });
        // This QR bitmap is created from a stream, unlike the loyalty QR below, which is built
        // from the bytes kept in preferences.
        assertTrue(shadowOf(((BitmapDrawable) qr.getDrawable()).getBitmap()).getCreatedFromStream() != null);

        // A future segment with a flexible fare shows cancel and exchange, both enabled, and no
        // justification.
        assertButtons(screen, View.VISIBLE, View.VISIBLE, View.GONE);
        assertTrue(screen.findViewById(R.id.button_cancel).isEnabled());
        assertTrue(screen.findViewById(R.id.button_exchange).isEnabled());

        // departure FRPLY has station information, arrival CHGVA is Swiss
        StandInBackend.waitFor(() -> screen.findViewById(R.id.iv_station_going_information).getVisibility() == View.VISIBLE);
        // The Swiss arrival station gets no information icon.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_station_returning_information).getVisibility());
        screen.findViewById(R.id.iv_station_going_information).performClick();
        // Tapping the icon starts the station information screen with the departure station id as
        // an extra.
        assertEquals("FRPLY", shadowOf(screen).getNextStartedActivity().getStringExtra("station_information.extras.station_id"));

        Menu menu = ((ActionMenuView) screen.findViewById(R.id.action_menu_right)).getMenu();
        // This segment arrives at CHGVA and has no taxi item; the next test checks that the return
        // segment has one.
        assertNull(menu.findItem(R.id.action_taxi));
        // The connections item starts a screen for the arrival station, carrying a train date.
        menu.performIdentifierAction(R.id.action_correspondance, 0);
        Intent connections = shadowOf(screen).getNextStartedActivity();
        assertEquals("CHGVA", connections.getStringExtra("extras.station.code"));
        assertNotNull(connections.getStringExtra("extras.train.date"));
        // The calendar intent is ACTION_EDIT, with beginTime set to the departure in milliseconds
        // and a title formatted with the arrival station.
        menu.performIdentifierAction(R.id.action_add_calendar, 0);
        Intent calendar = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        Segment segment = new SegmentStore().findById("ORD-240001+1");
        assertEquals(segment.getDepartureDate().getTime(), calendar.getLongExtra("beginTime", 0));
        assertEquals(String.format(string(R.string.ticket_tui_calendartitle), segment.getArrivalStation()), calendar.getStringExtra("title"));
    }

    @Test
    public void aTicketArrivingInFranceHasTheTaxiMenu() {
        loadStations();
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        MyTravelActivity screen = open("ORD-240001+2");

        Menu menu = ((ActionMenuView) screen.findViewById(R.id.action_menu_right)).getMenu();
        assertNotNull(menu.findItem(R.id.action_taxi));
        assertNotNull(menu.findItem(R.id.action_add_calendar));
    }

    @Test
    public void buttonsFollowTheStateOfTheSegment() {
        // Three orders are imported so segments in future, past and cancelled states are all
        // available.
        StandInBackend.importOrder("VXN5SD", "KELLER");
        StandInBackend.importOrder("VXM2RC", "BERNARD");
        StandInBackend.importOrder("VXK4PA", "MARTIN");

        // future without after-sale operations: shown but disabled
        MyTravelActivity screen = open("ORD-240004+2");
        assertButtons(screen, View.VISIBLE, View.VISIBLE, View.GONE);
        assertFalse(screen.findViewById(R.id.button_cancel).isEnabled());
        assertFalse(screen.findViewById(R.id.button_exchange).isEnabled());
        // past: the justification alone, and no ticket to show
        screen = open("ORD-240003+1");
        assertButtons(screen, View.GONE, View.GONE, View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.image_qr).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_receipt).getVisibility());
        // cancelled: nothing
        screen = open("ORD-240003+2");
        assertButtons(screen, View.GONE, View.GONE, View.GONE);
        // left less than an hour ago with a flexible fare: exchange and justification
        Segment segment = new SegmentStore().findById("ORD-240001+1");
        // The trip length is kept so the arrival moves with the departure. A 3 h trip set to leave
        // 30 min ago (1,800,000 ms) then arrives 2 h 30 from now.
        long length = segment.getArrivalDate().getTime() - segment.getDepartureDate().getTime();
        segment.setDepartureDate(new Date(System.currentTimeMillis() - 30 * 60 * 1000));
        segment.setArrivalDate(new Date(segment.getDepartureDate().getTime() + length));
        new SegmentStore().update(segment);
        screen = open("ORD-240001+1");
        assertButtons(screen, View.GONE, View.VISIBLE, View.VISIBLE);
    }

    @Test
    public void pagesPerPassengerWithTheLoyaltyQrOrTheReceipt() {
        final AtomicBoolean connected = new AtomicBoolean();
        // Connects the loyalty card through the presenter without any screen. A successful import
        // sets the flag, an error fails the test, and the disconnect callback is not used.
        new ImportMyTravelLoyaltyPresenter(new ImportMyTravelLoyaltyContract.View() {
            @Override
            public void successImportTravels() {
                connected.set(true);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }

            @Override
            public void disconnectSuccess() {
            }
        }).authenticate("2908010100012345", "Velden1x!", null);
        StandInBackend.waitFor(connected::get);

        // A loyalty order shows a QR code built from exactly the bytes of account.loyalty.qrcode
        // after Base64 decoding.
        MyTravelActivity screen = open("ORD-240006+1");
        ImageView qr = screen.findViewById(R.id.image_qr);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertArrayEquals(Base64.decode(VeldenixPreferences.getString("account.loyalty.qrcode"), Base64.DEFAULT),
                shadowOf(((BitmapDrawable) qr.getDrawable()).getBitmap()).getCreatedFromBytes());

        StandInBackend.importOrder("VXP8TE", "ROCHAT");
        // ORD-240005 shows the receipt layout instead of a QR code.
        screen = open("ORD-240005+1");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_receipt).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.image_qr).getVisibility());

        StandInBackend.importOrder("VXL7QB", "DUPONT");
        screen = open("ORD-240002+1");
        ViewPager pages = screen.findViewById(R.id.pager_ticket);
        // Two passengers give two pages and a visible indicator. The next arrow, plus 200 ms of
        // looper time, moves to page 1, and the names are read from every page view the pager
        // holds.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pager_indicator).getVisibility());
        screen.findViewById(R.id.image_ticket_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, pages.getCurrentItem());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            names.add(((TextView) pages.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("DUPONT Julien", "DUPONT Emma")), names);
    }

    @Test
    public void justificationOpensAMailWithThePdfLink() {
        StandInBackend.importOrder("VXM2RC", "BERNARD");
        MyTravelActivity screen = open("ORD-240003+1");

        // The justification answers asynchronously, hence the wait until an activity has been
        // started.
        screen.findViewById(R.id.button_justification).performClick();
        StandInBackend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail is a mailto SENDTO whose text ends with the PDF path under the order id.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/tickets/ORD-240003/VX4000300011.pdf"));
    }

    @Test
    public void anUnknownTicketShowsAnErrorAndItsArrowsDoNothing() {
        // An unknown segment id. Tapping the next arrow before any page exists must not throw, and
        // the test ends once the error toast appears.
        Router.getInstance(from).navigateToNewActivity(from, DeeplinkUtil.create("travel", "ORD-999999+1"), null);
        MyTravelActivity screen = Robolectric.buildActivity(MyTravelActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.image_ticket_next).performClick();
        StandInBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** Opens the ticket through its route and waits until its order and first page are shown. */
    private MyTravelActivity open(String segmentId) {
        Router.getInstance(from).navigateToNewActivity(from, DeeplinkUtil.create("travel", segmentId), null);
        MyTravelActivity screen = Robolectric.buildActivity(MyTravelActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        StandInBackend.waitFor(() -> ((TextView) screen.findViewById(R.id.text_file)).length() > 0);
        StandInBackend.waitFor(() -> screen.findViewById(R.id.text_name) != null);
        // Runs what the screen has posted so visibilities and texts are final before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Checks the visibility of the cancel, exchange and justification buttons, in that order.
     */
    private static void assertButtons(Activity screen, int cancel, int exchange, int justification) {
        assertEquals(cancel, screen.findViewById(R.id.button_cancel).getVisibility());
        assertEquals(exchange, screen.findViewById(R.id.button_exchange).getVisibility());
        assertEquals(justification, screen.findViewById(R.id.button_justification).getVisibility());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void loadStations() {
        final AtomicReference<List<Station>> stations = new AtomicReference<>();
        new StationStore().retrieveStations(new ObjectStore.Callback<List<Station>>() {
            @Override
            public void onReceive(List<Station> value, From from) {
                // Only the network answer is kept, so the wait ends on the server's list and not
                // on an earlier answer from storage.
                if (from == From.NETWORK) {
                    stations.set(value);
                }
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        StandInBackend.waitFor(() -> stations.get() != null);
    }
}
