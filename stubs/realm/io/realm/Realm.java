package io.realm;

import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm Java 3.x (io.realm): the served Realm needs Android-only native libraries.
 * This one keeps each store in memory, one per configuration name and app files folder, so a
 * process (or a test, with its own files folder) starts with an empty store.
 */
public class Realm {

    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = new File(applicationContext.getFilesDir(), configuration.getRealmFileName()).getPath();
        RealmStore store = stores.get(path);
        if (store == null) {
            store = new RealmStore();
            stores.put(path, store);
        }
        return new Realm(store);
    }

    /**
     * Runs the transaction with the store locked, so no other thread reads or writes meanwhile.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    /**
     * Stores a copy of the object and of everything it links to: an object with a primary key
     * replaces the stored one with that key, one without is appended.
     */
    public void insertOrUpdate(RealmModel object) {
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            store.insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.deleteAll(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
