/*
 * Gson target for one station; each field takes the JSON key named in its annotation.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RStation {
    @SerializedName("id")
    public String id;
    @SerializedName("label")
    public String label;
    /**
     * Boxed and nullable: missing coordinates stay null, not 0.0, so check before unboxing or
     * plotting.
     */
    @SerializedName("longitude")
    @Nullable
    public Double longitude;
    @SerializedName("latitude")
    @Nullable
    public Double latitude;
    @SerializedName("topDestination")
    public Integer topDestination;
    @SerializedName("country")
    public String country; //TODO: objet ?
    @SerializedName("connections")
    public List<String> connections;
}
