/*
 * Realm-stored image description whose url is the primary key, so saving an image with an existing
 * url targets the same stored object; Fields holds the names used in queries.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class ImageRealm extends RealmObject {
    private String copyright;
    /**
     * Wrapper types let height and width stay null when unknown instead of defaulting to 0.
     */
    private Integer height;

    @PrimaryKey
    @NonNull
    private String url;
    private Integer width;

    public class Fields {
        public static final String COPYRIGHT = "copyright";
        public static final String HEIGHT = "height";
        public static final String URL = "url";
        public static final String WIDTH = "width";
    }
}
