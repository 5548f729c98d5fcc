/*
 * Stores one leg of a trip as a Realm record keyed by a required string id: departure and arrival
 * station names, station IDs and dates, carrier, class and train details, lists of fares,
 * placements and on-board services, and single links to perturbation and wharf data. Stations are
 * held as plain strings here, not as links to StationRealm, so a segment keeps its own copy of the
 * station text. Every public accessor forwards to a realmGet$ or realmSet$ method, which a managed
 * Realm proxy overrides to read and write the database, while a new unmanaged instance simply uses
 * its fields.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SegmentRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * Entity corresponding to segment of trip
 */
public class SegmentRealm extends RealmObject implements SegmentRealmRealmProxyInterface {
    /**
     * Column names for queries on this entity; each value must match its Java field name exactly,
     * because Realm names the column after the field, not after the getter.
     */
    public class Fields {
        public static final String ID = "id";
        public static final String ARRIVAL_STATION = "arrivalStation";
        /**
         * Station ID strings are kept apart from the station name strings; nothing in this class
         * keeps the two in step, so callers set both.
         */
        public static final String ARRIVAL_STATION_ID = "arrivalStationID";
        public static final String ARRIVAL_DATE = "arrivalDate";
        public static final String ARRIVAL_CODE = "arrivalCode";
        public static final String ARRIVAL_REFERENCED = "arrivalReferenced";
        public static final String DEPARTURE_STATION = "departureStation";
        public static final String DEPARTURE_STATION_ID = "departureStationID";
        public static final String DEPARTURE_DATE = "departureDate";
        public static final String DEPARTURE_REFERENCED = "departureReferenced";
        public static final String CARRIER_CODE = "carrierCode";
        public static final String TRAVEL_CLASS = "travelClass";
        public static final String DURATION = "duration";
        public static final String RANK = "rank";
        public static final String TRAIN_NUMBER = "trainNumber";
        public static final String TRAIN_TYPE = "trainType";
        public static final String FARES = "fares";
        public static final String FULL_TRAIN_INDICATIOR = "fullTrainIndicator";
        public static final String PLACEMENTS = "placements";
        public static final String ONBOARD_SERVICES = "onBoardServices";
        public static final String TRAIN_PERTUBATION = "trainPerturbation";
        public static final String WHARF_INFORMATION = "wharfInformation";
        /**
         * The column is isCancelled, the field name, even though the setter is named setCancelled;
         * queries must use this string, not cancelled.
         */
        public static final String IS_CANCEL = "isCancelled";
        /**
         * lastUpdate has no constant in this list, so a query on it has to spell the column name
         * lastUpdate directly.
         */
        public static final String OLD_ID = "oldId";
    }

    @PrimaryKey
    @Required
    private String id;

    private String arrivalStation;

    private String arrivalStationID;

    private Date arrivalDate;

    private String arrivalCode;

    /**
     * Primitive flags and numbers in this class cannot hold null: a new instance starts with false
     * or 0, and the stored column has no null state either, so a missing value cannot be told
     * apart from false or 0.
     */
    private boolean arrivalReferenced;

    private String departureStation;

    private String departureStationID;

    /**
     * Date columns accept null, so a segment can be stored without a departure or arrival time.
     */
    private Date departureDate;

    private boolean departureReferenced;

    private String carrierCode;

    private String travelClass;

    /**
     * Plain int with no unit stated in this class; it starts at 0.
     */
    private int duration;

    /**
     * Rank is held as a String, so any sort on it compares text: "10" comes before "2".
     */
    private String rank;

    private String trainNumber;

    private String trainType;

    /**
     * The list fields have no initializer, so on an instance made with new their getters return
     * null until a setter is called; only after that can items be added.
     */
    private RealmList<FareRealm> fares;

    private String fullTrainIndicator;

    private RealmList<PlacementRealm> placements;

    private RealmList<OnBoardServiceRealm> onBoardServices;

    /**
     * Single links that may be null when the segment has no such data.
     */
    private TrainPerturbationRealm trainPerturbation;

    private WharfInformationRealm wharfInformation;

    private boolean isCancelled;

    /**
     * Defaults to 0 on a new instance; no unit is defined in this class.
     */
    private long lastUpdate;

    private String oldId;

    public SegmentRealm() {
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public Date getArrivalDate() {
        return realmGet$arrivalDate();
    }

    public void setArrivalDate(Date arrivalDate) {
        realmSet$arrivalDate(arrivalDate);
    }

    public String getArrivalStation() {
        return realmGet$arrivalStation();
    }

    public void setArrivalStation(String arrivalStation) {
        realmSet$arrivalStation(arrivalStation);
    }

    public String getArrivalStationID() {
        return realmGet$arrivalStationID();
    }

    public void setArrivalStationID(String arrivalStationID) {
        realmSet$arrivalStationID(arrivalStationID);
    }

    public boolean isArrivalReferenced() {
        return realmGet$arrivalReferenced();
    }

    public void setArrivalReferenced(boolean arrivalReferenced) {
        realmSet$arrivalReferenced(arrivalReferenced);
    }

    public Date getDepartureDate() {
        return realmGet$departureDate();
    }

    public void setDepartureDate(Date departureDate) {
        realmSet$departureDate(departureDate);
    }

    public String getDepartureStation() {
        return realmGet$departureStation();
    }

    public void setDepartureStation(String departureStation) {
        realmSet$departureStation(departureStation);
    }

    public String getDepartureStationID() {
        return realmGet$departureStationID();
    }

    public void setDepartureStationID(String departureStationID) {
        realmSet$departureStationID(departureStationID);
    }

    public boolean isDepartureReferenced() {
        return realmGet$departureReferenced();
    }

    public void setDepartureReferenced(boolean departureReferenced) {
        realmSet$departureReferenced(departureReferenced);
    }

    public String getArrivalCode() {
        return realmGet$arrivalCode();
    }

    public void setArrivalCode(String arrivalCode) {
        realmSet$arrivalCode(arrivalCode);
    }

    public String getCarrierCode() {
        return realmGet$carrierCode();
    }

    public void setCarrierCode(String carrierCode) {
        realmSet$carrierCode(carrierCode);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public String getRank() {
        return realmGet$rank();
    }

    public void setRank(String rank) {
        realmSet$rank(rank);
    }

    public String getTrainNumber() {
        return realmGet$trainNumber();
    }

    public void setTrainNumber(String trainNumber) {
        realmSet$trainNumber(trainNumber);
    }

    public String getTravelClass() {
        return realmGet$travelClass();
    }

    public void setTravelClass(String travelClass) {
        realmSet$travelClass(travelClass);
    }

    /**
     * realmGet$fares is declared with a raw RealmList, so the FareRealm element type of this
     * getter comes from an unchecked conversion rather than from a check on the stored list.
     */
    public RealmList<FareRealm> getFares() {
        return realmGet$fares();
    }

    public void setFares(RealmList<FareRealm> fares) {
        realmSet$fares(fares);
    }

    public String getFullTrainIndicator() {
        return realmGet$fullTrainIndicator();
    }

    public void setFullTrainIndicator(String fullTrainIndicator) {
        realmSet$fullTrainIndicator(fullTrainIndicator);
    }

    public RealmList<OnBoardServiceRealm> getOnBoardServices() {
        return realmGet$onBoardServices();
    }

    public void setOnBoardServices(RealmList<OnBoardServiceRealm> onBoardServices) {
        realmSet$onBoardServices(onBoardServices);
    }

    public RealmList<PlacementRealm> getPlacements() {
        return realmGet$placements();
    }

    public void setPlacements(RealmList<PlacementRealm> placements) {
        realmSet$placements(placements);
    }

    public TrainPerturbationRealm getTrainPerturbation() {
        return realmGet$trainPerturbation();
    }

    public void setTrainPerturbation(TrainPerturbationRealm trainPerturbation) {
        realmSet$trainPerturbation(trainPerturbation);
    }

    public WharfInformationRealm getWharfInformation() {
        return realmGet$wharfInformation();
    }

    public void setWharfInformation(WharfInformationRealm wharfInformation) {
        realmSet$wharfInformation(wharfInformation);
    }

    /**
     * Reads the isCancelled column; the getter keeps the field's name while the setter below drops
     * the is prefix.
     */
    public boolean isCancelled() {
        return realmGet$isCancelled();
    }

    public void setCancelled(boolean cancelled) {
        realmSet$isCancelled(cancelled);
    }

    /**
     * Returns the long as stored; what the number means is set by whoever calls setLastUpdate.
     */
    public long getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(long lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public String getOldId() {
        return realmGet$oldId();
    }

    public void setOldId(String oldId) {
        realmSet$oldId(oldId);
    }

    public String getTrainType() {
        return realmGet$trainType();
    }

    public void setTrainType(String trainType) {
        realmSet$trainType(trainType);
    }

    /**
     * Each realmGet$ and realmSet$ method below is the only place its field is touched; a managed
     * proxy overrides all of them, which is why the public accessors above must call these rather
     * than read fields directly, as a managed object's own fields are not filled from the
     * database.
     */
    @Override
    public String realmGet$arrivalCode() {
        return arrivalCode;
    }

    @Override
    public Date realmGet$arrivalDate() {
        return arrivalDate;
    }

    @Override
    public boolean realmGet$arrivalReferenced() {
        return arrivalReferenced;
    }

    @Override
    public String realmGet$arrivalStation() {
        return arrivalStation;
    }

    @Override
    public String realmGet$arrivalStationID() {
        return arrivalStationID;
    }

    @Override
    public String realmGet$carrierCode() {
        return carrierCode;
    }

    @Override
    public Date realmGet$departureDate() {
        return departureDate;
    }

    @Override
    public boolean realmGet$departureReferenced() {
        return departureReferenced;
    }

    @Override
    public String realmGet$departureStation() {
        return departureStation;
    }

    @Override
    public String realmGet$departureStationID() {
        return departureStationID;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    /**
     * The raw return type means any RealmList can come back through here; the typed getFares and
     * setFares are where the FareRealm element type is stated.
     */
    @Override
    public RealmList realmGet$fares() {
        return fares;
    }

    @Override
    public String realmGet$fullTrainIndicator() {
        return fullTrainIndicator;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isCancelled() {
        return isCancelled;
    }

    @Override
    public long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public String realmGet$oldId() {
        return oldId;
    }

    @Override
    public RealmList realmGet$onBoardServices() {
        return onBoardServices;
    }

    @Override
    public RealmList realmGet$placements() {
        return placements;
    }

    @Override
    public String realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$trainNumber() {
        return trainNumber;
    }

    @Override
    public TrainPerturbationRealm realmGet$trainPerturbation() {
        return trainPerturbation;
    }

    @Override
    public String realmGet$trainType() {
        return trainType;
    }

    @Override
    public String realmGet$travelClass() {
        return travelClass;
    }

    @Override
    public WharfInformationRealm realmGet$wharfInformation() {
        return wharfInformation;
    }

    @Override
    public void realmSet$arrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    @Override
    public void realmSet$arrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    @Override
    public void realmSet$arrivalReferenced(boolean arrivalReferenced) {
        this.arrivalReferenced = arrivalReferenced;
    }

    @Override
    public void realmSet$arrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    @Override
    public void realmSet$arrivalStationID(String arrivalStationID) {
        this.arrivalStationID = arrivalStationID;
    }

    @Override
    public void realmSet$carrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    @Override
    public void realmSet$departureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    @Override
    public void realmSet$departureReferenced(boolean departureReferenced) {
        this.departureReferenced = departureReferenced;
    }

    @Override
    public void realmSet$departureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    @Override
    public void realmSet$departureStationID(String departureStationID) {
        this.departureStationID = departureStationID;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the passed list reference itself without copying it, so on an unmanaged instance
     * later changes to that list show up in this segment's fares.
     */
    @Override
    public void realmSet$fares(RealmList fares) {
        this.fares = fares;
    }

    @Override
    public void realmSet$fullTrainIndicator(String fullTrainIndicator) {
        this.fullTrainIndicator = fullTrainIndicator;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    @Override
    public void realmSet$lastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$oldId(String oldId) {
        this.oldId = oldId;
    }

    /**
     * As with realmSet$fares, the list reference is kept as passed, not copied.
     */
    @Override
    public void realmSet$onBoardServices(RealmList onBoardServices) {
        this.onBoardServices = onBoardServices;
    }

    @Override
    public void realmSet$placements(RealmList placements) {
        this.placements = placements;
    }

    @Override
    public void realmSet$rank(String rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$trainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    /**
     * Keeps the reference as given; passing null clears the link.
     */
    @Override
    public void realmSet$trainPerturbation(TrainPerturbationRealm trainPerturbation) {
        this.trainPerturbation = trainPerturbation;
    }

    @Override
    public void realmSet$trainType(String trainType) {
        this.trainType = trainType;
    }

    @Override
    public void realmSet$travelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    @Override
    public void realmSet$wharfInformation(WharfInformationRealm wharfInformation) {
        // Same as for trainPerturbation: the reference is kept as given and null is accepted.
        this.wharfInformation = wharfInformation;
    }
}
