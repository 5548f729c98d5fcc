/*
 * One fare offered on a segment: code, condition and name, an integer flexibility level, exchange
 * and refund flags, and RMicroCondition entries. RSegment holds these in its fares list.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RFare {
    @SerializedName("fareCode")
    public String fareCode;

    @SerializedName("fareCondition")
    public String fareCondition;

    @SerializedName("fareName")
    public String fareName;

    @SerializedName("flexibilityLevel")
    public int flexibilityLevel;

    @SerializedName("isExchangeable")
    public boolean isExchangeable;

    @SerializedName("isRefundable")
    public boolean isRefundable;

    @SerializedName("microConditions")
    public List<RMicroCondition> microConditions;
}
