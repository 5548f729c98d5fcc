/*
 * One slot of days with begin and end hours, all kept as unparsed strings.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RTimeslot {
    @SerializedName("days")
    public String days;
    @SerializedName("beginHour")
    public String beginHour;
    @SerializedName("endHour")
    public String endHour;
}
