/*
 * Stores, as a Realm object, the wharf value and wharf colour recorded for one train number at one
 * station code. The Fields constants give the column names that queries use.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;

public class WharfInformationRealm extends RealmObject {

    public class Fields {

        public static final String ID = "id";
        public static final String STATION_CODE = "stationCode";
        public static final String TRAIN_NUMBER = "trainNumber";
        public static final String WHARF = "wharf";
        public static final String WHARF_COLOR = "wharfColor";
    }


    private String id;
    private String stationCode;
    private String trainNumber;
    private String wharf;
    private String wharfColor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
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

    public String getWharfColor() {
        return wharfColor;
    }

    public void setWharfColor(String wharfColor) {
        this.wharfColor = wharfColor;
    }
}
