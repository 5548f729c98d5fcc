/*
 * Stores train perturbation records in Realm through the shared base repository, supplying the
 * configuration and a mapper that converts to and from TrainPerturbationRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TrainPerturbationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.TrainPerturbationMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with TrainPerturbationRealm as its entity class.
 */
@EntityAnnotation(entityClass = TrainPerturbationRealm.class)
public class TrainPerturbationRealmRepository extends RealmRepository<TrainPerturbation, TrainPerturbationRealm>{

    /**
     * The RealmConfiguration, which in Realm picks the database file and schema, goes unchanged to
     * the base repository.
     */
    public TrainPerturbationRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<TrainPerturbation, TrainPerturbationRealm> getMapper() {
        // A new mapper is made on each call.
        return new TrainPerturbationMapper();
    }

    @Override
    public void delete(TrainPerturbation entity) {

    }
}
