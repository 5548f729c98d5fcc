/*
 * Builds deferred Realm queries over stored train perturbation records: one returns every record,
 * the other filters by id. Each method returns an anonymous RealmSpecification whose query runs
 * only when a caller passes an open Realm, and the results it returns belong to that Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.TrainPerturbationRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class TrainPerturbationSpecificationFactory implements RealmSpecificationFactory<TrainPerturbationRealm, String> {

    @Override
    public RealmSpecification<TrainPerturbationRealm> getAllSpecification() {
        return new RealmSpecification<TrainPerturbationRealm>() {
            @Override
            public RealmResults<TrainPerturbationRealm> query(Realm realm) {
                return realm.where(TrainPerturbationRealm.class).findAll();
            }
        };
    }

    public RealmSpecification<TrainPerturbationRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<TrainPerturbationRealm>() {
            @Override
            public RealmResults<TrainPerturbationRealm> query(Realm realm) {
                // An unmatched id yields empty RealmResults, not null, so callers check size
                // before reading the first element.
                return realm.where(TrainPerturbationRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
