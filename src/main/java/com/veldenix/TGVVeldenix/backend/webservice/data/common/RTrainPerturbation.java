/*
 * Links a train number, a Date, a days string and a nested RPerturbation, all filled by Gson from
 * JSON.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RTrainPerturbation {
    @SerializedName("trainNumber")
    public String trainNumber;
    @SerializedName("date")
    public Date date;
    @SerializedName("days")
    public String days;
    @SerializedName("perturbation")
    public RPerturbation perturbation;
}
