/*
 * Train number and type, the type given both as trainType and as trainTypeName, all strings from
 * Gson.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RTrainInfo {
    @SerializedName("trainNumber")
    public String trainNumber;
    @SerializedName("trainType")
    public String trainType;
    @SerializedName("trainTypeName")
    public String trainTypeName;
}
