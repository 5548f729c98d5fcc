/*
 * Wraps one RTrainPerturbation under the trainPerturbation key, beside the BasicResponse fields;
 * it stays null when that key is missing.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.informations;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrainPerturbation;

public class TrainDisruptionResponse extends BasicResponse {
    @SerializedName("trainPerturbation")
    public RTrainPerturbation trainPerturbation;
}
