/*
 * Stores PaymentMean objects in Realm through the shared base repository, supplying the
 * configuration and a PaymentMeanMapper that converts to and from PaymentMeanRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PaymentMeanRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.PaymentMeanMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.PaymentMean;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = PaymentMeanRealm.class)
public class PaymentMeanRealmRepository extends RealmRepository<PaymentMean, PaymentMeanRealm>{

    /**
     * The RealmConfiguration, which in Realm selects the database file and schema, is passed
     * unchanged to the base repository.
     */
    public PaymentMeanRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<PaymentMean, PaymentMeanRealm> getMapper() {
        // A fresh mapper is returned on each call.
        return new PaymentMeanMapper();
    }

    @Override
    public void delete(PaymentMean entity) {

    }
}
