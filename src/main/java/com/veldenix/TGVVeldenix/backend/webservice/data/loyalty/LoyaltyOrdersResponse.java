/*
 * Holds the loyalty account's order list under JSON key orders; with Gson the list is null, not
 * empty, when the key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.loyalty;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROrderId;

import java.util.List;

public class LoyaltyOrdersResponse extends BasicResponse
{
    @SerializedName("orders")
    public List<ROrderId> orders;
}
