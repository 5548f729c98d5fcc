/*
 * The in-memory store reads and writes entity fields directly by reflection and never calls these
 * accessors, unlike Realm, whose generated proxies route field access through them.
 */
package io.realm;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.TrainPerturbationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.WharfInformationRealm;

import java.util.Date;

/**
 * Stand-in for the interface that Realm's annotation processor generates for SegmentRealm: the
 * accessors through which a managed proxy reads and writes the stored fields.
 */
public interface SegmentRealmRealmProxyInterface {
    String realmGet$arrivalCode();
    Date realmGet$arrivalDate();
    boolean realmGet$arrivalReferenced();
    String realmGet$arrivalStation();
    String realmGet$arrivalStationID();
    String realmGet$carrierCode();
    Date realmGet$departureDate();
    boolean realmGet$departureReferenced();
    String realmGet$departureStation();
    String realmGet$departureStationID();
    int realmGet$duration();
    RealmList realmGet$fares();
    String realmGet$fullTrainIndicator();
    String realmGet$id();
    boolean realmGet$isCancelled();
    long realmGet$lastUpdate();
    String realmGet$oldId();
    RealmList realmGet$onBoardServices();
    RealmList realmGet$placements();
    String realmGet$rank();
    String realmGet$trainNumber();
    TrainPerturbationRealm realmGet$trainPerturbation();
    String realmGet$trainType();
    String realmGet$travelClass();
    WharfInformationRealm realmGet$wharfInformation();
    void realmSet$arrivalCode(String arrivalCode);
    void realmSet$arrivalDate(Date arrivalDate);
    void realmSet$arrivalReferenced(boolean arrivalReferenced);
    void realmSet$arrivalStation(String arrivalStation);
    void realmSet$arrivalStationID(String arrivalStationID);
    void realmSet$carrierCode(String carrierCode);
    void realmSet$departureDate(Date departureDate);
    void realmSet$departureReferenced(boolean departureReferenced);
    void realmSet$departureStation(String departureStation);
    void realmSet$departureStationID(String departureStationID);
    void realmSet$duration(int duration);
    void realmSet$fares(RealmList fares);
    void realmSet$fullTrainIndicator(String fullTrainIndicator);
    void realmSet$id(String id);
    void realmSet$isCancelled(boolean isCancelled);
    void realmSet$lastUpdate(long lastUpdate);
    void realmSet$oldId(String oldId);
    void realmSet$onBoardServices(RealmList onBoardServices);
    void realmSet$placements(RealmList placements);
    void realmSet$rank(String rank);
    void realmSet$trainNumber(String trainNumber);
    void realmSet$trainPerturbation(TrainPerturbationRealm trainPerturbation);
    void realmSet$trainType(String trainType);
    void realmSet$travelClass(String travelClass);
    void realmSet$wharfInformation(WharfInformationRealm wharfInformation);
}
