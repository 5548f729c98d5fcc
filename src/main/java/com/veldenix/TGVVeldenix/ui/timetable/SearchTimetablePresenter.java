/*
 * Passes the timetable screen's requests to a station interactor and a search-history interactor,
 * both created in the constructor, and relays their results back to the view. It registers itself
 * as the listener for both history load and save, so results return through its callback methods.
 * Each of those methods hands the result to the view.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.interactor.SearchHistoryInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.SearchHistoryInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.StationInteractorImpl;

import java.util.List;

public class SearchTimetablePresenter implements SearchTimetableContract.Presenter,
        SearchHistoryInteractor.OnSavedSearchHistoryListener,
        SearchHistoryInteractor.OnLoadSearchHistoryListener {

    private SearchTimetableContract.View view;

    private StationInteractor stationInteractor;

    private SearchHistoryInteractor searchHistoryInteractor;

    public SearchTimetablePresenter(SearchTimetableContract.View view) {
        this.view = view;

        stationInteractor = new StationInteractorImpl();
        searchHistoryInteractor = new SearchHistoryInteractorImpl();
    }

    @Override
    public Station searchStationById(String id) {
        return stationInteractor.searchStationById(id);
    }

    @Override
    public void loadSearchHistory() {
        searchHistoryInteractor.loadSearchHistory(this);
    }

    @Override
    public void saveSearchHistory(SearchHistory mySearchHistory) {
        searchHistoryInteractor.saveSearchHistory(mySearchHistory, this);
    }

    /**
     * Delegates to checkStations; the activity swaps the two stations when this returns true and
     * otherwise moves the destination up to departure.
     */
    @Override
    public boolean checkStation(Station station1, Station station2) {
        return stationInteractor.checkStations(station1, station2);
    }

    /**
     * A successful save leads the activity, through onSucessSavingHistory, to open the results
     * screen.
     */
    @Override
    public void onSaveSuccess(SearchHistory searchHistory) {
        view.onSucessSavingHistory(searchHistory);
    }

    @Override
    public void onSaveError(String message) {
        view.onErrorHistory(message);
    }

    @Override
    public void onLoadingSuccess(List<SearchHistory> searchHistories) {
        view.updateHistory(searchHistories);
    }

    @Override
    public void onLoadingError(String message) {

    }
}
