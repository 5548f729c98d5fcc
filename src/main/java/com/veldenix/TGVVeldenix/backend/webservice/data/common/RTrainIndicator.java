/*
 * Gson target carrying a single text value read from the text key.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RTrainIndicator {
    @SerializedName("text")
    public String text;
}
