/*
 * Drives the card of one travel segment. initialize reads the segment from the local segment store
 * and passes it, or the error message, to the view. refresh chains two server requests, disruption
 * then platform, and changes the segment object in place. Each request moves on to the next step
 * whether it succeeds or fails, so one failed request does not stop the chain before the store and
 * the view are updated. Station information goes through the station interactor, which answers
 * through this presenter's access listener methods.
 */
package com.veldenix.TGVVeldenix.ui.travel;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.SegmentStore;
import com.veldenix.TGVVeldenix.backend.store.TrainPerturbationStore;
import com.veldenix.TGVVeldenix.backend.store.WharfInformationStore;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;

import java.util.List;

/**
 * Loads a stored segment for the segment card, refreshes its delay and platform from the server,
 * and tells the card which station has information.
 */
public class TravelPresenter implements TravelContract.Presenter, StationInteractor.OnRetrievedAccessListener {

    private TravelContract.View view;
    private StationInteractor interactor;

    public TravelPresenter(TravelContract.View view) {
        this.view = view;
        // The presenter builds its own interactor, so a caller cannot supply another one.
        this.interactor = new StationInteractorImpl();
    }

    @Override
    public void initialize(String segmentId) {
        new SegmentStore().findById(segmentId, new ObjectStore.Callback<Segment>() {
            @Override
            public void onReceive(Segment segment, From from) {
                // The source of the segment (the from argument) is not used: a stored segment and
                // any other source are shown the same way.
                view.load(segment);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Asks the train's disruption, then its platform at the departure station; the segment keeps
     * what came back, is stored again (which stamps its update time) and shown.
     */
    @Override
    public void refresh(final Segment segment) {
        // The caller's segment is the object that receives the results, so the caller's reference
        // sees the new disruption and platform too. It is final so the callbacks can capture it.
        new TrainPerturbationStore().requestTrainPerturbation(segment.getTrainNumber(), segment.getDepartureStationId(),
                segment.getArrivalStationId(), segment.getDepartureDate(), new ObjectStore.Callback<TrainPerturbation>() {
                    @Override
                    public void onReceive(TrainPerturbation trainPerturbation, From from) {
                        segment.setTrainPerturbation(trainPerturbation);
                        refreshWharf(segment);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the segment keeps its previous disruption, and the platform
                        // is still requested.
                        refreshWharf(segment);
                    }
                });
    }

    /**
     * Second step of refresh. Both outcomes end in save, so each reply from the platform request
     * leads to one store write and one view refresh.
     */
    private void refreshWharf(final Segment segment) {
        new WharfInformationStore().requestWharfInformation(segment.getTrainNumber(), segment.getDepartureStationId(),
                new ObjectStore.Callback<WharfInformation>() {
                    @Override
                    public void onReceive(WharfInformation wharfInformation, From from) {
                        segment.setWharfInformation(wharfInformation);
                        save(segment);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the previous platform information is kept, yet the segment is
                        // still stored and shown.
                        save(segment);
                    }
                });
    }

    /**
     * Stores the segment first and only then hands the same object to the view.
     */
    private void save(Segment segment) {
        new SegmentStore().addOrUpdateDeep(segment);
        view.refresh(segment);
    }

    @Override
    public void getInformations(String stationId, Boolean isDeparture) {
        // Passes itself as the listener, so the answer comes back through onSuccess or
        // onErrorAccess below.
        interactor.getInformations(stationId, this, isDeparture);
    }

    @Override
    public void onSuccess(List<List<Access>> stationAccesses, Contact contact, Boolean isDeparture) {
        // Only the isDeparture flag reaches the view; the accesses and the contact are not passed
        // on.
        view.updateStationInfo(isDeparture);
    }

    @Override
    public void onSuccess(List<List<Access>> stationAccesses, Contact contact, SearchResultAdapter.StationInfoListener listener) {
    }

    /**
     * An error is not passed to the view.
     */
    @Override
    public void onErrorAccess(String message) {
    }
}
