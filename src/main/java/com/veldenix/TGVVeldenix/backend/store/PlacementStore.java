/*
 * Reads Placement records through a Realm-backed repository built from the shared configuration on
 * each call. Saving and removal come unchanged from ObjectStore, and SegmentStore uses this store
 * for a segment's placements.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.PlacementRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.PlacementSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Placement;

import io.realm.RealmConfiguration;

import java.util.List;

public class PlacementStore extends ObjectStore<Placement, String> {

    @Override
    protected Repository<Placement> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new PlacementRealmRepository(realmConfiguration);
    }

    @Override
    public Placement findById(String id) {
        List<Placement> list = getRepository().query(new PlacementSpecificationFactory().getByIdSpecification(id));
        // Returns null when nothing matches; with more than one match, the first in the list wins.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    @Override
    public List<Placement> findAll() {
        return getRepository().query(new PlacementSpecificationFactory().getAllSpecification());
    }
}
