/*
 * Realm schema migration for the default realm. A realm still at version 0 gains a StationRealm
 * class with one String field, labelNormalized.
 */
package com.veldenix.TGVVeldenix.backend.database.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

class CustomRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {
            schema.create("StationRealm").addField("labelNormalized", String.class);
        }
    }

}
