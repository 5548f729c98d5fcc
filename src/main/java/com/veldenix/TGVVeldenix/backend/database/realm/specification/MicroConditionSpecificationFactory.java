/*
 * Gives specifications over MicroConditionRealm: the full set, or those whose code field equals a
 * given string. Nothing is queried until a repository calls query with the Realm it opened.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.MicroConditionRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class MicroConditionSpecificationFactory implements RealmSpecificationFactory<MicroConditionRealm, String> {
    @Override
    public RealmSpecification<MicroConditionRealm> getAllSpecification() {
        return new RealmSpecification<MicroConditionRealm>() {
            @Override
            public RealmResults<MicroConditionRealm> query(Realm realm) {
                return realm.where(MicroConditionRealm.class).findAll();
            }
        };
    }

    /**
     * Lookup is by the code field with an exact match. Several rows sharing a code are all
     * returned, and none gives empty results.
     */
    public RealmSpecification<MicroConditionRealm> getByCodeSpecification(final String code) {
        return new RealmSpecification<MicroConditionRealm>() {
            @Override
            public RealmResults<MicroConditionRealm> query(Realm realm) {
                return realm.where(MicroConditionRealm.class).equalTo("code", code).findAll();
            }
        };
    }
}
