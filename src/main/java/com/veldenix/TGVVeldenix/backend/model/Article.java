/*
 * Mutable data holder implementing Model, filled and read only through plain getters and setters
 * that do no checks or conversions. Its Image is a separate object held by reference. Its category
 * is kept twice, as an id and as a display name, and nothing keeps the two in step.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

/**
 * An editorial article; its image is stored separately, keyed by url.
 */
public class Article implements Model {

    private String id;
    private String type;
    private String title;
    private String subtitle;
    private String body;
    private String infoUrl;
    /**
     * Shared reference: a change made through getImage() changes this article's image. After
     * setImage(null), getImage returns null.
     */
    private Image image;
    private String categoryId;
    private String categoryName;
    /**
     * Both dates are java.util.Date, which is mutable; the getters hand out the stored instance,
     * so changing a returned Date changes the article.
     */
    private Date creationDate;
    private Date modificationDate;
    private String copyright;
    /**
     * Primitive flags read false when never set, unlike Question's nullable Boolean, which needs a
     * null check.
     */
    private boolean published;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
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

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }
}
