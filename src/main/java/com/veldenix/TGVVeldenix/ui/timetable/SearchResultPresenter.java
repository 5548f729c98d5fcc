/*
 * Fetches station information for the search result screen through a station interactor created in
 * the constructor, and reports back to the view. getInformations passes this presenter to the
 * interactor as the callback, along with the caller's listener. When the interactor answers
 * through the onSuccess overload that carries a listener, only that listener goes to the view. The
 * accesses and contact data go no further than this presenter.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;

import java.util.List;

public class SearchResultPresenter implements SearchResultContract.Presenter,
    StationInteractor.OnRetrievedAccessListener {

  private StationInteractor interactor;
  private SearchResultContract.View view;

  public SearchResultPresenter(SearchResultContract.View view) {
    this.view = view;
    this.interactor = new StationInteractorImpl();
  }

  @Override
  public void getInformations(String stationId, SearchResultAdapter.StationInfoListener listener) {
    interactor.getInformations(stationId, this, listener);
  }

  @Override
  public void onSuccess(List<List<Access>> stationAccesses, Contact contact,
                        Boolean isStationFav) {
  }

  @Override
  public void onSuccess(List<List<Access>> stationAccesses, Contact contact,
                        SearchResultAdapter.StationInfoListener infoListener) {
    view.updateStationInfo(infoListener);
  }

  @Override
  public void onErrorAccess(String error) {

  }

}
