/*
 * Wraps a single nullable Double in a Realm object so it can be stored on its own or as an element
 * of a RealmList.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity.type;

import io.realm.RealmObject;

@SuppressWarnings("NullableProblems")
public class RealmDouble extends RealmObject {

    /**
     * Equals the name of the persisted field below, so it can be used wherever Realm expects a
     * field name.
     */
    public static final String VALUE = "value";

    private Double value;

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

}
