package com.veldenix.TGVVeldenix.backend.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.database.legacy.entity.FidInformation;
import com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order;
import com.veldenix.TGVVeldenix.backend.database.legacy.entity.Passenger;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.ArticleStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.store.QuestionStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start-up jobs behind the splash: DataSyncService started directly, the old app's data
 * that it migrates, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncJobsTest {

    /**
     * These action strings must match the ones the service broadcasts; the receiver below listens
     * for both.
     */
    private static final String SYNCHRONIZED = "broadcast.action.DATA_SYNCHRONIZED";
    private static final String UPDATE_APP = "broadcast.action.UPDATE_APP";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Filled by the receiver for the whole test and emptied at the start of each sync() call.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        StandInBackend.start();
        // Granted on the shadow application so that a permission check for network access passes
        // during the sync.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET);
        IntentFilter filter = new IntentFilter(SYNCHRONIZED);
        filter.addAction(UPDATE_APP);
        // Registered on the application, so it keeps collecting across the several sync() calls
        // that some tests make.
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    @Test
    public void syncStoresTheServerDataThenBroadcastsOnce() {
        // The order must already be stored locally so the refresh has a stored order whose loyalty
        // flag it can recompute.
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        assertFalse(new OrderStore().findById("ORD-240001").isLoyalty());
        // the refresh recomputes the loyalty flag from the ids that a loyalty login leaves
        VeldenixPreferences.putStringList(VeldenixPreferences.KEY_ACCOUNT_LOYALTY_ORDERS, Collections.singletonList("ORD-240001"));

        // SYNCHRONIZED coming first also shows that no update was offered for the server's default
        // version.
        assertEquals(SYNCHRONIZED, sync().getAction());

        assertTrue(new OrderStore().findById("ORD-240001").isLoyalty());
        // These counts and station values come from the server's data files as restored by
        // start(); changing those files changes these numbers.
        assertEquals(8, new ArticleStore().findAll().size());
        assertEquals(8, new QuestionStore().findAll().size());
        assertEquals(32, new StationStore().findAll().size());
        assertEquals("Geneve Cornavin", new StationStore().findById("CHGVA").getLabelNormalized());
        assertEquals(Integer.valueOf(9), new StationStore().findById("CHGVA").getTopDestination());
        // Exactly one broadcast: the sync sent SYNCHRONIZED once, even after waitFor drained the
        // looper a last time.
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void oldAppOrdersAndProfileAreMigratedOnce() {
        // Two old orders, one with fid information and one without, plus a saved profile whose
        // loyalty number equals that fid number.
        leaveOldAppData();

        assertEquals(SYNCHRONIZED, sync().getAction());

        // the order without fid information is fetched by reference and first passenger's name
        assertEquals("VXK4PA", new OrderStore().findById("ORD-240001").getPnrReference());
        assertNull(new OrderStore().findById("ORD-240002"));
        // the old profile's card logged in: its infos and its orders
        String token = VeldenixPreferences.getString(VeldenixPreferences.KEY_ACCOUNT_LOYALTY);
        // Kept so that after the second sync the test can check the login was not repeated.
        assertNotNull(token);
        assertEquals("Anna", VeldenixPreferences.getString(VeldenixPreferences.KEY_ACCOUNT_LOYALTY_FIRSTNAME));
        assertTrue(new OrderStore().findById("ORD-240006").isLoyalty());
        assertTrue(new OrderStore().findById("ORD-240007").isLoyalty());
        // Both flags are set only after this successful migration; the second sync below depends
        // on them to skip the migration.
        assertTrue(VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED));
        assertTrue(VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_LOYALTY_SYNCED));

        // the next start, with another order in the old database in place of the migrated one:
        // no second migration or login, and the stored token's orders are fetched
        Order.getAll(application, 1)[0].deleteDeep();
        // A new old-app order that a repeated migration would import; the check on ORD-240009
        // below expects that nothing was imported.
        oldOrder("VXT4XJ", "LEFEBVRE", null);
        // Removing this loyalty order locally makes its return the proof that the stored token's
        // orders were fetched again.
        new OrderStore().remove(new OrderStore().findById("ORD-240007"));
        assertEquals(SYNCHRONIZED, sync().getAction());

        assertNull(new OrderStore().findById("ORD-240009"));
        assertEquals(token, VeldenixPreferences.getString(VeldenixPreferences.KEY_ACCOUNT_LOYALTY));
        assertTrue(new OrderStore().findById("ORD-240007").isLoyalty());
    }

    @Test
    public void failingStepsStillLetTheBroadcastGoAndTheMigrationsWait() {
        StandInBackend.importOrder("VXK4PA", "MARTIN");
        leaveOldAppData();
        // With the order and loyalty modules switched off on the server, the steps that call them
        // fail, yet the service still broadcasts SYNCHRONIZED.
        admin("/admin/modules/orders?enabled=false");
        admin("/admin/modules/loyalty?enabled=false");

        assertEquals(SYNCHRONIZED, sync().getAction());

        // The default false makes a key that was never written read as not synchronized.
        assertFalse(VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED, false));
        assertFalse(VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_LOYALTY_SYNCED, false));
    }

    @Test
    public void aFailedOldOrderWaitsEvenWhenTheOrderRefreshSucceeds() {
        // This import and its refresh succeed, but the extra old order below finds nothing on the
        // server, and that one failure is enough to keep KEY_OLD_APP_ORDERS_SYNCED false.
        StandInBackend.importOrder("VXP8TE", "ROCHAT");
        leaveOldAppData();
        oldOrder("VXZZ99", "NOBODY", null);

        assertEquals(SYNCHRONIZED, sync().getAction());

        assertFalse(VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED, false));
    }

    @Test
    public void newerMajorOrMinorVersionOffersTheUpdate() {
        // A newer major version offers a major update and a newer minor version a minor one; for
        // 3.2.9 and 2.9.0 nothing is offered and the first broadcast is SYNCHRONIZED.
        assertEquals(Boolean.TRUE, updateOfferedFor("4.0.0"));
        assertEquals(Boolean.FALSE, updateOfferedFor("3.3.0"));
        assertNull(updateOfferedFor("3.2.9"));
        assertNull(updateOfferedFor("2.9.0"));
    }

    /**
     * Runs the service as the splash's OK button starts it, until its first broadcast.
     */
    private Intent sync() {
        // Cleared so that get(0) below is this run's first broadcast, not one left over from an
        // earlier sync in the same test.
        broadcasts.clear();
        // handleIntent runs onHandleIntent on the test thread; answers posted to the main looper
        // are then delivered by waitFor.
        Robolectric.buildIntentService(DataSyncService.class, new Intent(application, DataSyncService.class))
                .create().handleIntent();
        StandInBackend.waitFor(() -> !broadcasts.isEmpty());
        // Only the first broadcast is returned; any later ones stay in the list, where tests can
        // still count them.
        return broadcasts.get(0);
    }

    /**
     * The major flag of the update offered when the server announces this version, or null when
     * none is offered and the sync ends.
     */
    private Boolean updateOfferedFor(String serverVersion) {
        // The announced version stays set on the server until the next reset, so each call
        // replaces the previous value within the test.
        admin("/admin/version?androidVersion=" + serverVersion);
        Intent first = sync();
        // getBooleanExtra gives false if the extra is missing.
        return UPDATE_APP.equals(first.getAction()) ? first.getBooleanExtra(DataSyncService.EXTRAS_UPDATE_MAJOR, false) : null;
    }

    /**
     * The old app's SQLite database, written through its own entities, and its saved profile.
     */
    private void leaveOldAppData() {
        // Written through the old app's own entities, so the rows have the layout the migration
        // reads.
        oldOrder("VXK4PA", "MARTIN", null);
        FidInformation fid = new FidInformation(application);
        // Equals the loyaltyNumber in the saved profile below, linking this order's passenger to
        // that loyalty account.
        fid.fidNumber = "2908010100012345";
        oldOrder("VXL7QB", "DUPONT", fid);

        // commit writes synchronously, so the profile is on disk before the service reads it.
        application.getSharedPreferences("veldenix.xml", Context.MODE_PRIVATE).edit().putString("jsonString",
                "{\"SaveProfileOutput\":{\"email\":\"anna@example.com\",\"firstName\":\"Anna\",\"lastName\":\"MÜLLER\"},"
                        + "\"AuthenticateToLoyaltyProgramOutput\":{\"loyaltyNumber\":\"2908010100012345\","
                        + "\"encryptedLoyaltyPassword\":\"enc:v1:7f3a9c2e51d84b06a1e4f0c9d27b58e3\"}}").commit();
    }

    /**
     * Each old order has a single passenger; saveDeep writes the order together with that
     * passenger and its fid information.
     */
    private void oldOrder(String pnr, String lastName, FidInformation fid) {
        Passenger passenger = new Passenger(application);
        passenger.lastname = lastName;
        passenger.fidInformation = fid;
        Order order = new Order(application);
        order.pnrReference = pnr;
        order.setPassengers(new Passenger[]{passenger});
        order.saveDeep();
    }

    /**
     * A test switch of the stand-in server.
     */
    private static void admin(String path) {
        try {
            // Any status other than 200 fails the test through the assertion.
            HttpURLConnection connection = (HttpURLConnection) new URL(StandInBackend.URL + path).openConnection();
            connection.setRequestMethod("PUT");
            assertEquals(200, connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
