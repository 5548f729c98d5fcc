/*
 * Stores Segment objects in Realm through the shared base repository, supplying the configuration,
 * a SegmentMapper for SegmentRealm and a delete keyed on the segment id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.SegmentMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.SegmentSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Segment;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with SegmentRealm as its entity class.
 */
@EntityAnnotation(entityClass = SegmentRealm.class)
public class SegmentRealmRepository extends RealmRepository<Segment, SegmentRealm>{

    public SegmentRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Segment, SegmentRealm> getMapper() {
        // A new mapper is made on every call.
        return new SegmentMapper();
    }

    @Override
    public void delete(Segment entity) {
        // Only the id is read: an id specification is built and handed to the base
        // delete(specification); a null entity throws at getId.
        delete(new SegmentSpecificationFactory().getByIdSpecification(entity.getId()));

    }
}
