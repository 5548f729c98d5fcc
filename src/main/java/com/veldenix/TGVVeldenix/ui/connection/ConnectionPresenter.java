/*
 * Passes a connection request to a StationInteractor and hands the outcome to the view. It
 * registers itself as the interactor's listener, so onSuccess and onError arrive here and go
 * straight on to the matching view method.
 */
package com.veldenix.TGVVeldenix.ui.connection;

import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;

import java.util.Date;
import java.util.List;

public class ConnectionPresenter implements ConnectionContract.Presenter, StationInteractor.OnRetrievedConnectionsListener {

    private StationInteractor interactor;
    private ConnectionContract.View view;

    public ConnectionPresenter(ConnectionContract.View view) {
        this.view = view;
        // Each presenter creates and owns its own interactor instance.
        interactor = new StationInteractorImpl();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void getConnections(String stationCode, Date date) {
        // Passing this as the listener is what routes the interactor's result to onSuccess or
        // onError below.
        interactor.getConnections(stationCode, date, this);
    }

    @Override
    public void onSuccess(List<Train> trains) {
        view.updateConnection(trains);
    }

    @Override
    public void onError(String message) {
        view.errorConnection(message);
    }
}
