/*
 * Reduced segment form read from JSON. RSegment's constructor copies its stations, codes, times,
 * duration, on-board services and train number and type into a full segment.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RLightSegment {
    @SerializedName("arrivalStation")
    public String arrivalStation;

    @SerializedName("arrivalStationCode")
    public String arrivalStationCode;

    @SerializedName("arrivalTime")
    public Date arrivalTime;

    @SerializedName("departureStation")
    public String departureStation;

    @SerializedName("departureStationCode")
    public String departureStationCode;

    @SerializedName("departureTime")
    public Date departureTime;

    @SerializedName("durationInMillis")
    public int durationInMillis;

    @SerializedName("onBoardServices")
    public List<ROnBoardService> onBoardServices;

    /**
     * Not copied by RSegment(RLightSegment), and neither is thacTrainValue.
     */
    @SerializedName("perturbation")
    public RPerturbation perturbation;

    @SerializedName("thacTrainValue")
    public String thacTrainValue;

    /**
     * May be null; RSegment then leaves train number and type unset.
     */
    @SerializedName("trainInfo")
    public RTrainInfo trainInfo;
}
