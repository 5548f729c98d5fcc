/*
 * Creates specifications over ArticleRealm entities, either the whole table or the rows whose id
 * field equals a given string. Each specification defers its query until a repository supplies an
 * open Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.ArticleRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ArticleSpecificationFactory implements RealmSpecificationFactory<ArticleRealm, String> {
    @Override
    public RealmSpecification<ArticleRealm> getAllSpecification() {
        return new RealmSpecification<ArticleRealm>() {
            @Override
            public RealmResults<ArticleRealm> query(Realm realm) {
                return realm.where(ArticleRealm.class).findAll();
            }
        };
    }

    /**
     * The "id" field name is a plain string that Realm checks only when the query runs, so
     * renaming the entity field breaks this at that point.
     */
    public RealmSpecification<ArticleRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<ArticleRealm>() {
            @Override
            public RealmResults<ArticleRealm> query(Realm realm) {
                return realm.where(ArticleRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
