/*
 * Stores Passenger objects in Realm through the shared base repository, supplying the
 * configuration, a PassengerMapper for PassengerRealm and a delete keyed on the passenger id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PassengerRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.PassengerMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.PassengerSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Passenger;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with PassengerRealm as its entity class.
 */
@EntityAnnotation(entityClass = PassengerRealm.class)
public class PassengerRealmRepository extends RealmRepository<Passenger, PassengerRealm>{

    public PassengerRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Passenger, PassengerRealm> getMapper() {
        // A new mapper is made on every call.
        return new PassengerMapper();
    }

    @Override
    public void delete(Passenger entity) {
        // Only the id is read: the factory builds an id specification and the base
        // delete(specification) removes what it matches; a null entity throws at getId.
        delete(new PassengerSpecificationFactory().getByIdSpecification(entity.getId()));
    }
}
