/*
 * Produces specifications over PassengerRealm: every passenger, or those whose id field equals a
 * given string. The query is deferred until a repository calls query with its open Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.PassengerRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class PassengerSpecificationFactory implements RealmSpecificationFactory<PassengerRealm, String> {
    @Override
    public RealmSpecification<PassengerRealm> getAllSpecification() {
        return new RealmSpecification<PassengerRealm>() {
            @Override
            public RealmResults<PassengerRealm> query(Realm realm) {
                return realm.where(PassengerRealm.class).findAll();
            }
        };
    }

    /**
     * Exact match on id; because the result is a list, a caller after one passenger must handle
     * zero or several matches.
     */
    public RealmSpecification<PassengerRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<PassengerRealm>() {
            @Override
            public RealmResults<PassengerRealm> query(Realm realm) {
                return realm.where(PassengerRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
