/*
 * Serves station data to the UI by wrapping StationStore. Callback lookups pass the store's result
 * or error message on to the given listener. The station search and the nearest-station search run
 * on a new thread through an RxJava Single and deliver their result on the Android main thread.
 * Each call builds its own StationStore, so the class keeps no state between calls. A departure
 * station's connection ids decide which arrival stations are offered and whether a pair is valid,
 * and station services are reduced to a list of access lists.
 */
package com.veldenix.TGVVeldenix.ui.interactor;

import android.location.Location;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Information;
import com.veldenix.TGVVeldenix.backend.model.Station;
import com.veldenix.TGVVeldenix.backend.model.Trainboard;
import com.veldenix.TGVVeldenix.backend.store.ObjectStore;
import com.veldenix.TGVVeldenix.backend.store.StationStore;
import com.veldenix.TGVVeldenix.ui.timetable.adapter.searchresult.SearchResultAdapter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StationInteractorImpl implements StationInteractor {

    @Override
    public void loadStations(final OnRetrievedStationsListener listener) {
        // The store answers asynchronously; each callback checks the listener for null, so a null
        // listener silently drops both the list and the error.
        new StationStore().findAll(new ObjectStore.Callback<List<Station>>() {
            @Override
            public void onReceive(List<Station> object, From from) {
                if( listener != null ) {
                    listener.onRetrievedSuccess(object);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if( listener != null) {
                    listener.onError(errorMsg);
                }
            }
        });
    }

    /**
     * Builds the candidate list for a station picker. A departure search uses the whole store or
     * the label matches; an arrival search with a departure stationId uses only that station's
     * connections, each optionally filtered by label. The list is then sorted, and the station
     * given as nearestStationId is removed so it is not offered twice.
     */
    @Override
    public void searchStations(final String label, final String stationId, String nearestStationId, final boolean isDeparture, final OnRetrievedStationsListener listener) {
        Single.create(new SingleOnSubscribe<List<Station>>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<List<Station>> emitter) throws Exception {
                // Each run gets a fresh list and store; the synchronous store methods called here
                // run on the new thread chosen by subscribeOn below.
                List<Station> station_list = new ArrayList<>();
                StationStore stationStore = new StationStore();
                // A departure search ignores stationId and filters only by label; a null or empty
                // label returns every station.
                if( isDeparture ) {
                    if(label == null || label.isEmpty())
                        station_list.addAll(stationStore.findAll());
                    else
                        station_list.addAll(stationStore.findAllByLabel(label));
                } else {
                    // An arrival search without a departure station falls back to every station,
                    // with no label filter.
                    if (stationId == null)
                    {
                        station_list.addAll(stationStore.findAll());
                    }
                    else
                    {
                        Station stationSearched = stationStore.findById(stationId);
                        // A departure that is unknown or has no connections leaves the list empty,
                        // so the listener receives an empty list rather than an error.
                        if(stationSearched != null && stationSearched.getConnections() != null && !stationSearched.getConnections().isEmpty()) {
                            for (String id : stationSearched.getConnections())
                            {
                                if (label == null || label.isEmpty()) {
                                    Station station = stationStore.findById(id);
                                    if (station != null) {
                                        station_list.add(station);
                                    }
                                } else {
                                    // A connection whose station doesn't match the label yields
                                    // null and is skipped.
                                    Station station = stationStore.findByIdAndLabel(id, label);
                                    if (station != null) {
                                        station_list.add(station);
                                    }
                                }
                            }
                        }
                    }
                }
                // Sort by top destination (descending), then by name
                Collections.sort(station_list, new Comparator<Station>() {
                    @Override
                    public int compare(Station station1, Station station2) {
                        // Stations with a nonzero rank come first, highest rank first; stations
                        // are ordered by label only when both ranks are 0. Example: for ranks 3
                        // and 0, Integer.compare(0, 3) is -1, so the rank-3 station sorts first.
                        // Equal nonzero ranks compare as 0, and Collections.sort is stable, so
                        // such stations keep the store's order.
                        if( ( station1.getTopDestination() == 0 ) &&
                                (station2.getTopDestination() == 0) )
                            return station1.getLabel().compareTo(station2.getLabel());
                        else
                            return Integer.compare(station2.getTopDestination(), station1.getTopDestination());
                    }
                });

                // Removes at most the first station whose id equals nearestStationId; the break
                // right after remove stops the for-each from continuing over a list it has just
                // changed, which can throw ConcurrentModificationException.
                if(!nearestStationId.isEmpty()) {
                    // check if nearest station in list, if true, remove it
                    for (Station station : station_list) {
                        if (station.getId().equals(nearestStationId)) {
                            station_list.remove(station);
                            break;
                        }
                    }
                    emitter.onSuccess(station_list);
                } else {
                    emitter.onSuccess(station_list);
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Station>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<Station> station_list) {
                        // observeOn puts this on the main thread, so the listener can update views
                        // directly.
                        if( listener != null ) {
                            listener.onRetrievedSuccess(station_list);
                        }
                    }

                    // Exceptions thrown while querying the store arrive here on the main thread,
                    // and the listener receives only the throwable's message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                        if( listener != null ) {
                            listener.onError(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public Station searchStationById(String stationId) {
        // Synchronous lookup on the caller's thread; the result is whatever findById returns,
        // including for an unknown id.
        StationStore stationStore = new StationStore();
        Station station;
        station = stationStore.findById(stationId);
        return station;
    }

    /**
     * Scans every station that has both coordinates, converts the Location.distanceTo result from
     * metres to kilometres, and keeps the closest station within 50 km. Example: stations at 12.4
     * km and 48 km give the 12.4 km one; a lone station at 60 km gives none.
     */
    @Override
    public void getNearestStation(final Location currentLocation, final OnRetrievedNearestStationListener onRetrievedNearestStationListener) {
        Single.create(new SingleOnSubscribe<Station>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<Station> emitter) throws Exception {
                List<Station> all_stations = new StationStore().findAll();
                // One scratch Location is reused for every station; only its latitude and
                // longitude change, and its empty provider name plays no part in distanceTo.
                Location locationTmp = new Location("");
                Station locationResult = null;
                float distance;
                Float distanceResult;
                Float bestDistance = null;
                for(Station station : all_stations) {
                    if(station.getLatitude() != null && station.getLongitude() != null) {
                        locationTmp.setLatitude(station.getLatitude());
                        locationTmp.setLongitude(station.getLongitude());
                        distance = locationTmp.distanceTo(currentLocation);
                        distanceResult = distance / 1000;
                        // The strict less-than keeps the first station found when two stations are
                        // at the same distance.
                        if(distanceResult <= 50 && (bestDistance == null || distanceResult < bestDistance)) { // in km
                            locationResult = station;
                            bestDistance = distanceResult;
                        }
                    }
                }
                if(locationResult == null) {
                    // The Throwable carries no message; it only signals that no station qualified,
                    // and the observer maps it to a null station.
                    emitter.onError(new Throwable());
                } else {
                    emitter.onSuccess(locationResult);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Station>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Station station) {
                        onRetrievedNearestStationListener.onSuccess(station);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, including no station within 50 km, reaches the listener as
                        // onSuccess(null), so callers must read null as no nearby station.
                        onRetrievedNearestStationListener.onSuccess(null);
                    }
                });
    }

    /**
     * True only when arrivalStation's id appears among departureStation's connection ids; a null
     * departure, or one with no connections, gives false.
     */
    @Override
    public boolean checkStations(Station departureStation, Station arrivalStation) {
        if( (departureStation != null) &&
                (departureStation.getConnections() != null) &&
                (!departureStation.getConnections().isEmpty()) ) {

            for (String stationId : departureStation.getConnections()) {
                if (stationId.equals(arrivalStation.getId()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Both public overloads delegate to the four-argument form. This one passes no
     * StationInfoListener, so the result goes out with isGoing; the other fixes isGoing to true
     * and passes its StationInfoListener.
     */
    @Override
    public void getInformations(final String stationId, final OnRetrievedAccessListener listener, Boolean isGoing) {

        getInformations(stationId, listener, isGoing, null);

    }

    @Override
    public void getInformations(final String stationId, final OnRetrievedAccessListener listener, SearchResultAdapter.StationInfoListener listenerStation) {

        getInformations(stationId, listener, true, listenerStation);

    }

    /**
     * Requests the station's service information and collects it into access lists in a fixed
     * order: police, post office, toilets, check rooms, car park, car rental, taxi. A category
     * whose service group or access list is null is left out, so positions in the result don't
     * identify categories. Whether listenerStation is null picks which listener.onSuccess overload
     * receives the result.
     */
    public void getInformations(final String stationId, final OnRetrievedAccessListener listener, final Boolean isGoing, final SearchResultAdapter.StationInfoListener listenerStation) {

        new StationStore().requestStationServices(stationId, new ObjectStore.Callback<Information>() {
            @Override
            public void onReceive(Information info, From from) {


                List<List<Access>> listServices = new ArrayList<>();

                if (info.getOtherStationService() != null) {
                    List<Access> listPolice = info.getOtherStationService().getAccess("other.policeStation");
                    if (listPolice != null) {
                        listServices.add(listPolice);
                    }

                    List<Access> listPostOffice = info.getOtherStationService().getAccess("other.postOffice");
                    if (listPostOffice != null) {
                        listServices.add(listPostOffice);
                    }

                    List<Access> listToilets = info.getOtherStationService().getAccess("other.toilets");
                    if (listToilets != null) {
                        listServices.add(listToilets);
                    }

                    List<Access> listCheckRooms = info.getOtherStationService().getAccess("other.checkrooms");
                    if (listCheckRooms != null) {
                        listServices.add(listCheckRooms);
                    }
                }

                if (info.getParkingServices() != null) {
                    List<Access> listPark = info.getParkingServices().getAccess("park.car");
                    if (listPark != null) {
                        listServices.add(listPark);
                    }
                }

                if (info.getRentalService() != null) {
                    List<Access> listCarRental = info.getRentalService().getAccess("rentals.car");
                    if (listCarRental != null) {
                        listServices.add(listCarRental);
                    }
                }

                if (info.getTaxiService() != null) {
                    List<Access> listTaxi = info.getTaxiService().getAccess("taxi.taxi");
                    if (listTaxi != null) {
                        listServices.add(listTaxi);
                    }
                }

                if (listener != null) {
                    if (listenerStation == null )
                        listener.onSuccess(listServices, info.getContact(), isGoing);
                    else
                        listener.onSuccess(listServices, info.getContact(), listenerStation);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (listener != null) {
                    listener.onErrorAccess(errorMsg);
                }
            }
        });
    }

    @Override
    public void getConnections(String stationId, Date date, final OnRetrievedConnectionsListener listener) {
        new StationStore().requestStationTrainboard(stationId, date, new ObjectStore.Callback<Trainboard>() {
            @Override
            public void onReceive(Trainboard object, From from) {
                if( listener != null) {
                    // A null trainboard goes to onError instead of onSuccess; otherwise the
                    // listener receives the trainboard's trains.
                    if(object == null) {
                        listener.onError("");
                    } else {
                        listener.onSuccess(object.getTrains());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if( listener != null ) {
                    listener.onError(errorMsg);
                }
            }
        });
    }
}
