/*
 * Stores Image objects in Realm through the shared base repository, supplying the configuration
 * and an ImageMapper that converts to and from ImageRealm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.repository;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.ImageRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.mapper.ImageMapper;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.EntityAnnotation;
import com.veldenix.TGVVeldenix.backend.database.realm.repository.base.RealmRepository;
import com.veldenix.TGVVeldenix.backend.model.Image;

import io.realm.RealmConfiguration;

@EntityAnnotation(entityClass = ImageRealm.class)
public class ImageRealmRepository extends RealmRepository<Image, ImageRealm>{

    /**
     * The RealmConfiguration, which in Realm picks the database file and schema, is handed
     * unchanged to the base repository.
     */
    public ImageRealmRepository(RealmConfiguration configuration) {
        super(configuration);
    }

    @Override
    protected Mapper<Image, ImageRealm> getMapper() {
        // A new mapper is made on each call.
        return new ImageMapper();
    }

    @Override
    public void delete(Image entity) {

    }
}
