/*
 * Connects the station search view to a station interactor created in the constructor. Each
 * request from the view goes to the interactor with this presenter as the callback. Each callback
 * goes unchanged to the matching view method: a station list to updateStations, a nearest station
 * to updateNearestStation, and an error message to errorStations.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.location.Location;

import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;

import java.util.List;

public class SearchStationPresenter implements SearchStationContract.Presenter,
    StationInteractor.OnRetrievedStationsListener, StationInteractor.OnRetrievedNearestStationListener {

  private StationInteractor interactor;
  private SearchStationContract.View view;

  public SearchStationPresenter(SearchStationContract.View view) {
    this.view = view;
    this.interactor = new StationInteractorImpl();
  }

  @Override
  public void onRetrievedSuccess(List<Station> stations) {
    view.updateStations(stations);
  }

  @Override
  public void onError(String error) {
    view.errorStations(error);
  }

  @Override
  public void searchStations(String searchStationText, String disabledStationId, String
      proximityStationId, boolean isDeparture) {
    // All arguments pass through untouched, including a null search text or an empty proximity id.
    interactor.searchStations(searchStationText, disabledStationId, proximityStationId, isDeparture,
        this);
  }

  @Override
  public void searchNearestStation(Location location) {
    interactor.getNearestStation(location, this);
  }

  @Override
  public void onSuccess(Station nearestStation) {
    view.updateNearestStation(nearestStation);
  }

}
