package com.veldenix.TGVVeldenix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.OrderStore;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helpers: the stand-in backend server of stubs/backend, started once per test JVM and reset
 * to its data files for each test, a wait for the answers that reach the main looper, an order
 * imported from it as the app imports one, and clicks switched back on.
 */
public final class StandInBackend {

    public static final String URL = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT;

    private StandInBackend() {
    }

    public static void start() {
        BackendServer.ensureStarted();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(URL + "/admin/reset").openConnection();
            connection.setRequestMethod("POST");
            if (connection.getResponseCode() != 200) {
                fail("stand-in backend reset: " + connection.getResponseCode());
            }
            connection.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most 15 seconds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for the app");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Imports the order of that booking reference and passenger name through the app's OrderStore,
     * which stores it, and waits for it.
     */
    public static void importOrder(String pnr, String name) {
        final AtomicReference<Order> order = new AtomicReference<>();
        new OrderStore().requestOrderByPassenger(null, pnr, name, new ObjectStore.Callback<Order>() {
            @Override
            public void onReceive(Order value, From from) {
                order.set(value);
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        waitFor(() -> order.get() != null);
    }

    /**
     * ButterKnife takes no click until the main looper has run after the last one; a test that
     * ended right after a click leaves clicks off for the tests that follow in the JVM.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
