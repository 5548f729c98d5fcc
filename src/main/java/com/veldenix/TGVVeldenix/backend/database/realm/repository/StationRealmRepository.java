/*
 * Stores Station objects in Realm through the shared base repository, supplying the configuration
 * and a StationMapper that converts to and from StationRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.StationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.StationMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Station;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = StationRealm.class)
public class StationRealmRepository extends RealmRepository<Station, StationRealm>{

    /**
     * The RealmConfiguration, which in Realm picks the database file and schema, goes unchanged to
     * the base repository.
     */
    public StationRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Station, StationRealm> getMapper() {
        // A new mapper is made on each call.
        return new StationMapper();
    }

    @Override
    public void delete(Station entity) {

    }
}
