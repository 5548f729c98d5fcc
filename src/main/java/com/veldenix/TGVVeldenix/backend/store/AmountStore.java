/*
 * Stores Amount items in Realm, with no network part. getRepository builds a new repository from
 * the shared Realm configuration on each call, and findAll queries it with the all-items
 * specification. Both addOrUpdateDeep overloads log an error and return on null input. Otherwise
 * they pass the input straight to addOrUpdate without saving any nested objects.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.AmountRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.AmountSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Amount;

import io.realm.RealmConfiguration;

import java.util.List;

public class AmountStore extends ObjectStore<Amount, String> {

    private static final String TAG = AmountStore.class.getName();

    public AmountStore() {
    }

    @Override
    protected Repository<Amount> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new AmountRealmRepository(realmConfiguration);
    }

    @Override
    public List<Amount> findAll() {
        return getRepository().query(new AmountSpecificationFactory().getAllSpecification());
    }

    @Override
    public void addOrUpdateDeep(Amount object) {
        if (object == null) {
            Log.e(TAG, "Can not save null ticket item");
            return;
        }
        addOrUpdate(object);
    }

    /**
     * Unlike the list overload in ArticleStore, this one does not call clear first. It only hands
     * the list to addOrUpdate.
     */
    @Override
    public void addOrUpdateDeep(List<Amount> object) {
        if (object == null) {
            Log.e(TAG, "Can not save null list of ticket items");
            return;
        }

        addOrUpdate(object);
    }
}
