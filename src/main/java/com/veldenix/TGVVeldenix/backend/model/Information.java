/*
 * Groups what is shown for one station: the Station itself, its Contact and nine StationService
 * slots, each holding a map of named access lists. It has no constructor or logic, so a new
 * instance has every slot null and callers must check before reading. Setters store the given
 * object by reference, so later edits to it are visible here.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class Information implements Model {
    /**
     * The nine StationService field names line up with the key prefixes of the StationService
     * constants, such as "access.access", "park.car" or "taxi.taxi". Nothing here checks that a
     * slot only holds keys with its own prefix.
     */
    private StationService accessService;
    private Contact contact;
    private StationService otherStationService;
    /**
     * Unlike the other slots, this field and its accessors use the plural "Services".
     */
    private StationService parkingServices;
    private StationService receptionService;
    private StationService rentalService;
    private StationService shoppingStationService;
    private StationService sncfCommercialStationService;
    /**
     * Declared among the service slots, but its accessor pair comes first below.
     */
    private Station station;
    private StationService taxiService;
    private StationService transportService;

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public StationService getAccessService() {
        return accessService;
    }

    public void setAccessService(StationService accessService) {
        this.accessService = accessService;
    }

    public StationService getOtherStationService() {
        return otherStationService;
    }

    public void setOtherStationService(StationService otherStationService) {
        this.otherStationService = otherStationService;
    }

    public StationService getParkingServices() {
        return parkingServices;
    }

    public void setParkingServices(StationService parkingServices) {
        this.parkingServices = parkingServices;
    }

    public StationService getReceptionService() {
        return receptionService;
    }

    public void setReceptionService(StationService receptionService) {
        this.receptionService = receptionService;
    }

    public StationService getRentalService() {
        return rentalService;
    }

    public void setRentalService(StationService rentalService) {
        this.rentalService = rentalService;
    }

    public StationService getShoppingStationService() {
        return shoppingStationService;
    }

    public void setShoppingStationService(StationService shoppingStationService) {
        this.shoppingStationService = shoppingStationService;
    }

    public StationService getSncfCommercialStationService() {
        return sncfCommercialStationService;
    }

    public void setSncfCommercialStationService(StationService sncfCommercialStationService) {
        this.sncfCommercialStationService = sncfCommercialStationService;
    }

    public StationService getTaxiService() {
        return taxiService;
    }

    public void setTaxiService(StationService taxiService) {
        this.taxiService = taxiService;
    }

    public StationService getTransportService() {
        return transportService;
    }

    public void setTransportService(StationService transportService) {
        this.transportService = transportService;
    }
}
