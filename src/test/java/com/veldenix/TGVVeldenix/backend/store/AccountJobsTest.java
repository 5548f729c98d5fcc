package com.veldenix.TGVVeldenix.backend.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.StandInBackend;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.AccountSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Account;
import com.veldenix.TGVVeldenix.backend.model.Order;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The account calls of AccountStore against the server's user endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    @Test
    public void createdAccountIsKnownToTheServerAndCannotBeCreatedTwice() {
        // Calendar.getInstance keeps the current time of day; only the year, month and day are
        // set.
        Calendar birth = Calendar.getInstance();
        birth.set(1995, Calendar.JULY, 14);
        AtomicReference<Account> created = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();

        new AccountStore().createAccount("lea.rochat@example.com", birth.getTime(), "Léa", "ROCHAT", callback(created, error));
        StandInBackend.waitFor(() -> created.get() != null || error.get() != null);
        // After the reset, the server gives this first newly created account the id "2".
        assertEquals("2", created.get().getId());

        // created still holds the first account, so the wait below is on the error alone.
        new AccountStore().createAccount("lea.rochat@example.com", birth.getTime(), "Léa", "ROCHAT", callback(created, error));
        StandInBackend.waitFor(() -> error.get() != null);
        // The server's rejection of a known email is shown to the user as the app's bad-email
        // string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_tui_bademail), error.get());
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void anAccountIsCreatedFromAPhoneSetToArabic() {
        Calendar birth = Calendar.getInstance();
        birth.set(1995, Calendar.JULY, 14);
        AtomicReference<Account> created = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();

        new AccountStore().createAccount("sami.haddad@example.com", birth.getTime(), "Sami", "HADDAD", callback(created, error));
        StandInBackend.waitFor(() -> created.get() != null || error.get() != null);
        // Since the wait ended and no error was set, the account was created.
        assertNull(error.get());
    }

    @Test
    public void userAndHisOrdersAreReadWithHisToken() {
        AtomicReference<Order> imported = new AtomicReference<>();
        // The order is imported first so that the stored account has an order to merge with the
        // user's orders.
        new OrderStore().requestOrderByPassenger(null, "VXK4PA", "MARTIN", callback(imported, null));
        StandInBackend.waitFor(() -> imported.get() != null);

        AtomicReference<Account> user = new AtomicReference<>();
        // Token first, then user id, in the same order as requestAccountOrders below.
        new AccountStore().requestAccount("usr-1001-7c2d9e", "USR-1001", callback(user, null));
        StandInBackend.waitFor(() -> user.get() != null);
        assertEquals("claire.martin@example.com", user.get().getEmail());
        assertEquals("Claire", user.get().getFirstname());
        assertEquals("MARTIN", user.get().getLastname());

        // the user's orders are merged into the stored account
        AtomicReference<List<Order>> orders = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        AccountStore store = new AccountStore();
        store.requestAccountOrders("usr-1001-7c2d9e", "USR-1001", callback(orders, error));
        StandInBackend.waitFor(() -> orders.get() != null || error.get() != null);
        assertTrue(orders.get() != null);
        // Read straight from the store's Realm repository, so the test sees the merged account
        // itself rather than the callback's list.
        List<Account> stored = store.getRepository().query(new AccountSpecificationFactory().getByIdSpecification("USR-1001"));
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getOrders().size());
        assertEquals("ORD-240001", stored.get(0).getOrders().get(0).getId());
    }

    /**
     * With a null error holder, errors are dropped and a wait on the result runs until the
     * 15-second timeout fails.
     */
    private static <T> ObjectStore.Callback<T> callback(final AtomicReference<T> result, final AtomicReference<String> error) {
        return new ObjectStore.Callback<T>() {
            @Override
            public void onReceive(T value, From from) {
                result.set(value);
            }

            @Override
            public void onError(String message) {
                if (error != null) {
                    // String.valueOf turns a null message into "null", so a wait on error.get()
                    // still ends.
                    error.set(String.valueOf(message));
                }
            }
        };
    }
}
