/*
 * Mutable holder implementing Model for a station's board. The type, station name and UIC code are
 * set here, and the list of Train entries is set and read by reference.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * The departures board of a station.
 */
public class Trainboard implements Model {

    private String type;
    private String stationName;
    private String stationUicCode;
    /**
     * Null until setTrains is called.
     */
    private List<Train> trains;

    public void setType(String type) {
        this.type = type;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationUicCode(String stationUicCode) {
        this.stationUicCode = stationUicCode;
    }

    public List<Train> getTrains() {
        return trains;
    }

    public void setTrains(List<Train> trains) {
        this.trains = trains;
    }
}
