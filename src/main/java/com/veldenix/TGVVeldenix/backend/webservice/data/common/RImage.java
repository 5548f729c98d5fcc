package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * An article image; width and height stay null when absent.
 */
public class RImage {
    @SerializedName("url")
    public String url;

    @SerializedName("width")
    public Integer width;

    @SerializedName("height")
    public Integer height;

    @SerializedName("copyright")
    public String copyright;
}
