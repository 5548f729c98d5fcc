/*
 * Stores OnBoardService objects in Realm through the shared base repository, supplying the
 * configuration, a mapper for OnBoardServiceRealm and a delete keyed on the service code instead
 * of an id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OnBoardServiceRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.OnBoardServiceMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.OnBoardServiceSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with OnBoardServiceRealm as its entity class.
 */
@EntityAnnotation(entityClass = OnBoardServiceRealm.class)
public class OnBoardServiceRealmRepository extends RealmRepository<OnBoardService, OnBoardServiceRealm>{


    public OnBoardServiceRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<OnBoardService, OnBoardServiceRealm> getMapper() {
        // A new mapper is made on every call.
        return new OnBoardServiceMapper();
    }

    @Override
    public void delete(OnBoardService entity) {
        // Deletion is keyed on the code: a code specification is built and handed to the base
        // delete(specification), so the other fields of the passed service play no part; a null
        // entity throws at getCode.
        delete(new OnBoardServiceSpecificationFactory().getByCodeSpecification(entity.getCode()));
    }
}
