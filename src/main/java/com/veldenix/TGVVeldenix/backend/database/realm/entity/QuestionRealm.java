/*
 * Realm-stored question and answer entry keyed by a required id, with a title, an optional order
 * and creation and modification dates. The published flag is kept as a nullable Boolean but read
 * and written only through the primitive boolean methods below, so callers never see null.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter @Setter
public class QuestionRealm extends RealmObject {

    private String answer;
    private Date creationDate;
    @PrimaryKey
    @Required
    private String id;

    private Date modificationDate;
    /**
     * Wrapper type, so order is null until set.
     */
    private Integer order;
    // Stored as a wrapper but exposed through primitive accessors
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean published;
    private String title;

    /**
     * Returns false if published was never set.
     */
    public boolean isPublished() {
        // Checking for null first keeps the unboxing of published from throwing a
        // NullPointerException.
        return published != null && published;
    }

    public void setPublished(boolean published) {
        // Autoboxing turns the primitive into a Boolean, so this setter can never store null.
        this.published = published;
    }

    public class Fields {
        public static final String ANSWER = "answer";
        public static final String CREATION_DATE = "creationDate";
        public static final String ID = "id";
        public static final String MODIFICATION_DATE = "modificationDate";
        public static final String ORDER = "order";
        public static final String PUBLISHED = "published";
        public static final String TITLE = "title";
    }

}
