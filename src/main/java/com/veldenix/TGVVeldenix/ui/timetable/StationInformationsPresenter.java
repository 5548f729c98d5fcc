/*
 * Forwards a station-information request to a StationInteractorImpl and registers itself as the
 * listener for the result. When a result arrives with the isFirstLoading flag, it hands the access
 * groups and the contact to the view. The error callback and the overload that takes a
 * SearchResultAdapter listener leave the view unchanged.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;

import java.util.List;

public class StationInformationsPresenter implements StationInformationsContract.Presenter, StationInteractor.OnRetrievedAccessListener {

    private StationInformationsContract.View view;
    private StationInteractor stationInformationsInteractor;

    public StationInformationsPresenter(StationInformationsContract.View view) {
        this.view = view;
        // Each presenter creates its own interactor.
        stationInformationsInteractor = new StationInteractorImpl();
    }

    @Override
    public void getInformations(String id, Boolean isFirstLoading) {
        // The presenter passes itself as the callback, so the result comes back through one of the
        // onSuccess methods below.
        stationInformationsInteractor.getInformations(id, this, isFirstLoading);
    }

    @Override
    public void onSuccess(List<List<Access>> accesses, Contact contact, Boolean isFirstLoading) {
        // The flag is not passed on. The view only needs the groups and the contact to build its
        // rows.
        view.loadInformations(accesses, contact);
    }

    @Override
    public void onErrorAccess(String error) {

    }

    @Override
    public void onSuccess(List<List<Access>> accesses, Contact contact, SearchResultAdapter.StationInfoListener listener) {
    }
}
