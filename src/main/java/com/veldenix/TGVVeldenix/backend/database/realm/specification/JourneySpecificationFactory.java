/*
 * Builds specifications over JourneyRealm: every journey, or only journeys whose segments list
 * holds no elements. Both defer their query until a repository supplies an open Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.JourneyRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.specification.Specification;

import io.realm.Realm;
import io.realm.RealmResults;

public class JourneySpecificationFactory implements RealmSpecificationFactory<JourneyRealm, String> {
    @Override
    public RealmSpecification<JourneyRealm> getAllSpecification() {
        return new RealmSpecification<JourneyRealm>() {
            @Override
            public RealmResults<JourneyRealm> query(Realm realm) {
                return realm.where(JourneyRealm.class).findAll();
            }
        };
    }

    /**
     * Selects journeys with an empty segments list. The return type is the plain Specification,
     * but the object is still a RealmSpecification, so RealmRepository's cast succeeds.
     */
    public Specification getAllEmptySpecification() {
        return new RealmSpecification<JourneyRealm>() {
            @Override
            public RealmResults<JourneyRealm> query(Realm realm) {
                return realm.where(JourneyRealm.class).isEmpty("segments").findAll();
            }
        };
    }
}
