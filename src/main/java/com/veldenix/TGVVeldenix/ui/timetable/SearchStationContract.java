/*
 * Defines the two sides of the station search screen. The view asks the presenter to search by
 * text or by location, and the presenter answers with a station list, a nearest station or an
 * error message.
 */
package com.veldenix.TGVVeldenix.ui.timetable;

import android.location.Location;

import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.ui.util.BasePresenter;
import com.veldenix.TGVVeldenix.ui.util.BaseView;

import java.util.List;

public interface SearchStationContract {

    interface Presenter extends BasePresenter<View> {
        void searchStations(String searchStationText, String disabledStationId, String proximityStationId
                , boolean isDeparture);
        void searchNearestStation(Location location);
    }

    interface View extends BaseView {
        void updateStations(List<Station> stations);
        void updateNearestStation(Station station);
        void errorStations(String error);
    }

}
