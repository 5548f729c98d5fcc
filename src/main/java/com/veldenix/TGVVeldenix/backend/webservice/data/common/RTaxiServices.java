/*
 * Wraps the taxi access entries, read by Gson from the taxi key.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RTaxiServices {
    @SerializedName("taxi")
    public List<RAccess> taxi;
}
