/*
 * Question-and-answer entry with an order value, dates and a published flag.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RQuestion {
    @SerializedName("id")
    public String id;

    /**
     * Boxed Integer, so a missing order stays null instead of 0.
     */
    @SerializedName("order")
    public Integer order;

    @SerializedName("title")
    public String title;

    @SerializedName("answer")
    public String answer;

    @SerializedName("creationDate")
    public Date creationDate;

    @SerializedName("modificationDate")
    public Date modificationDate;

    /**
     * Boxed Boolean: null when absent, unlike the primitive flags in the other classes.
     */
    @SerializedName("published")
    public Boolean published;
}
