package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;
import java.util.Map;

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
 * * implements the current interface
 * @see com.veldenix.TGVVeldenix.backend.model.Model
 */
public class StationService implements Model {

    /**
     * Stations Services Indexes
     *
     * It is like a mapping between JSON response keys,
     * UI interfaces grading and Database specific entities.
     */
    public static final String ACCESS_ACCESS = "access.access";
    /**
     * These values are meant as keys for getAccess and must match the keys in accesses exactly,
     * case included, because the lookup is a plain Map.get.
     */
    public static final String OTHER_CHECKROOMS = "other.checkrooms";
    public static final String OTHER_DISTRIBUTORS = "other.distributors";
    public static final String OTHER_FOUND_OBJECTS = "other.foundObjects";
    public static final String OTHER_POLICE_STATION = "other.policeStation";
    public static final String OTHER_POST_OFFICE = "other.postOffice";
    public static final String OTHER_TOILETS = "other.toilets";
    public static final String PARK_BIKE = "park.bike";
    public static final String PARK_CAR = "park.car";
    public static final String PARK_MOTORBIKE = "park.motorbike";
    public static final String PARK_ONE_MINUTE = "parkoneMinute";
    public static final String RECEPTION_HANDICAPPED_DROP_OFF = "reception.handicappedDropOff";
    public static final String RECEPTION_HANDICAPPED_EQUIPEMENTS = "reception.handicappedEquipements";
    public static final String RECEPTION_HANDICAPPED_RECEPTIONS = "reception.handicappedReceptions";
    public static final String RECEPTION_MEETING_POINTS = "reception.meetingPoints";
    public static final String RECEPTION_RECEPTIONS = "reception.receptions";
    public static final String RECEPTION_SOS_TRAVELLERS = "reception.sosTravellers";
    public static final String RECEPTION_TRAVELERS_HALLS = "reception.travelersHalls";
    public static final String RECEPTION_WAITING_ROOMS = "reception.waitingRooms";
    public static final String RENTALS_BIKE = "rentals.bike";
    public static final String RENTALS_CAR = "rentals.car";
    public static final String RENTALS_MOTORBIKE = "rentals.motorbike";
    public static final String SHOPPING_DRUGSTORES = "shopping.drugstores";
    public static final String SHOPPING_PRESS_TABACCO = "shopping.pressTabacco";
    public static final String SHOPPING_RESTRAURANTS = "shopping.restaurants";
    public static final String SNCF_AUTOMATIC_MACHINES = "sncf.automaticMachines";
    public static final String SNCF_DAY_DEPARTURE_SALES = "sncf.dayDepartureSales";
    public static final String SNCF_INTERNATIONAL_SALES = "sncf.internationalSales";
    public static final String SNCF_REGIONAL_SALES = "sncf.regionalSales";
    public static final String SNCF_TICKET_OFFICE = "sncf.ticketOffice";
    public static final String SNCF_UNIQUE_SALE_SPACE = "sncf.uniqueSaleSpace";
    public static final String TAXI_TAXI = "taxi.taxi";
    public static final String TRANSPORT_BUS = "transport.bus";
    public static final String TRANSPORT_RER = "transport.rer";
    public static final String TRANSPORT_SHUTTLE = "transport.shuttle";
    public static final String TRANSPORT_SUBWAY = "transport.subway";
    public static final String TRANSPORT_TRAMWAY = "transport.tramway";

    /**
     * Each key maps to a list of Access entries. The map stays null until setAccesses runs.
     */
    private Map<String, List<Access>> accesses;

    /**
     * Leaves accesses null, so getAccess throws until a map is set.
     */
    public StationService() {
    }

    public Map<String, List<Access>> getAccesses() {
        return accesses;
    }

    /**
     * Returns null for an absent key. Throws NullPointerException if accesses was never set.
     */
    public List<Access> getAccess(String accessName){
        return accesses.get(accessName);
    }

    /**
     * Keeps the given map itself, not a copy, so the caller's later edits affect lookups.
     */
    public void setAccesses(Map<String, List<Access>> accesses) {
        this.accesses = accesses;
    }

}
