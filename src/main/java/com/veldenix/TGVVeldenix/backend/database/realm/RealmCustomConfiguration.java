/*
 * Lazily builds one shared Realm configuration and installs it as Realm's default the first time
 * getInstance is called. The configuration uses the file "default.realm" at schema version 1, with
 * CustomRealmMigration and deleteRealmIfMigrationNeeded set. Code opening Realm through the
 * default configuration depends on getInstance having run first.
 */
package com.veldenix.TGVVeldenix.backend.database.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmCustomConfiguration {

    /**
     * Must change together with CustomRealmMigration, which handles the step up from version 0.
     */
    private static final int DATABASE_VERSION = 1;

    private static RealmCustomConfiguration instance;
    private static final Object lock = new Object();
    private final RealmConfiguration configuration;

    public static RealmCustomConfiguration getInstance() {
        if( instance == null ) {
            synchronized (lock) {
                if( instance == null ) {
                    instance = new RealmCustomConfiguration();
                }
            }
        }
        return instance;
    }

    /**
     * Building the configuration also replaces Realm's process-wide default, so this constructor
     * has a global side effect.
     */
    private RealmCustomConfiguration() {
        configuration = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(DATABASE_VERSION)
                .migration(new CustomRealmMigration())
                .deleteRealmIfMigrationNeeded()
                .build();

        // Set the default Realm Configuration
        Realm.setDefaultConfiguration(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }
}
