/*
 * Persists and looks up Fare records in Realm through a repository built from the shared
 * RealmCustomConfiguration. Lookups run a FareSpecificationFactory specification and return the
 * list or its first element. Deep saves hand each fare's micro conditions to a
 * MicroConditionStore, then save the fares through the inherited addOrUpdate.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.FareRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.FareSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Fare;

import io.realm.RealmConfiguration;

import java.util.List;

public class FareStore extends ObjectStore<Fare, String> {

    private static final String TAG = FareStore.class.getName();

    /**
     * A new FareRealmRepository is built on every call, so findById and findAll each get a fresh
     * repository over the same configuration.
     */
    @Override
    protected Repository<Fare> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new FareRealmRepository(realmConfiguration);
    }

    @Override
    public Fare findById(String code) {
        List<Fare> listResult = getRepository().query(
                new FareSpecificationFactory().getByIdSpecification(code));
        // A null or empty result yields null. With several matches, only the first, in the
        // repository's order, is returned.
        if (listResult == null || listResult.size() <= 0) {
            return null;
        }
        return listResult.get(0);
    }

    @Override
    public List<Fare> findAll() {
        return getRepository().query(new FareSpecificationFactory().getAllSpecification());
    }

    @Override
    public void addOrUpdateDeep(Fare item) {
        if (item == null) {
            Log.e(TAG, "Can not save null fare item");
            return;
        }
        // Micro conditions are saved before the fare. A null or empty list skips that step, and
        // the fare is still saved.
        if (item.getMicroConditions() != null && !item.getMicroConditions().isEmpty()) {
            MicroConditionStore microConditionStore = new MicroConditionStore();
            microConditionStore.addOrUpdateDeep(item.getMicroConditions());
        }
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Fare> items) {
        if (items == null) {
            Log.e(TAG, "Can not save null list od fare item");
            return;
        }
        // Each fare that has conditions gets its own MicroConditionStore. The whole list then goes
        // to addOrUpdate in one call, so an empty list still reaches it.
        for (Fare fare : items) {
            if (fare.getMicroConditions() != null && !fare.getMicroConditions().isEmpty()) {
                MicroConditionStore microConditionStore = new MicroConditionStore();
                microConditionStore.addOrUpdateDeep(fare.getMicroConditions());
            }
        }
        addOrUpdate(items);
    }
}
