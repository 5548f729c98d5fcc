package com.veldenix.TGVVeldenix.backend.model;

/**
 * A line serving an access point, given by its name and two ends.
 */
public class AccessLine implements Model {

    private String name;
    private String origin;
    private String destination;

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
