/*
 * Builds deferred Realm queries over stored wharf information records, returning either all of
 * them or those with a given id. Each anonymous RealmSpecification captures its argument and
 * builds the query only when query is called with a Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.WharfInformationRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class WharfInformationSpecificationFactory implements RealmSpecificationFactory<WharfInformationRealm, String> {
    @Override
    public RealmSpecification<WharfInformationRealm> getAllSpecification() {
        return new RealmSpecification<WharfInformationRealm>() {
            @Override
            public RealmResults<WharfInformationRealm> query(Realm realm) {
                return realm.where(WharfInformationRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<WharfInformationRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<WharfInformationRealm>() {
            @Override
            public RealmResults<WharfInformationRealm> query(Realm realm) {
                // Uses an exact equalTo on id; because the query is rebuilt on each call, the same
                // specification can be run again later and reflects the data at that time.
                return realm.where(WharfInformationRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
