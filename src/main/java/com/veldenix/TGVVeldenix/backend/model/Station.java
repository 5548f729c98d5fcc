/*
 * Mutable holder implementing Model for a station: its labels, country, optional coordinates and
 * top-destination value. Its connections name other stations by id string, not by Station object.
 * SearchHistory builds its ids from getId of two stations, so changing an id changes those keys.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * A station, with the ids of the stations it connects to.
 */
public class Station implements Model {

    private String id;
    private String label;
    /**
     * Kept apart from label; this class does not derive one from the other, so both must be set.
     */
    private String labelNormalized;
    private String country;
    /**
     * Boxed, so it can stay null when absent.
     */
    private Integer topDestination;
    /**
     * Latitude and longitude are nullable Doubles, so a station may have no coordinates; unboxing
     * a null one throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Ids of other stations, not Station objects; turning one into a Station needs a lookup by id.
     */
    private List<String> connections;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelNormalized() {
        return labelNormalized;
    }

    public void setLabelNormalized(String labelNormalized) {
        this.labelNormalized = labelNormalized;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getTopDestination() {
        return topDestination;
    }

    public void setTopDestination(Integer topDestination) {
        this.topDestination = topDestination;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public List<String> getConnections() {
        return connections;
    }

    public void setConnections(List<String> connections) {
        this.connections = connections;
    }
}
