/*
 * One server warning; note the JSON key warnCode maps to the longer field name warningCode.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RWarning {
    @SerializedName("warnCode")
    public String warningCode;
    @SerializedName("defaultWording")
    public String defaultWording;
    @SerializedName("pnrReference")
    public String pnrReference;
}
