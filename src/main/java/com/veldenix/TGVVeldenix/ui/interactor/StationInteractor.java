/*
 * Declares the station operations the UI uses: loading and searching stations, finding the nearest
 * one to a location, fetching access information with contact details, and listing connecting
 * trains from a departure date. Results arrive through the nested listener interfaces.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import android.location.Location;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.model.Train;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;

import java.util.Date;
import java.util.List;

public interface StationInteractor {

    interface OnRetrievedStationsListener {

        void onRetrievedSuccess(List<Station> stations);

        void onError(String message);
    }


    /**
     * Only a success callback is declared, so this listener cannot report a failure.
     */
    interface OnRetrievedNearestStationListener {

        void onSuccess(Station station);
    }

    interface OnRetrievedAccessListener {

        /**
         * The two onSuccess overloads take the same third parameter types as the two
         * getInformations overloads: a StationInfoListener or a Boolean.
         */
        void onSuccess(List<List<Access>> accesses, Contact contact, SearchResultAdapter.StationInfoListener listener);

        /**
         * Boolean is boxed, so null can be passed as well as true or false.
         */
        void onSuccess(List<List<Access>> accesses, Contact contact, Boolean accessOccurred);

        void onErrorAccess(String message);
    }

    interface OnRetrievedConnectionsListener {

        void onSuccess(List<Train> trains);

        void onError(String message);
    }

    void loadStations(OnRetrievedStationsListener listener);

    void getNearestStation(Location location, OnRetrievedNearestStationListener listener);

    void getInformations(String stationId, OnRetrievedAccessListener listener, SearchResultAdapter.StationInfoListener stationInfo);

    void getInformations(String stationId, OnRetrievedAccessListener listener, Boolean accessOccurred);

    void getConnections(String stationId, Date departureDate, OnRetrievedConnectionsListener listener);

    void searchStations(final String label, final String stationId, final String nearestStationId, final boolean isDeparture, final OnRetrievedStationsListener listener);

    Station searchStationById(String id);

    boolean checkStations(Station departure, Station arrival);

}
