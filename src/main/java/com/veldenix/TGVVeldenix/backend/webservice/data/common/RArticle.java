/*
 * Content article as sent by the service: text fields, an RImage, category id and name, creation
 * and modification dates, and two flags. ListArticleResponse carries a list of these.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RArticle {
    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("body")
    public String body;

    @SerializedName("infosURL")
    public String infosURL;

    @SerializedName("image")
    public RImage image;

    /**
     * JSON key is categoryID, while the field spells it categoryId.
     */
    @SerializedName("categoryID")
    public String categoryId;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("creationDate")
    public Date creationDate;

    @SerializedName("modificationDate")
    public Date modificationDate;

    @SerializedName("copyright")
    public String copyright;

    /**
     * These are primitive flags, so a missing key leaves published and home false, the same as an
     * explicit false.
     */
    @SerializedName("published")
    public boolean published;

    @SerializedName("home")
    public boolean home;
}
