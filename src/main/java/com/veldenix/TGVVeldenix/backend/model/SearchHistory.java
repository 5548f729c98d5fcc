package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

/**
 * A past timetable search, keyed by its pair of stations (see generateId).
 */
public class SearchHistory implements Model {

    private String id;
    private Station departureStation;
    private Station arrivalStation;
    private Date creationDate;

    public SearchHistory() {
    }

    public SearchHistory(Station departureStation, Station arrivalStation, Date creationDate) {
        this.id = generateId(departureStation, arrivalStation);
        this.departureStation = departureStation;
        this.arrivalStation = arrivalStation;
        this.creationDate = creationDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Station getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(Station departureStation) {
        this.departureStation = departureStation;
    }

    public Station getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(Station arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Joins the two station ids with "_", so stations "A" and "B" give "A_B". A null station
     * counts as a null id.
     */
    public static String generateId(Station departureStation, Station arrivalStation) {
        String departureId = departureStation != null ? departureStation.getId() : null;
        String arrivalId = arrivalStation != null ? arrivalStation.getId() : null;
        return departureId + "_" + arrivalId;
    }
}
