/*
 * Creates specifications over PlacementRealm: the whole table, or the placements whose id field
 * equals a given string. Each query is built only when a repository provides an open Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.PlacementRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class PlacementSpecificationFactory implements RealmSpecificationFactory<PlacementRealm, String> {
    @Override
    public RealmSpecification<PlacementRealm> getAllSpecification() {
        return new RealmSpecification<PlacementRealm>() {
            @Override
            public RealmResults<PlacementRealm> query(Realm realm) {
                return realm.where(PlacementRealm.class).findAll();
            }
        };
    }

    /**
     * The id string is captured now and compared exactly at query time; an id with no match yields
     * empty results.
     */
    public RealmSpecification<PlacementRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<PlacementRealm>() {
            @Override
            public RealmResults<PlacementRealm> query(Realm realm) {
                return realm.where(PlacementRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
