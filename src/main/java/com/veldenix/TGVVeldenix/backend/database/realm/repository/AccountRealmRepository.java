/*
 * Stores Account objects in Realm through the shared base repository, supplying it the
 * configuration, a mapper to AccountRealm and a delete keyed on the account id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.AccountRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.AccountMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.AccountSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.Account;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with AccountRealm as its entity class.
 */
@EntityAnnotation(entityClass = AccountRealm.class)
public class AccountRealmRepository extends RealmRepository<Account, AccountRealm>{

    public AccountRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Account, AccountRealm> getMapper() {
        // A new mapper is made on every call.
        return new AccountMapper();
    }

    @Override
    public void delete(Account entity) {
        // Deletion depends on the id alone: the factory builds an id specification and the base
        // delete(specification) removes whatever it matches, so the other fields of the passed
        // account play no part; a null entity throws at getId.
        delete(new AccountSpecificationFactory().getByIdSpecification(entity.getId()));
    }
}
