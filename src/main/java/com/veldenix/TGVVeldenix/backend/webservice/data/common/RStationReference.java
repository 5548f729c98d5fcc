/*
 * Gson target holding one flag; a missing key leaves isReferenced false.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RStationReference {
    @SerializedName("isReferenced")
    public boolean isReferenced;
}
