/*
 * Station list decoded from JSON key stations into RStation objects; the list is null, not empty,
 * if the key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.station;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RStation;

import java.util.List;

public class ListStationResponse extends BasicResponse
{
    @SerializedName("stations")
    public List<RStation> stations;
}
