/*
 * Request body naming the exchange proposal to book by its proposalId.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;

public class OrderExchangeBookBody
{
    @SerializedName("proposalId")
    public String proposalId;
}
