/*
 * Builds specifications over OnBoardServiceRealm: every service, or the services whose code field
 * equals a given string. Each query is created afresh against the Realm a repository passes in.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.OnBoardServiceRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class OnBoardServiceSpecificationFactory implements RealmSpecificationFactory<OnBoardServiceRealm, String> {
    @Override
    public RealmSpecification<OnBoardServiceRealm> getAllSpecification() {
        return new RealmSpecification<OnBoardServiceRealm>() {
            @Override
            public RealmResults<OnBoardServiceRealm> query(Realm realm) {
                return realm.where(OnBoardServiceRealm.class).findAll();
            }
        };
    }

    /**
     * The code is captured here and compared exactly at query time. The result is a list, so
     * duplicates by code all come back together.
     */
    public RealmSpecification<OnBoardServiceRealm> getByCodeSpecification(final String code) {
        return new RealmSpecification<OnBoardServiceRealm>() {
            @Override
            public RealmResults<OnBoardServiceRealm> query(Realm realm) {
                return realm.where(OnBoardServiceRealm.class).equalTo("code", code).findAll();
            }
        };
    }
}
