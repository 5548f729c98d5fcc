package com.veldenix.TGVVeldenix.backend.webservice.data.journey;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLightJourney;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ListJourneySearchResponse extends BasicResponse {
    @SerializedName("journeys")
    public List<RLightJourney> journeys;

    /**
     * Enlève les journeys sans segment ou dont la date de départ n'est pas du même jour et mois que la date passée en paramètre
     */
    public void filterSameDay(final Date date) {
        // Filters this list in place and throws NullPointerException if journeys is null.
        Iterator<RLightJourney> iterator = journeys.iterator();
        while(iterator.hasNext()) {
            RLightJourney rj = iterator.next();
            // Only the first segment's departure time is compared with the date.
            if (rj.segments == null || rj.segments.size() == 0
                    || !DateUtils.isSameDayMonth(rj.segments.get(0).departureTime, date)) {
                // Removing through the iterator avoids ConcurrentModificationException during the
                // loop.
                iterator.remove();
            }
        }
    }
}
