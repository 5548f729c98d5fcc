/*
 * Builds query specifications over AccountRealm: one matching every account, one matching a single
 * id. Nothing is queried when a specification is created. The query runs only when a repository
 * calls query with its open Realm, so the results belong to that Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.AccountRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class AccountSpecificationFactory implements RealmSpecificationFactory<AccountRealm, String> {
    @Override
    public RealmSpecification<AccountRealm> getAllSpecification() {
        return new RealmSpecification<AccountRealm>() {
            @Override
            public RealmResults<AccountRealm> query(Realm realm) {
                return realm.where(AccountRealm.class).findAll();
            }
        };
    }

    /**
     * The id is captured now and compared as an exact string match later; no match gives empty
     * results, not null.
     */
    public RealmSpecification<AccountRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<AccountRealm>() {
            @Override
            public RealmResults<AccountRealm> query(Realm realm) {
                return realm.where(AccountRealm.class).equalTo("id", id).findAll();
            }
        };
    }

}
