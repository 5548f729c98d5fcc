/*
 * Result of booking an exchange: the order and exchange ids, the journey, its passengers and the
 * price detail, decoded by Gson on top of BasicResponse.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPassenger;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPriceDetail;

import java.util.List;

public class OrderExchangeBookResponse extends BasicResponse
{
    @SerializedName("id")
    public String id;
    @SerializedName("exchangeId")
    public String exchangeId;
    /**
     * The JSON key is the singular journey and holds one RJourney object, despite the plural field
     * name.
     */
    @SerializedName("journey")
    public RJourney journeys;
    @SerializedName("passengers")
    public List<RPassenger> passengers;
    @SerializedName("priceDetail")
    public RPriceDetail priceDetail;
}
