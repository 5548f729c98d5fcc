/*
 * Reads Image records from Realm using ImageSpecificationFactory specifications against a
 * repository built on the shared RealmCustomConfiguration.
 */
package com.veldenix.TGVVeldenix.backend.store;

import com.veldenix.TGVVeldenix.backend.database.realm.RealmCustomConfiguration;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.ImageRealmRepository;
import com.veldenix.TGVVeldenix.backend.database.realm.specification.ImageSpecificationFactory;
import com.veldenix.TGVVeldenix.backend.database.repository.Repository;
import com.veldenix.TGVVeldenix.backend.model.Image;

import io.realm.RealmConfiguration;

import java.util.List;

public class ImageStore extends ObjectStore<Image, String> {

    @Override
    protected Repository<Image> getRepository() {
        RealmConfiguration realmConfiguration = RealmCustomConfiguration
                .getInstance()
                .getConfiguration();
        return new ImageRealmRepository(realmConfiguration);
    }

    /**
     * The key passed in is matched as the image URL through getByUrlSpecification. For example,
     * two rows with that URL give back the first, and no row gives null.
     */
    @Override
    public Image findById(String code) {
        List<Image> listResult = getRepository().query(
                new ImageSpecificationFactory().getByUrlSpecification(code));
        if (listResult == null || listResult.size() <= 0) {
            return null;
        }
        return listResult.get(0);
    }

    @Override
    public List<Image> findAll() {
        return getRepository().query(new ImageSpecificationFactory().getAllSpecification());
    }
}
