/*
 * Pairs the timetable search screen with its presenter: the view receives loaded history and save
 * outcomes, while the presenter resolves stations, loads and saves history, and compares two
 * stations.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import com.veldenix.TGVVeldenix.backend.model.SearchHistory;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

public interface SearchTimetableContract {

    interface View extends BaseView {

        /**
         * Receives the loaded history; the activity prefills both stations from its first entry.
         */
        void updateHistory(List<SearchHistory> searchHistories);

        void onErrorHistory(String message);

        void onSucessSavingHistory(SearchHistory searchHistory);

        void onErrorSavingHistory(String message);
    }

    interface Presenter extends BasePresenter<View> {

        Station searchStationById(String id);

        void loadSearchHistory();

        void saveSearchHistory(SearchHistory searchHistory);

        boolean checkStation(Station station1, Station station2);

    }
}
