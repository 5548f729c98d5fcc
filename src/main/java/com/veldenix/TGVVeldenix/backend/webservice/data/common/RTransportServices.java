/*
 * Groups access lists by transport mode; any mode whose key is absent stays null, not empty, so
 * check each list before iterating.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RTransportServices {
    @SerializedName("bus")
    public List<RAccess> bus;
    @SerializedName("tramway")
    public List<RAccess> tramway;
    @SerializedName("subway")
    public List<RAccess> subway;
    @SerializedName("rer")
    public List<RAccess> rer;
    @SerializedName("shuttle")
    public List<RAccess> shuttle;
}
