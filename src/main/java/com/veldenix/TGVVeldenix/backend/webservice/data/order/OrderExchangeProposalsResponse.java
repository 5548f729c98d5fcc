/*
 * Lists the journeys offered for an exchange under JSON key journeys; Gson leaves the list null
 * rather than empty when the key is missing.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;

import java.util.List;

public class OrderExchangeProposalsResponse extends BasicResponse
{
    @SerializedName("journeys")
    public List<RJourney> journeys;
}
