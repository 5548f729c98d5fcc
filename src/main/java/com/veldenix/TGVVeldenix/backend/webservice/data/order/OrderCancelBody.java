/*
 * Cancellation request body; the JSON key is userID with capital ID, unlike userId in
 * OrderExchangeUpdateBody, and Gson matches keys case-sensitively.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;

public class OrderCancelBody
{
    @SerializedName("userID")
    public String userId;
    @SerializedName("contactEmail")
    public String contactEmail;
    @SerializedName("segmentRank")
    public String segmentRank;
}
