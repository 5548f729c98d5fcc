/*
 * Supplies one specification matching every PaymentMeanRealm. It queries whichever Realm the
 * repository passes, so it can drive both a full read and a full delete.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.PaymentMeanRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class PaymentMeanSpecificationFactory implements RealmSpecificationFactory<PaymentMeanRealm, String> {
    @Override
    public RealmSpecification<PaymentMeanRealm> getAllSpecification() {
        return new RealmSpecification<PaymentMeanRealm>() {
            @Override
            public RealmResults<PaymentMeanRealm> query(Realm realm) {
                return realm.where(PaymentMeanRealm.class).findAll();
            }
        };
    }
}
