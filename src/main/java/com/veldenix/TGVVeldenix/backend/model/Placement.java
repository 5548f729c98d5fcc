/*
 * Holds one placement: coach number, place number, position, space type, a business-space flag and
 * a passenger id. All values are set through the constructor or setters with no checks.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class Placement implements Model {
    private boolean businessSpace;
    /**
     * Coach and place numbers are Strings, so "05" keeps its leading zero and any sorting is
     * textual, with "10" before "9".
     */
    private String coachNumber;
    /**
     * A bare id string; nothing here ties it to a passenger object or checks that one exists.
     */
    private String passengerId;
    private String placeNumber;
    private String position;
    private String spaceType;

    public Placement() {
    }

    /**
     * Takes six positional arguments, five of them Strings, so a swap between coachNumber,
     * placeNumber or position compiles unnoticed.
     */
    public Placement(boolean businessSpace, String coachNumber, String passengerId, String placeNumber, String position, String spaceType) {
        this.businessSpace = businessSpace;
        this.coachNumber = coachNumber;
        this.passengerId = passengerId;
        this.placeNumber = placeNumber;
        this.position = position;
        this.spaceType = spaceType;
    }

    public boolean isBusinessSpace() {
        return businessSpace;
    }

    public void setBusinessSpace(boolean businessSpace) {
        this.businessSpace = businessSpace;
    }

    public String getCoachNumber() {
        return coachNumber;
    }

    public void setCoachNumber(String coachNumber) {
        this.coachNumber = coachNumber;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }
}
