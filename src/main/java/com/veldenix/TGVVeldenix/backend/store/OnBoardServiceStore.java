/*
 * Store for OnBoardService records keyed by a String code, reading through Realm specification
 * queries.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.OnBoardServiceRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.OnBoardServiceSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;

import io.realm.RealmConfiguration;

import java.util.List;

public class OnBoardServiceStore extends ObjectStore<OnBoardService, String> {

    @Override
    protected Repository<OnBoardService> getRepository() {
        // Builds a new Realm-backed repository on every call from the shared custom configuration,
        // so each add, query or clear uses its own repository instance.
        RealmConfiguration configuration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new OnBoardServiceRealmRepository(configuration);
    }

    @Override
    public OnBoardService findById(String code) {
        List<OnBoardService> onBoardServices = getRepository().query(new OnBoardServiceSpecificationFactory().getByCodeSpecification(code));
        // Takes the first match when the query returns several; a null or empty result yields
        // null, which the inherited callback lookup turns into onError.
        if(onBoardServices != null && onBoardServices.size() > 0) {
            return onBoardServices.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<OnBoardService> findAll() {
        return getRepository().query(new OnBoardServiceSpecificationFactory().getAllSpecification());
    }
}
