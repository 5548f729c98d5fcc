/*
 * Reads FidInformation records from Realm by running FidInformationSpecificationFactory
 * specifications against a repository built from the shared RealmCustomConfiguration. No save
 * method is overridden here, so writes use ObjectStore's behavior.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.FidInformationRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.FidInformationSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.FidInformation;

import io.realm.RealmConfiguration;

import java.util.List;

public class FidInformationStore extends ObjectStore<FidInformation, String> {

    @Override
    protected Repository<FidInformation> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new FidInformationRealmRepository(realmConfiguration);
    }

    /**
     * The code argument is matched as a number through getByNumberSpecification. A null or empty
     * result gives null; otherwise the first match is returned.
     */
    @Override
    public FidInformation findById(String code) {
        List<FidInformation> listResult = getRepository().query(
                new FidInformationSpecificationFactory().getByNumberSpecification(code));
        if (listResult == null || listResult.size() <= 0) {
            return null;
        }
        return listResult.get(0);
    }

    @Override
    public List<FidInformation> findAll() {
        return getRepository().query(new FidInformationSpecificationFactory().getAllSpecification());
    }
}
