/*
 * Repository that stores WharfInformation models as WharfInformationRealm entities. It relies on
 * the base class for its write, query and clear operations, with the mapper returned here doing
 * the conversion both ways.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.WharfInformationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.WharfInformationMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;

import io.realm.RealmConfiguration;

/**
 * The annotation names the table that the inherited clear empties; the base class reads it by
 * reflection.
 */
@EntityAnnotation(entityClass = WharfInformationRealm.class)
public class WharfInformationRealmRepository extends RealmRepository<WharfInformation, WharfInformationRealm> {

    public WharfInformationRealmRepository(RealmConfiguration realmConfiguration) {
        super(realmConfiguration);
    }

    @Override
    protected Mapper<WharfInformation, WharfInformationRealm> getMapper() {
        // A fresh mapper per call is harmless, since the base constructor calls this once and
        // keeps the result.
        return new WharfInformationMapper();
    }

    @Override
    public void delete(WharfInformation model) {
    }
}
