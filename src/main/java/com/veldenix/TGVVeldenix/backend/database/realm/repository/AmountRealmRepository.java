/*
 * Stores Amount objects in Realm through the shared base repository, supplying the configuration
 * and an AmountMapper that converts to and from AmountRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.AmountRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.AmountMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Amount;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = AmountRealm.class)
public class AmountRealmRepository extends RealmRepository<Amount, AmountRealm>{

    /**
     * The RealmConfiguration, which in Realm selects the database file and schema, is passed
     * unchanged to the base repository.
     */
    public AmountRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Amount, AmountRealm> getMapper() {
        // A new mapper is made on each call.
        return new AmountMapper();
    }

    @Override
    public void delete(Amount entity) {

    }
}
