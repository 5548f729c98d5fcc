/*
 * Provides specifications over FidInformationRealm: all records, or the records whose fidNumber
 * field equals a given string. Queries are deferred until a repository passes in the Realm it has
 * opened.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.FidInformationRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class FidInformationSpecificationFactory implements RealmSpecificationFactory<FidInformationRealm, String> {
    @Override
    public RealmSpecification<FidInformationRealm> getAllSpecification() {
        return new RealmSpecification<FidInformationRealm>() {
            @Override
            public RealmResults<FidInformationRealm> query(Realm realm) {
                return realm.where(FidInformationRealm.class).findAll();
            }
        };
    }

    /**
     * Matching is on fidNumber, not on any id field. The string compare is exact, so values
     * differing in case or padding don't match.
     */
    public RealmSpecification<FidInformationRealm> getByNumberSpecification(final String fidNumber) {
        return new RealmSpecification<FidInformationRealm>() {
            @Override
            public RealmResults<FidInformationRealm> query(Realm realm) {
                return realm.where(FidInformationRealm.class).equalTo("fidNumber", fidNumber).findAll();
            }
        };
    }
}
