/*
 * Passes each leg's search from the screen to FoundTravelInteractorImpl and relays the
 * interactor's success and error callbacks to the view unchanged. The isGoing flag goes out with
 * each request and comes back with its response, which keeps the two legs apart.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.webservice.data.journey.ListJourneySearchResponse;
import com.veldenix.TGVVeldenix.ui.interactor.FoundTravelInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.FoundTravelInteractorImpl;

import java.util.Date;

public class FoundTravelPresenter implements FoundTravelContract.Presenter, FoundTravelInteractor.OnRetrievedTravelsListener {

    FoundTravelContract.View view;
    FoundTravelInteractor foundTravelInteractor;

    public FoundTravelPresenter(FoundTravelContract.View view) {
        this.view = view;
        this.foundTravelInteractor = new FoundTravelInteractorImpl();
    }

    @Override
    public void getInformations(String depart, String arrive, Date date, boolean isGoing) {
        // This presenter is the listener, so the result comes back through onSuccess or onError.
        foundTravelInteractor.getTravels(depart, arrive, date, isGoing, this);
    }

    @Override
    public void onSuccess(ListJourneySearchResponse listJourneySearchResponse, boolean isGoing) {
        view.update(listJourneySearchResponse, isGoing);
    }

    @Override
    public void onError(String message) {
        view.error(message);
    }
}
