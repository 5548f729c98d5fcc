package com.veldenix.TGVVeldenix.backend.database.specification;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Generic interface for query specifications for Realm.io
 */
public interface RealmSpecification<T extends RealmObject> extends Specification {
    /**
     * The query runs on the Realm instance the caller passes in; this interface never opens or
     * closes it.
     */
    RealmResults<T> query(Realm realm);
}
