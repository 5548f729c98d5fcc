package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for Realm Java 3.x (io.realm): the stored objects a query found, in query order. Each
 * is read as a copy (see RealmStore.read); deleting acts on the stored ones.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) store.read(rows.get(index));
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every object of these results from the store, and removes the links to them.
     */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        store.delete(rows);
        rows.clear();
        return any;
    }
}
