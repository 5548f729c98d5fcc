/*
 * Saves and lists PaymentMean records through a Realm-backed repository made fresh from the shared
 * configuration on each call. With no child records to cascade, the deep save variants only guard
 * against null input before handing over to addOrUpdate. findById is not overridden, so lookups by
 * id use the inherited method.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.PaymentMeanRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.PaymentMeanSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.PaymentMean;

import io.realm.RealmConfiguration;

import java.util.List;

public class PaymentMeanStore extends ObjectStore<PaymentMean, String> {

    private static final String TAG = PaymentMeanStore.class.getName();

    @Override
    protected Repository<PaymentMean> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new PaymentMeanRealmRepository(realmConfiguration);
    }

    @Override
    public List<PaymentMean> findAll() {
        return getRepository().query(new PaymentMeanSpecificationFactory().getAllSpecification());
    }

    @Override
    public void addOrUpdateDeep(PaymentMean item) {
        // A null item is logged as an error and dropped instead of being passed on.
        if (item == null) {
            Log.e(TAG, "Can not save null ticket item");
            return;
        }

        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<PaymentMean> items) {
        // A null list is logged and ignored, while an empty list is still passed to addOrUpdate.
        if (items == null) {
            Log.e(TAG, "Can not save null list of ticket items");
            return;
        }

        addOrUpdate(items);
    }

}
