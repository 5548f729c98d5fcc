/*
 * Realm-persisted article with a required unique string id, text content, a linked ImageRealm, and
 * category fields. It also stores creation and modification dates and two boolean flags. Getters
 * and setters read and write each field directly. The nested Fields class lists each persisted
 * field's name as a string for Realm queries. Each constant's value must match the Java field
 * name, and renaming a field means updating its constant too.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class ArticleRealm extends RealmObject {

    @PrimaryKey
    @Required
    private String id;

    private String type;
    private String body;
    /**
     * Realm link to an ImageRealm object, so null means the article has no linked image.
     */
    private ImageRealm image;
    private String categoryId;
    private String categoryName;
    private String copyright;
    /**
     * Both dates are stored as Realm date fields and may be null.
     */
    private Date creationDate;
    private Date modificationDate;
    private String title;
    private String subtitle;
    /**
     * Primitive boolean, so an article never written with this flag reads back as false. The same
     * holds for home below.
     */
    private boolean published;
    private String infoUrl;
    private boolean home;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public ImageRealm getImage() {
        return image;
    }

    public void setImage(ImageRealm image) {
        this.image = image;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    /**
     * Constant names mirror the field names in upper snake case, except where the constant name
     * differs; the string value is what Realm queries use.
     */
    public class Fields {
        public final static String ID = "id";
        public final static String TYPE = "type";
        public final static String BODY = "body";
        public final static String IMAGE = "image";
        public final static String CATEGORY_ID = "categoryId";
        public final static String CATEGORY_NAME = "categoryName";
        public final static String COPYRIGHT = "copyright";
        public final static String CREATION_DATE = "creationDate";
        public final static String MODIFICATION_DATE = "modificationDate";
        public final static String TITLE = "title";
        public final static String SUBTITLE = "subtitle";
        /**
         * The string value "published" is the one that must match the persisted field.
         */
        public final static String PUSBLISHED = "published";
        public final static String INFO_URL = "infoUrl";
        public final static String HOME = "home";

    }
}
