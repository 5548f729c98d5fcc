/*
 * Stores Fare objects in Realm through the shared base repository, supplying the configuration, a
 * FareMapper for FareRealm and a delete keyed on the fare id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FareRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.FareMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.FareSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Fare;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with FareRealm as its entity class.
 */
@EntityAnnotation(entityClass = FareRealm.class)
public class FareRealmRepository extends RealmRepository<Fare, FareRealm>{

    public FareRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Fare, FareRealm> getMapper() {
        // A new mapper is made on every call.
        return new FareMapper();
    }

    @Override
    public void delete(Fare entity) {
        // Only the id matters here: an id specification is built and handed to the base
        // delete(specification); a null entity throws at getId.
        delete(new FareSpecificationFactory().getByIdSpecification(entity.getId()));
    }
}
