/*
 * Reads and saves MicroCondition records in Realm through a repository built from the shared
 * RealmCustomConfiguration, with lookups keyed by code. FareStore uses it to save each fare's
 * micro conditions before the fare.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.MicroConditionRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.MicroConditionSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.MicroCondition;

import io.realm.RealmConfiguration;

import java.util.List;

public class MicroConditionStore extends ObjectStore<MicroCondition, String> {

    @Override
    protected Repository<MicroCondition> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new MicroConditionRealmRepository(realmConfiguration);
    }

    /**
     * The code is matched through getByCodeSpecification. No match gives null; several matches
     * give the first.
     */
    @Override
    public MicroCondition findById(String code) {
        List<MicroCondition> listResult = getRepository().query(
                new MicroConditionSpecificationFactory().getByCodeSpecification(code));
        if (listResult == null || listResult.size() <= 0) {
            return null;
        }
        return listResult.get(0);
    }

    @Override
    public List<MicroCondition> findAll() {
        return getRepository().query(new MicroConditionSpecificationFactory().getAllSpecification());
    }

    /**
     * No child records are handled here, so a deep save of one item is the same as addOrUpdate.
     */
    @Override
    public void addOrUpdateDeep(MicroCondition item) {
        addOrUpdate(item);
    }
}
