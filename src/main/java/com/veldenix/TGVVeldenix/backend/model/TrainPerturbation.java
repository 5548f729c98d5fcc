package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

/**
 * A disruption of one train on one date (see generateId).
 */
public class TrainPerturbation implements Model {

    private Date date;
    private String trainNumber;
    private boolean allStopsConcerned;
    private String cause;
    private int delay;
    private String type;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public boolean isAllStopsConcerned() {
        return allStopsConcerned;
    }

    public void setAllStopsConcerned(boolean allStopsConcerned) {
        this.allStopsConcerned = allStopsConcerned;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Joins the date in epoch milliseconds and the train number with "_", so 1 January 2020 00:00
     * UTC and "6201" give "1577836800000_6201". A null part becomes the text "null".
     */
    public static String generateId(Date date, String trainNumber) {
        return (date != null ? String.valueOf(date.getTime()) : null) + "_" + trainNumber;
    }
}
