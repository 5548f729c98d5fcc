/*
 * Stores Placement objects in Realm through the shared base repository, supplying the
 * configuration and a PlacementMapper that converts to and from PlacementRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PlacementRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.PlacementMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Placement;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = PlacementRealm.class)
public class PlacementRealmRepository extends RealmRepository<Placement, PlacementRealm>{

    /**
     * The RealmConfiguration, which in Realm selects the database file and schema, is passed
     * unchanged to the base repository.
     */
    public PlacementRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Placement, PlacementRealm> getMapper() {
        // A fresh mapper is returned on each call.
        return new PlacementMapper();
    }

    @Override
    public void delete(Placement entity) {

    }
}
