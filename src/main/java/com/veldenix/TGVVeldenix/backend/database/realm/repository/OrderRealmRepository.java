/*
 * Stores Order objects in Realm through the shared base repository, supplying the configuration,
 * an OrderMapper for OrderRealm and a delete keyed on the order id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OrderRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.OrderMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.OrderSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Order;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with OrderRealm as its entity class.
 */
@EntityAnnotation(entityClass = OrderRealm.class)
public class OrderRealmRepository extends RealmRepository<Order, OrderRealm>{

    public OrderRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Order, OrderRealm> getMapper() {
        // A new mapper is made on every call.
        return new OrderMapper();
    }

    @Override
    public void delete(Order entity) {
        // Only the id is read: an id specification is built and passed to the base
        // delete(specification); a null entity throws at getId.
        delete(new OrderSpecificationFactory().getByIdSpecification(entity.getId()));
    }
}
