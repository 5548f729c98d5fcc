/*
 * Cancellation result that adds finalizationDateLimit to BasicResponse as an unparsed String.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class OrderCancelResponse extends BasicResponse
{
    @SerializedName("finalizationDateLimit")
    public String finalizationDateLimit;
}
