/*
 * Stores Article objects in Realm through the shared base repository, supplying the configuration
 * and an ArticleMapper that converts to and from ArticleRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.ArticleRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.ArticleMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Article;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = ArticleRealm.class)
public class ArticleRealmRepository extends RealmRepository<Article, ArticleRealm>{

    /**
     * The RealmConfiguration, which in Realm selects the database file and schema, goes unchanged
     * to the base repository.
     */
    public ArticleRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Article, ArticleRealm> getMapper() {
        // A fresh mapper is returned on each call.
        return new ArticleMapper();
    }

    @Override
    public void delete(Article entity) {

    }
}
