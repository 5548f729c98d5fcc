/*
 * Supplies one specification selecting every AmountRealm. The query is built against whichever
 * Realm the caller passes, and an empty table yields empty results.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.AmountRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class AmountSpecificationFactory implements RealmSpecificationFactory<AmountRealm, String> {
    @Override
    public RealmSpecification<AmountRealm> getAllSpecification() {
        return new RealmSpecification<AmountRealm>() {
            @Override
            public RealmResults<AmountRealm> query(Realm realm) {
                return realm.where(AmountRealm.class).findAll();
            }
        };
    }
}
