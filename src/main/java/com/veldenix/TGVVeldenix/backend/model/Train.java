/*
 * Plain data holder for one train as seen at one station: its number, name, category, wharf,
 * cancellation flag, and a scheduled and an estimated time. It does no validation, so any field
 * can be null, and the two times are unrelated as far as this class goes.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

public class Train implements Model {

    private String stationName;

    private String trainNumber;

    private String trainName;

    /**
     * Date is mutable, and the getter and setter pass the same instance through, so a caller that
     * changes a Date it got or gave here changes this train's time too.
     */
    private Date estimatedTime;

    private Date scheduledTime;

    private String wharf;

    /**
     * Defaults to false, so a Train that is built without calling setCancelled counts as running.
     */
    private boolean cancelled;

    private String trainCategory;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Date getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(Date estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Date getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(Date scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTrainCategory() {
        return trainCategory;
    }

    public void setTrainCategory(String trainCategory) {
        this.trainCategory = trainCategory;
    }

    public String getTrainName() {
        return trainName;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }
}
