/*
 * Carries one leg of a trip: departure and arrival dates, station names and ids, train and fare
 * data, placements, services, perturbation and wharf details, plus the bookkeeping fields id,
 * oldId and lastUpdate. Almost every member is a plain accessor. The two derived reads are
 * isFuture, which asks DateUtils about the departure date, and getTimezone, which asks
 * TimeZoneUtil about the departure station id. Order.updateSegmentId rebuilds id from the parent
 * order id and rank, so rank must be set before that call. The constructor and setters keep the
 * given Dates and lists by reference.
 */
package com.veldenix.TGVVeldenix.backend.model;

import com.veldenix.TGVVeldenix.util.DateUtils;
import com.veldenix.TGVVeldenix.util.TimeZoneUtil;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * ===== Database model class =====
 * In ORM language, this object is called Entity.
 * ===== This class also represents the JSON response. =====
 * In order to resolve every attribute therefore, the JSON objet and this class need to be totally identical.
 *
 * If minor modifications are done to the JSON response structure, it does not impact other components under the condition of respecting the model of the current implementation
 * i.e, Objects Name and Attributes types.
 *
 * Every Database entity MUST
 * * have an id variable determined
 * * implements the current interface
 * @see com.veldenix.TGVVeldenix.backend.model.Model
 */
public class Segment implements Model{

    /**
     * Order.updateSegmentId builds this as order id + "+" + rank: order "ABC" with rank "2" gives
     * "ABC+2".
     */
    private String id;
    private Date arrivalDate;
    private String arrivalStation;
    private String arrivalStationId;
    private boolean arrivalReferenced;
    private Date departureDate;
    private String departureStation;
    private String departureStationId;
    private boolean departureReferenced;
    private String arrivalCode;
    private String carrierCode;
    /**
     * Stored as a bare int; no unit is fixed in this class.
     */
    private int duration;
    /**
     * Joined as-is into id, so ranks "2" and "02" produce different ids.
     */
    private String rank;
    private String trainNumber;
    private String travelClass;
    private List<Fare> fares;
    private String fullTrainIndicator;
    private List<OnBoardService> onBoardServices;
    private List<Placement> placements;
    private TrainPerturbation trainPerturbation;
    private WharfInformation wharfInformation;
    private boolean isCancel;
    /**
     * Only the constructor and setter write this value; nothing in this class reads or derives it.
     */
    private long lastUpdate;
    /**
     * Order.updateSegmentId writes the prior id here when the rebuilt id differs. An id "X"
     * replaced by "ABC+2" leaves oldId "X", while a segment already at "ABC+2" keeps its earlier
     * oldId.
     */
    private String oldId;
    private String trainType;

    public Segment(){}

    /**
     * Takes twenty-five positional arguments in field order, many of them adjacent Strings or
     * booleans, so swapped values such as arrivalStation and arrivalStationId compile silently.
     */
    public Segment(String id, Date arrivalDate, String arrivalStation, String arrivalStationId, boolean arrivalReferenced, Date departureDate, String departureStation, String departureStationId, boolean departureReferenced, String arrivalCode, String carrierCode, int duration, String rank, String trainNumber, String travelClass, List<Fare> fares, String fullTrainIndicator, List<OnBoardService> onBoardServices, List<Placement> placements, TrainPerturbation trainPerturbation, WharfInformation wharfInformation, boolean isCancel, long lastUpdate, String oldId, String trainType) {
        this.id = id;
        this.arrivalDate = arrivalDate;
        this.arrivalStation = arrivalStation;
        this.arrivalStationId = arrivalStationId;
        this.arrivalReferenced = arrivalReferenced;
        this.departureDate = departureDate;
        this.departureStation = departureStation;
        this.departureStationId = departureStationId;
        this.departureReferenced = departureReferenced;
        this.arrivalCode = arrivalCode;
        this.carrierCode = carrierCode;
        this.duration = duration;
        this.rank = rank;
        this.trainNumber = trainNumber;
        this.travelClass = travelClass;
        this.fares = fares;
        this.fullTrainIndicator = fullTrainIndicator;
        this.onBoardServices = onBoardServices;
        this.placements = placements;
        this.trainPerturbation = trainPerturbation;
        this.wharfInformation = wharfInformation;
        this.isCancel = isCancel;
        this.lastUpdate = lastUpdate;
        this.oldId = oldId;
        this.trainType = trainType;
    }

    public String getId() {
        return id;
    }

    /**
     * For a segment inside an order's journeys, a value set here lasts only until
     * Order.updateSegmentId overwrites it.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this segment's arrival
     * date.
     */
    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getArrivalStationId() {
        return arrivalStationId;
    }

    public void setArrivalStationId(String arrivalStationId) {
        this.arrivalStationId = arrivalStationId;
    }

    public boolean isArrivalReferenced() {
        return arrivalReferenced;
    }

    public void setArrivalReferenced(boolean arrivalReferenced) {
        this.arrivalReferenced = arrivalReferenced;
    }

    /**
     * Shared the same way as the arrival date; isFuture and every caller read this very object.
     */
    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getDepartureStationId() {
        return departureStationId;
    }

    public void setDepartureStationId(String departureStationId) {
        this.departureStationId = departureStationId;
    }

    public boolean isDepartureReferenced() {
        return departureReferenced;
    }

    public void setDepartureReferenced(boolean departureReferenced) {
        this.departureReferenced = departureReferenced;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Changing rank alone leaves id untouched; the new rank takes effect at the next
     * Order.updateSegmentId.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    /**
     * Returns the live list, so adding to it changes this segment's fares; onBoardServices and
     * placements behave the same.
     */
    public List<Fare> getFares() {
        return fares;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    public String getFullTrainIndicator() {
        return fullTrainIndicator;
    }

    public void setFullTrainIndicator(String fullTrainIndicator) {
        this.fullTrainIndicator = fullTrainIndicator;
    }

    public List<OnBoardService> getOnBoardServices() {
        return onBoardServices;
    }

    public void setOnBoardServices(List<OnBoardService> onBoardServices) {
        this.onBoardServices = onBoardServices;
    }

    public List<Placement> getPlacements() {
        return placements;
    }

    public void setPlacements(List<Placement> placements) {
        this.placements = placements;
    }

    public TrainPerturbation getTrainPerturbation() {
        return trainPerturbation;
    }

    public void setTrainPerturbation(TrainPerturbation trainPerturbation) {
        this.trainPerturbation = trainPerturbation;
    }

    public WharfInformation getWharfInformation() {
        return wharfInformation;
    }

    public void setWharfInformation(WharfInformation wharfInformation) {
        this.wharfInformation = wharfInformation;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Negates DateUtils.isBeforeToday for the departure date, so the segment counts as future
     * unless that helper places its departure before today. The arrival date and isCancel play no
     * part.
     */
    public boolean isFuture() {
        return !DateUtils.isBeforeToday(departureDate);
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    /**
     * Computed on each call from departureStationId through TimeZoneUtil rather than stored, so
     * changing that id changes the result; the arrival station id is not consulted.
     */
    public TimeZone getTimezone()
    {
        return TimeZoneUtil.getTimezone(departureStationId);
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

}
