/*
 * Keeps Passenger records in a Realm-backed repository together with each passenger's fid
 * informations, which go through FidInformationStore. A save hands the fid informations over
 * before the passenger is written. A removal deletes them before the passenger. Lookups run a
 * PassengerSpecificationFactory specification on a repository built fresh from the shared Realm
 * configuration on every call.
 */
package com.veldenix.TGVVeldenix.backend.store;

import android.util.Log;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.PassengerRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.PassengerSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Passenger;

import io.realm.RealmConfiguration;

import java.util.List;

public class PassengerStore extends ObjectStore<Passenger, String> {

    private static final String TAG = PassengerStore.class.getName();

    @Override
    protected Repository<Passenger> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration.getInstance().getConfiguration();
        return new PassengerRealmRepository(realmConfiguration);
    }

    @Override
    public Passenger findById(String id) {
        List<Passenger> list = getRepository().query(new PassengerSpecificationFactory().getByIdSpecification(id));
        // Returns null for a null or empty result; when several rows match, the first one is
        // returned.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    @Override
    public List<Passenger> findAll() {
        return getRepository().query(new PassengerSpecificationFactory().getAllSpecification());
    }

    @Override
    public void remove(Passenger passenger) {
        // The passenger's list is read and its entries removed before super.remove, while the
        // passenger itself is still in place.
        if (passenger.getFidInformations() != null) {
            for (int i = 0; i < passenger.getFidInformations().size(); i++) {
                new FidInformationStore().remove(passenger.getFidInformations().get(i));
            }
        }
        super.remove(passenger);
    }

    @Override
    public void addOrUpdateDeep(Passenger item) {
        if (item == null) {
            Log.e(TAG, "Can not save null passenger item");
            return;
        }

        // An empty list is skipped as well as a null one, so FidInformationStore is not called for
        // a passenger with nothing attached.
        if (item.getFidInformations() != null && !item.getFidInformations().isEmpty()) {
            new FidInformationStore().addOrUpdateDeep(item.getFidInformations());
        }
        addOrUpdate(item);
    }

    @Override
    public void addOrUpdateDeep(List<Passenger> items) {
        if (items == null) {
            Log.e(TAG, "Can not save null list of passenger items");
            return;
        }

        // The children of every passenger are saved first, then the whole list goes out in one
        // addOrUpdate call.
        for (Passenger passenger : items) {
            if (passenger.getFidInformations() != null && !passenger.getFidInformations().isEmpty()) {
                new FidInformationStore().addOrUpdateDeep(passenger.getFidInformations());
            }
        }
        addOrUpdate(items);
    }

}
