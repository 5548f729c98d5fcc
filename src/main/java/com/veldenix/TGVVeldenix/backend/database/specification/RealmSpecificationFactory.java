package com.veldenix.TGVVeldenix.backend.database.specification;

import io.realm.RealmObject;

/**
 * Generic interface for add RealmObject dedicated
 * Specification Factory specializing.
 */
public interface RealmSpecificationFactory<R extends RealmObject, ID> {
    /**
     * Returns a specification that selects every stored object of type R.
     */
    RealmSpecification<R> getAllSpecification();
}
