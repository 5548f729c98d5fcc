/*
 * Stores search history entries in Realm through the shared base repository, supplying the
 * configuration, a mapper for SearchHistoryRealm and a delete keyed on the entry id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SearchHistoryRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.SearchHistoryMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.SearchHistorySpecificationFactory;
import com.veldenix.TGVVeldenix.backend.model.SearchHistory;

import io.realm.RealmConfiguration;

/**
 * Tags this repository with SearchHistoryRealm as its entity class.
 */
@EntityAnnotation(entityClass = SearchHistoryRealm.class)
public class SearchHistoryRealmRepository extends RealmRepository<SearchHistory, SearchHistoryRealm>{

    public SearchHistoryRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    public void delete(SearchHistory entity) {
        // Deletion depends only on the id: an id specification is built and passed to the base
        // delete(specification), so other fields of the entry are ignored; a null entity throws at
        // getId.
        delete(new SearchHistorySpecificationFactory().getByIdSpecification(entity.getId()));
    }

    @Override
    protected Mapper<SearchHistory, SearchHistoryRealm> getMapper() {
        // A new mapper is made on every call.
        return new SearchHistoryMapper();
    }
}
