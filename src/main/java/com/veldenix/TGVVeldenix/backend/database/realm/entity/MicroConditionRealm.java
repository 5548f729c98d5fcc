/*
 * Realm-stored code and label pair whose required code is the primary key, so saving another
 * record with the same code targets the same stored object.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class MicroConditionRealm extends RealmObject {

    @PrimaryKey
    @Required
    private String code;
    private String label;

    public class Fields {
        public static final String CODE = "code";
        public static final String LABEL = "label";
    }
}
