/*
 * Realm-stored record keyed by a required fidNumber, holding a status code and its display name,
 * which passengers link to through their fidInformations list.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FidInformationRealm extends RealmObject {

    @PrimaryKey
    @Required
    private String fidNumber;
    private String status;
    private String statusName;

    /**
     * Each string must match its field name exactly, because Realm queries look fields up by name.
     */
    public class Fields {
        public static final String FID_NUMBER = "fidNumber";
        public static final String STATUS = "status";
        public static final String STATUS_NAME = "statusName";
    }
}
