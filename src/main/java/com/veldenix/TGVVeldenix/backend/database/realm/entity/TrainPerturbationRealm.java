/*
 * Stores one train disruption record as a Realm object, keyed by a unique text id. It holds the
 * train number, date, cause, type, delay and whether all stops are concerned. The Fields constants
 * name these columns for queries and must match the field names exactly.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class TrainPerturbationRealm extends RealmObject {
    public class Fields {
        public static final String ID = "id";
        public static final String DATE = "date";
        public static final String TRAIN_NUMBER = "trainNumber";
        public static final String ALL_STOPS_CONCERNED = "allStopsConcerned";
        public static final String CAUSE = "cause";
        public static final String DELAY = "delay";
        public static final String TYPE = "type";
    }

    /**
     * Realm keeps this id unique and non-null, so it identifies the record, and a plain copy of a
     * second object with the same id is refused.
     */
    @PrimaryKey
    @Required
    private String id;
    private Date date;
    private String trainNumber;
    /**
     * A primitive, so an unset flag reads as false.
     */
    private boolean allStopsConcerned;
    private String cause;
    /**
     * A primitive, so an unset delay reads as 0 rather than null.
     */
    private int delay;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
