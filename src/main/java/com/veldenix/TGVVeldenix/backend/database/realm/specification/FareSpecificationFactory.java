/*
 * Produces specifications over FareRealm: every stored fare, or those with a given id. Each query
 * is rebuilt on every call to query, so repeated use sees current data.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.FareRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class FareSpecificationFactory implements RealmSpecificationFactory<FareRealm, String> {
    @Override
    public RealmSpecification<FareRealm> getAllSpecification() {
        return new RealmSpecification<FareRealm>() {
            @Override
            public RealmResults<FareRealm> query(Realm realm) {
                return realm.where(FareRealm.class).findAll();
            }
        };
    }

    /**
     * An exact match on the id field; an unknown id gives empty results, which a delete treats as
     * nothing to remove.
     */
    public RealmSpecification<FareRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<FareRealm>() {
            @Override
            public RealmResults<FareRealm> query(Realm realm) {
                return realm.where(FareRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
