/*
 * Persists one past search as a Realm record: a string key, links to the departure and arrival
 * StationRealm objects, and when the search was made. Public accessors forward to the realmGet$
 * and realmSet$ methods, which a managed Realm proxy overrides to use the database; a plain
 * instance made with new just uses its fields.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmObject;
import io.realm.SearchHistoryRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Entity corresponding to historic search instance
 */
public class SearchHistoryRealm extends RealmObject implements SearchHistoryRealmRealmProxyInterface {

    /**
     * Each constant must stay equal to the Java field name it names, because Realm names the
     * column after the field; renaming a field without updating its string breaks any query built
     * from it.
     */
    public class Fields {
        public static final String ID = "id";
        public static final String DEPARTURE_STATION = "departureStation";
        public static final String ARRIVAL_STATION = "arrivalStation";
        public static final String CREATION_DATE = "creationDate";
    }

    @PrimaryKey
    private String id;

    /**
     * Links to StationRealm objects rather than copies of their data, so a stored search reads the
     * station as it is currently stored; a null link is allowed.
     */
    private StationRealm departureStation;

    private StationRealm arrivalStation;

    private Date creationDate;

    public SearchHistoryRealm() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public StationRealm getDepartureStation() {
        return realmGet$departureStation();
    }

    public void setDepartureStation(StationRealm departureStation) {
        realmSet$departureStation(departureStation);
    }

    public StationRealm getArrivalStation() {
        return realmGet$arrivalStation();
    }

    public void setArrivalStation(StationRealm arrivalStation) {
        realmSet$arrivalStation(arrivalStation);
    }

    public Date getCreationDate() {
        return realmGet$creationDate();
    }

    public void setCreationDate(Date creationDate) {
        realmSet$creationDate(creationDate);
    }

    @Override
    public StationRealm realmGet$arrivalStation() {
        return arrivalStation;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public StationRealm realmGet$departureStation() {
        return departureStation;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$arrivalStation(StationRealm arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$departureStation(StationRealm departureStation) {
        this.departureStation = departureStation;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
