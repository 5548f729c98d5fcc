/*
 * Searches journeys between two stations through JourneyStore and returns the response to the
 * listener along with the caller's isGoing flag. A date that falls on today is first replaced by
 * the current time plus five minutes.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import com.veldenix.TGVVeldenix.backend.store.JourneyStore;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class FoundTravelInteractorImpl implements FoundTravelInteractor {
    @Override
    public void getTravels(String departureStationId, String arrivalStationId, Date date, final boolean isGoing, final FoundTravelInteractor.OnRetrievedTravelsListener listener) {
        // For today, the search starts five minutes from now and ignores the given time: at
        // 14:58:10 it searches from 15:03:10. Each set call copies a field of c into a calendar
        // already set to c's time, so the result equals c. A date on any other day is used as
        // passed.
        if(DateUtils.isToday(date)){
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MINUTE, 5);
            Calendar dateCal = Calendar.getInstance();
            dateCal.setTime(c.getTime());
            dateCal.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
            dateCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
            dateCal.set(Calendar.SECOND, c.get(Calendar.SECOND));
            date = dateCal.getTime();
        }
        new JourneyStore().searchTravel(departureStationId, arrivalStationId, date, new ObjectStore.Callback<ListJourneySearchResponse>() {
            @Override
            public void onReceive(ListJourneySearchResponse object, From from) {
                listener.onSuccess(object, isGoing);
            }

            @Override
            public void onError(String msgError) {
                listener.onError(msgError);
            }
        });
    }
}
