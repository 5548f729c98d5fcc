/*
 * Stores a UUID in Realm as its string form and converts between the two on every set and get.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity.type;

import io.realm.RealmObject;

import java.util.UUID;

@SuppressWarnings("NullableProblems")
public class RealmUUID extends RealmObject {

    public static final String VALUE = "value";

    private String value;

    public RealmUUID() {
    }

    public RealmUUID(UUID value) {
        this.value = value.toString();
    }

    /**
     * A value must have been set first, because UUID.fromString throws on null. A stored string
     * that is not in UUID form also throws.
     */
    public UUID getValue() {
        return UUID.fromString(value);
    }

    public void setValue(UUID value) {
        // The argument must be non-null, because toString is called on it.
        this.value = value.toString();
    }

}
