/*
 * Stores Journey objects in Realm through the shared base repository, supplying the configuration
 * and a JourneyMapper that converts to and from JourneyRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.JourneyRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.JourneyMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Journey;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = JourneyRealm.class)
public class JourneyRealmRepository extends RealmRepository<Journey, JourneyRealm>{

    /**
     * The RealmConfiguration, which in Realm picks the database file and schema, is handed
     * unchanged to the base repository.
     */
    public JourneyRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Journey, JourneyRealm> getMapper() {
        // A new mapper is made on each call.
        return new JourneyMapper();
    }

    @Override
    public void delete(Journey entity) {

    }
}
