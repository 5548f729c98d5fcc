package io.realm;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.StationRealm;

import java.util.Date;

/**
 * Stand-in for the interface that Realm's annotation processor generates for SearchHistoryRealm: the
 * accessors through which a managed proxy reads and writes the stored fields.
 */
public interface SearchHistoryRealmRealmProxyInterface {
    StationRealm realmGet$arrivalStation();
    Date realmGet$creationDate();
    StationRealm realmGet$departureStation();
    String realmGet$id();
    void realmSet$arrivalStation(StationRealm arrivalStation);
    void realmSet$creationDate(Date creationDate);
    void realmSet$departureStation(StationRealm departureStation);
    void realmSet$id(String id);
}
