/*
 * Yields specifications over ImageRealm, selecting either every image or those stored under a
 * given url. The query only runs once a repository hands over its open Realm.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.specification;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.ImageRealm;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecification;
import com.veldenix.TGVVeldenix.backend.database.specification.RealmSpecificationFactory;

import io.realm.Realm;
import io.realm.RealmResults;

public class ImageSpecificationFactory implements RealmSpecificationFactory<ImageRealm, String> {
    @Override
    public RealmSpecification<ImageRealm> getAllSpecification() {
        return new RealmSpecification<ImageRealm>() {
            @Override
            public RealmResults<ImageRealm> query(Realm realm) {
                return realm.where(ImageRealm.class).findAll();
            }
        };
    }

    /**
     * The url is matched as a whole string, so a url that differs by even a trailing character
     * matches nothing.
     */
    public RealmSpecification<ImageRealm> getByUrlSpecification(final String url) {
        return new RealmSpecification<ImageRealm>() {
            @Override
            public RealmResults<ImageRealm> query(Realm realm) {
                return realm.where(ImageRealm.class).equalTo("url", url).findAll();
            }
        };
    }
}
