/*
 * Response holding full RJourney objects under the journeys key, whereas the search response holds
 * lighter RLightJourney objects.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.journey;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;

import java.util.List;

public class ListJourneyResponse extends BasicResponse { //REFACTO
    @SerializedName("journeys")
    public List<RJourney> journeys;
}
