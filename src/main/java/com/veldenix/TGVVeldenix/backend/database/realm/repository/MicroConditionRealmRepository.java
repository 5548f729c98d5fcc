/*
 * Stores MicroCondition objects in Realm through the shared base repository, supplying the
 * configuration, a mapper for MicroConditionRealm and a delete keyed on the condition code instead
 * of an id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.MicroConditionRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.MicroConditionMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.MicroConditionSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.MicroCondition;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with MicroConditionRealm as its entity class.
 */
@EntityAnnotation(entityClass = MicroConditionRealm.class)
public class MicroConditionRealmRepository extends RealmRepository<MicroCondition, MicroConditionRealm>{

    public MicroConditionRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<MicroCondition, MicroConditionRealm> getMapper() {
        // A new mapper is made on every call.
        return new MicroConditionMapper();
    }

    @Override
    public void delete(MicroCondition entity) {
        // Deletion is keyed on the code: a code specification is built and passed to the base
        // delete(specification), so only the code of the passed object is read; a null entity
        // throws at getCode.
        delete(new MicroConditionSpecificationFactory().getByCodeSpecification(entity.getCode()));
    }

}
