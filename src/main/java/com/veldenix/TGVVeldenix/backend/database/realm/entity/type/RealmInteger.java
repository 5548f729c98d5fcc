/*
 * Wraps a single nullable Integer in a Realm object so it can be stored on its own or as an
 * element of a RealmList.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity.type;

import io.realm.RealmObject;

@SuppressWarnings("NullableProblems")
public class RealmInteger extends RealmObject {

    /**
     * Equals the name of the persisted field below, so it can be used wherever Realm expects a
     * field name.
     */
    public static final String VALUE = "value";

    private Integer value;

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

}
