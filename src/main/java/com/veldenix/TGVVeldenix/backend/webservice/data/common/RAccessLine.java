/*
 * One line served at an access, given by its name and its origin and destination strings.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RAccessLine {
    @SerializedName("name")
    public String name;

    @SerializedName("origin")
    public String origin;

    @SerializedName("destination")
    public String destination;
}
