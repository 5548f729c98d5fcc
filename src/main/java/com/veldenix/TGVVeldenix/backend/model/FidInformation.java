/*
 * Mutable holder implementing Model for one loyalty card, kept as three strings with no
 * validation; Passenger holds a list of these.
 */
package com.veldenix.TGVVeldenix.backend.model;

/**
 * A passenger's loyalty card: its number and status.
 */
public class FidInformation implements Model {

    private String fidNumber;
    private String status;
    /**
     * Set apart from status, so nothing keeps the two in step.
     */
    private String statusName;

    public String getFidNumber() {
        return fidNumber;
    }

    public void setFidNumber(String fidNumber) {
        this.fidNumber = fidNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
