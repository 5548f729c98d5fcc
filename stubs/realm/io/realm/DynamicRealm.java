package io.realm;

/**
 * Stand-in for Realm Java 3.x (io.realm): the schema-level view handed to a migration. The
 * in-memory store starts empty in every process, at the configured schema version, so no
 * migration is ever due and the store never creates one.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
