/*
 * Stores Question objects in Realm through the shared base repository, supplying the configuration
 * and a QuestionMapper that converts to and from QuestionRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.QuestionRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.QuestionMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Question;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = QuestionRealm.class)
public class QuestionRealmRepository extends RealmRepository<Question, QuestionRealm>{

    /**
     * The RealmConfiguration, which in Realm selects the database file and schema, is passed
     * unchanged to the base repository.
     */
    public QuestionRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Question, QuestionRealm> getMapper() {
        // A fresh mapper is returned on each call.
        return new QuestionMapper();
    }

    @Override
    public void delete(Question entity) {

    }
}
