/*
 * Declares a journey search between two stations on a date, with results reported to a listener
 * together with an isGoing flag.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;

import java.util.Date;

public interface FoundTravelInteractor {
    /**
     * The caller supplies isGoing, and it comes back with the results so one listener can tell
     * outbound searches from return searches.
     */
    void getTravels(String departureStationId, String arrivalStationId, Date date, boolean isGoing, FoundTravelInteractor.OnRetrievedTravelsListener listener);
    public interface OnRetrievedTravelsListener{
        void onSuccess(ListJourneySearchResponse results, boolean isGoing);
        void onError(String message);
    }
}
