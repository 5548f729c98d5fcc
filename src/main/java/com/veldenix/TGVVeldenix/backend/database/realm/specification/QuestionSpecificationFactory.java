/*
 * Builds specifications over QuestionRealm: all questions, or those with a given id. None of them
 * queries anything until a repository calls query with the Realm it has open.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.QuestionRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class QuestionSpecificationFactory implements RealmSpecificationFactory<QuestionRealm, String> {

    @Override
    public RealmSpecification<QuestionRealm> getAllSpecification() {
        return new RealmSpecification<QuestionRealm>() {
            @Override
            public RealmResults<QuestionRealm> query(Realm realm) {
                return realm.where(QuestionRealm.class).findAll();
            }
        };
    }

    /**
     * Matches the id field exactly; a missing id gives empty results, so a delete with it removes
     * nothing.
     */
    public RealmSpecification<QuestionRealm> getByIdSpecification(final String id) {
        return new RealmSpecification<QuestionRealm>() {
            @Override
            public RealmResults<QuestionRealm> query(Realm realm) {
                return realm.where(QuestionRealm.class).equalTo("id", id).findAll();
            }
        };
    }
}
