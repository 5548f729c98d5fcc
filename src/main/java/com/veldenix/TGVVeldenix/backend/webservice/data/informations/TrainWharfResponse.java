/*
 * Wraps one RWharfInformation under the wharfInformation key, beside the BasicResponse fields;
 * null when the key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.informations;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RWharfInformation;

public class TrainWharfResponse extends BasicResponse {
    @SerializedName("wharfInformation")
    public RWharfInformation wharfInformation;
}
