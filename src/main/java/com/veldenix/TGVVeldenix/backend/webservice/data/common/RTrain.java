/*
 * One train row of a station board, filled by Gson, with scheduled and estimated times as Date.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RTrain {
    @SerializedName("trainNumber")
    public String trainNumber;
    @SerializedName("trainName")
    public String trainName;
    @SerializedName("trainCategory")
    public String trainCategory; //ENUM ?
    @SerializedName("stationName")
    public String stationName;
    @SerializedName("wharf")
    public String wharf;
    @SerializedName("scheduledTime")
    public Date scheduledTime;
    /**
     * Either time may be null if its key is absent, so null-check both before comparing them.
     */
    @SerializedName("estimatedTime")
    public Date estimatedTime;
    @SerializedName("cancelled")
    public boolean cancelled;
}
