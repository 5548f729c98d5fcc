/*
 * Reduced journey form: total duration in milliseconds plus an RLightSegment list, which
 * RJourney's constructor turns into a full journey.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RLightJourney {
    @SerializedName("durationInMillis")
    public int durationInMillis;

    @SerializedName("segments")
    public List<RLightSegment> segments;
}
