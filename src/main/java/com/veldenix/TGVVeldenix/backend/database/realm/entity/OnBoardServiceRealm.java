/*
 * Realm-stored service entry with a required code and an optional type; with no primary key,
 * several entries may share one code.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import android.support.annotation.Nullable;

import io.realm.RealmObject;
import io.realm.annotations.Required;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class OnBoardServiceRealm extends RealmObject {

    @Required
    private String code;

    @Nullable
    private String type;

    public class Fields {
        public static final String CODE = "code";
        public static final String TYPE = "type";
    }
}
