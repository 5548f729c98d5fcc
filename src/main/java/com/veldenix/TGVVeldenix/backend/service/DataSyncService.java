/*
 * Background sync run: each start launches seven independent tasks (upcoming orders, articles,
 * FAQ, stations, app version, legacy order migration, loyalty), and each task sets its own flag
 * when it finishes or fails. The flags are instance fields shared by all callbacks, and verify,
 * called after every flag change, broadcasts DATA_SYNCHRONIZED when all seven are true. The two
 * interactors are created at the top of onHandleIntent because the order, migration and loyalty
 * tasks call them. A newer server version broadcasts UPDATE_APP instead of finishing; the version
 * flag is then set only when the receiver registered in onCreate hears UPDATE_DISMISS.
 */
package com.veldenix.TGVVeldenix.backend.service;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;

import com.veldenix.TGVVeldenix.backend.database.legacy.database.DbItemHelper;
import com.veldenix.TGVVeldenix.backend.database.legacy.entity.Order;
import com.veldenix.TGVVeldenix.backend.database.migration.Profile;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.store.ApplicationStore;
import com.veldenix.TGVVeldenix.backend.store.ArticleStore;
import com.veldenix.TGVVeldenix.backend.store.JourneyStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;
import com.veldenix.TGVVeldenix.backend.store.QuestionStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.LoyaltyInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.ArrayList;
import java.util.List;

public class DataSyncService extends IntentService implements OrderInteractor.OnRetrievedMultipleOrderListener,
        LoyaltyInteractor.OnRetrievedLoyaltyListener {

    /**
     * Result codes tell the shared interactor callbacks which request they answer: 7 for loyalty
     * order fetches and authentication, 8 for upcoming-segment orders.
     */
    private static final int LOYALTY_RESULT_CODE = 7;
    private static final int ORDERS_RESULT_CODE = 8;
    /**
     * Extra on the UPDATE_APP broadcast: true when the server's major number is higher, false when
     * only the minor number is.
     */
    public static String EXTRAS_UPDATE_MAJOR = "extras.update.major";
    /**
     * A dismissed update prompt counts as the version task finishing, which lets the sync complete
     * after openStore.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SYNC_VERSION = true;
            verify();
        }
    };
    OrderInteractor orderInteractor;
    LoyaltyInteractor loyaltyInteractor;
    /**
     * Each flag turns true once its task ends, successfully or not; none is ever reset, so they
     * only move from false to true.
     */
    private boolean SYNC_ARTICLES = false;
    private boolean SYNC_FAQ = false;
    private boolean SYNC_STATION = false;
    private boolean SYNC_ORDER = false;
    private boolean SYNC_VERSION = false;
    private boolean SYNC_MIGRATION_ORDERS = false;
    private boolean SYNC_LOYALTY = false;

    public DataSyncService() {
        super(DataSyncService.class.getCanonicalName());
    }

    public static void start(Activity activity) {
        activity.startService(new Intent(activity, DataSyncService.class));
    }

    public static void start(Service service) {
        service.startService(new Intent(service, DataSyncService.class));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // Created before the initialize calls because initializeOrders, initializeOld and
        // initializeLoyalty pass requests to these instances.
        orderInteractor = new OrderInteractorImpl();
        loyaltyInteractor = new LoyaltyInteractorImpl();

        initializeOrders();
        initializeArticles();
        initializeFaq();
        initializeStations();
        initializeVersion();
        initializeOld();
        initializeLoyalty();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the dismiss signal can be heard for
        // the service's whole lifetime.
        registerReceiver(broadcastReceiver, new IntentFilter("broadcast.action.UPDATE_DISMISS"));
    }

    private void initializeOrders() {

        // Pruning runs first so that removed segments, journeys and orders are not looked up
        // below.
        removeEmpty();

        List<Segment> nextSegment = new SegmentStore().findNext();

        List<com.veldenix.TGVVeldenix.backend.model.Order> orders = new ArrayList<>();
        // At most the first three upcoming segments are used; with five upcoming segments, only
        // the first three are looked up, and any of them with no stored order is skipped.
        for (int i = 0; i < nextSegment.size() && i < 3; i++) {
            com.veldenix.TGVVeldenix.backend.model.Order order = new OrderStore().findBySegmentId(nextSegment.get(i).getId());
            if (order != null) {
                orders.add(order);
            }
        }

        List<ROrderId> orderIds = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            ROrderId orderId = new ROrderId();
            orderId.id = orders.get(i).getId();
            // Two segments of the same order would give the same id twice; this scan keeps only
            // its first occurrence.
            boolean empty = true;
            for (int e = 0; e < orderIds.size(); e++) {
                if (orderIds.get(e).id.equals(orderId.id)) {
                    empty = false;
                    break;
                }
            }
            if (empty) orderIds.add(orderId);
        }

        // Nothing to refresh, so the task ends at once, since no callback will arrive.
        if (orderIds.size() == 0) {
            SYNC_ORDER = true;
            verify();
        } else {
            orderInteractor.getOrders(orderIds, null, ORDERS_RESULT_CODE, this);
        }
    }

    private void initializeArticles() {
        new ArticleStore().retrieveArticles(new ObjectStore.Callback<List<Article>>() {
            @Override
            public void onReceive(List<Article> object, From from) {
                // Only a network delivery ends the task; a delivery from any other source leaves
                // the flag false and waits.
                if (from == From.NETWORK) {
                    SYNC_ARTICLES = true;
                    verify();
                }
            }

            @Override
            public void onError(String error) {
                SYNC_ARTICLES = true;
                verify();
            }
        });
    }

    private void initializeFaq() {
        new QuestionStore().retrieveQuestions(new ObjectStore.Callback<List<Question>>() {
            @Override
            public void onReceive(List<Question> object, From from) {
                if (from == From.NETWORK) {
                    SYNC_FAQ = true;
                    verify();
                }
            }

            @Override
            public void onError(String error) {
                SYNC_FAQ = true;
                verify();
            }
        });
    }

    private void initializeVersion() {
        new ApplicationStore().requestVersion(new ObjectStore.Callback<String>() {
            @Override
            public void onReceive(String object, From from) {

                // String.split takes a regex, so the dot is escaped; the server string must have
                // numeric major and minor parts.
                String versionServer[] = object.split("\\.");
                String version[] = "3.2.0".split("\\.");

                // Compares against the fixed "3.2.0" by major, then minor; patch is ignored.
                // Server "4.0.1" gives openStore(true), "3.3.0" gives openStore(false), and
                // "3.2.9" or "2.9.0" ends the task.
                if (Integer.parseInt(versionServer[0]) > Integer.parseInt(version[0])) {
                    openStore(true);
                } else if (Integer.parseInt(versionServer[0]) == Integer.parseInt(version[0])) {
                    if (Integer.parseInt(versionServer[1]) > Integer.parseInt(version[1])) {
                        openStore(false);
                    } else {
                        SYNC_VERSION = true;
                        verify();
                    }
                } else {
                    SYNC_VERSION = true;
                    verify();
                }
            }

            @Override
            public void onError(String error) {
                SYNC_VERSION = true;
                verify();
            }
        });
    }

    /**
     * Broadcasts UPDATE_APP without setting SYNC_VERSION, so completion now waits for the
     * UPDATE_DISMISS broadcast.
     */
    private void openStore(boolean major) {
        Intent intent = new Intent();
        intent.setAction("broadcast.action.UPDATE_APP");
        intent.putExtra(EXTRAS_UPDATE_MAJOR, major);
        sendBroadcast(intent);
    }

    private void initializeStations() {
        new StationStore().retrieveStations(new ObjectStore.Callback<List<Station>>() {
            @Override
            public void onReceive(List<Station> object, From from) {
                if (from == From.NETWORK) {
                    SYNC_STATION = true;
                    verify();
                }
            }

            @Override
            public void onError(String error) {
                SYNC_STATION = true;
                verify();
            }
        });
    }

    private void verify() {
        // Because every task calls verify after setting its flag, whichever task finishes last
        // triggers the broadcast.
        if (SYNC_ARTICLES && SYNC_FAQ && SYNC_STATION && SYNC_ORDER && SYNC_VERSION && SYNC_MIGRATION_ORDERS && SYNC_LOYALTY) {
            notifyInitializeFinished();
        }

    }

    private void notifyInitializeFinished() {
        Intent intent = new Intent();
        intent.setAction("broadcast.action.DATA_SYNCHRONIZED");
        sendBroadcast(intent);
    }

    @Override
    public void onSuccess(List<com.veldenix.TGVVeldenix.backend.model.Order> orders, Segment deleteSegment, int resultCode) {
        // Codes other than 7 and 8 change no flag but still call verify.
        if (resultCode == ORDERS_RESULT_CODE) {
            SYNC_ORDER = true;
        } else if (resultCode == LOYALTY_RESULT_CODE) {
            SYNC_LOYALTY = true;
            // Persisting this marks the legacy profile as handled, so later runs of
            // initializeLoyalty take the stored-account branch instead of authenticating again.
            VeldenixPreferences.putBoolean(VeldenixPreferences.KEY_OLD_APP_LOYALTY_SYNCED, true);
        }
        verify();
    }

    @Override
    public void onSuccessMigration() {
        // Persisted so later runs of initializeOld skip the legacy database.
        VeldenixPreferences.putBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED, true);
        SYNC_MIGRATION_ORDERS = true;
        verify();
    }

    @Override
    public void onMultipleOrderError(String error, int resultCode) {
        // A "migration" error ends the migration task without persisting
        // KEY_OLD_APP_ORDERS_SYNCED, so the next start tries the migration again.
        if (error.equals("migration")) {
            SYNC_MIGRATION_ORDERS = true;
            verify();
        } else {
            if (resultCode == ORDERS_RESULT_CODE) {
                SYNC_ORDER = true;
            } else if (resultCode == LOYALTY_RESULT_CODE) {
                SYNC_LOYALTY = true;
            }
            verify();
        }
    }

    private void removeEmpty() {
        // Deletes segments returned by findPast2Month, then journeys reported empty, then orders
        // reported empty.
        List<Segment> segment_past = new SegmentStore().findPast2Month();
        for (int i = 0; i < segment_past.size(); i++) {
            new SegmentStore().remove(segment_past.get(i));
        }

        List<Journey> journey_empty = new JourneyStore().findEmpty();
        for (int i = 0; i < journey_empty.size(); i++) {
            new JourneyStore().remove(journey_empty.get(i));
        }

        List<com.veldenix.TGVVeldenix.backend.model.Order> order_empty = new OrderStore().findAllEmpty();
        for (int i = 0; i < order_empty.size(); i++) {
            new OrderStore().remove(order_empty.get(i));
        }
    }

    private void initializeLoyalty() {
        // Before the legacy profile is handled, it authenticates with the stored loyalty number
        // and encrypted password; with no profile it just records the profile as handled and ends.
        // After that, it refreshes from the stored loyalty value if there is one.
        if (!VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_LOYALTY_SYNCED, false)) {
            Profile profile = Profile.getProfile(getApplicationContext());
            if (profile != null) {
                loyaltyInteractor.authenticate(profile.loyaltyNumber, null, profile.encryptedLoyaltyPassword, LOYALTY_RESULT_CODE, this);
            } else {
                VeldenixPreferences.putBoolean(VeldenixPreferences.KEY_OLD_APP_LOYALTY_SYNCED, true);
                SYNC_LOYALTY = true;
                verify();
            }
        } else {
            if (VeldenixPreferences.getString(VeldenixPreferences.KEY_ACCOUNT_LOYALTY, null) != null) {
                loyaltyInteractor.getInfos(VeldenixPreferences.getString(VeldenixPreferences.KEY_ACCOUNT_LOYALTY), LOYALTY_RESULT_CODE, this);
            } else {
                SYNC_LOYALTY = true;
                verify();
            }
        }
    }

    private void initializeOld() {
        if (!VeldenixPreferences.getBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED, false)) {
            DbItemHelper<Order> dbItemHelper = new DbItemHelper<>();
            // Reads every row of the legacy "TheOrder" table; each order to fetch becomes a pair
            // of PNR reference and first passenger's last name.
            Order[] oldHistories = dbItemHelper.getAll(this, Order.class, "TheOrder");

            List<List<String>> ordersToFetch = new ArrayList<>();

            for (int i = 0; i < oldHistories.length; i++) {
                List<String> order = new ArrayList<>();
                order.add(oldHistories[i].pnrReference);
                // Index 0 requires every legacy order to have at least one passenger.
                order.add(oldHistories[i].getPassengers()[0].lastname);
                // An order is kept only when no passenger has fid information; with three
                // passengers where the second has it, the order is skipped.
                boolean found = true;
                for (int e = 0; e < oldHistories[i].getPassengers().length; e++) {
                    if (oldHistories[i].getPassengers()[e].getFidInformation() != null) found = false;
                }
                if (found) ordersToFetch.add(order);
            }

            // With nothing to fetch, migration is marked done and persisted here, since no
            // callback will follow.
            if (ordersToFetch.size() == 0) {
                SYNC_MIGRATION_ORDERS = true;
                VeldenixPreferences.putBoolean(VeldenixPreferences.KEY_OLD_APP_ORDERS_SYNCED, true);
                verify();
            } else {
                orderInteractor.getOrdersByPNR(ordersToFetch, this);
            }
        } else {
            SYNC_MIGRATION_ORDERS = true;
            verify();
        }
    }

    @Override
    public void onRetrievedOrdersIds(List<ROrderId> ordersId, int resultCode) {

        List<Segment> nextSegment = new SegmentStore().findNext();

        List<com.veldenix.TGVVeldenix.backend.model.Order> orders = new ArrayList<>();
        for (int i = 0; i < nextSegment.size() && i < 3; i++) {
            com.veldenix.TGVVeldenix.backend.model.Order order = new OrderStore().findBySegmentId(nextSegment.get(i).getId());
            if (order != null) {
                orders.add(order);
            }
        }

        List<ROrderId> orderToRequest = new ArrayList<>();
        for (int i = 0; i < orders.size() && i < 3; i++) {
            for (int e = 0; e < ordersId.size(); e++) {
                if (ordersId.get(e).id.equals(orders.get(i).getId())) {
                    // An ordersId element matched by both loops is added only once.
                    if (!orderToRequest.contains(ordersId.get(e))) {
                        orderToRequest.add(ordersId.get(e));
                    }
                }
            }
        }

        for (int i = 0; i < ordersId.size(); i++) {
            if (new OrderStore().findById(ordersId.get(i).id) == null) {
                if (!orderToRequest.contains(ordersId.get(i))) {
                    orderToRequest.add(ordersId.get(i));
                }
            }
        }

        List<com.veldenix.TGVVeldenix.backend.model.Order> ordersLoyalty = new OrderStore().findByLoyalty();
        for (int i = 0; i < ordersLoyalty.size(); i++) {
            boolean exist = false;
            for (int e = 0; e < ordersId.size(); e++) {
                if (ordersLoyalty.get(i).getId().equals(ordersId.get(e).id)) {
                    exist = true;
                    break;
                }
            }
            // For example, if loyalty orders A and B are stored and the server lists only A, B is
            // removed.
            if (!exist) new OrderStore().remove(ordersLoyalty.get(i));
        }

        if (orderToRequest.size() > 0) {
            orderInteractor.getOrders(orderToRequest, null, LOYALTY_RESULT_CODE, this);
        } else {
            SYNC_LOYALTY = true;
            verify();
        }
    }

    @Override
    public void onError(String error, int resultCode) {
        // Errors with other result codes change no flag.
        if (resultCode == LOYALTY_RESULT_CODE) {
            SYNC_LOYALTY = true;
            verify();
        }
    }

    @Override
    public void onAuthSuccess(String token, int resultCode) {

    }

    @Override
    public void onDisconnectSuccess() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
