/*
 * Stores FID information in Realm through the shared base repository, supplying the configuration,
 * a mapper for FidInformationRealm and a delete keyed on the FID number rather than an id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FidInformationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.FidInformationMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.FidInformationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.FidInformation;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with FidInformationRealm as its entity class.
 */
@EntityAnnotation(entityClass = FidInformationRealm.class)
public class FidInformationRealmRepository extends RealmRepository<FidInformation, FidInformationRealm>{

    public FidInformationRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<FidInformation, FidInformationRealm> getMapper() {
        // A new mapper is made on every call.
        return new FidInformationMapper();
    }

    @Override
    public void delete(FidInformation entity) {
        // Removal is keyed on the FID number, not an id: a number specification is built and
        // passed to the base delete(specification), so the object's other fields are ignored; a
        // null entity throws at getFidNumber.
        delete(new FidInformationSpecificationFactory().getByNumberSpecification(entity.getFidNumber()));
    }
}
