/*
 * Links a station code and train number to a wharf value and its wharfColor, all kept as strings
 * from Gson.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RWharfInformation {
    @SerializedName("stationCode")
    public String stationCode;
    @SerializedName("trainNumber")
    public String trainNumber;
    @SerializedName("wharf")
    public String wharf;
    @SerializedName("wharfColor")
    public String wharfColor;
}
