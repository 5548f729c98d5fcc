/*
 * Turns a station-services response into an Information model. Each category of station service
 * becomes a StationService whose accesses are a map from a fixed string key to a list of mapped
 * Access entries. map calls one private helper per service group, and every helper has the same
 * shape. It starts an empty HashMap, maps each non-null, non-empty RAccess list through the shared
 * accessJsonMapper, stores the result under a group-prefixed key such as "transport.bus", then
 * attaches the map. A group missing from the response leaves its Information setter uncalled. A
 * group that is present but has no lists still yields a StationService with an empty map.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.backend.model.Information;
import com.veldenix.TGVVeldenix.backend.model.StationService;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAccess;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAccessService;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RContact;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROtherStationServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RParkingServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RReceptionServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RRentalServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RShoppingStationServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RSncfCommercialStationServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTaxiServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTransportServices;
import com.veldenix.TGVVeldenix.backend.webservice.data.informations.StationServiceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationInformationJsonMapper implements JsonMapper<Information, StationServiceResponse> {

    /**
     * Contact mapper and access mapper are built once per instance; the access mapper is shared by
     * every helper below, so each helper produces the same Access model from the same RAccess
     * shape.
     */
    private final JsonMapper<Contact, RContact> contactJsonMapper;
    private final JsonMapper<Access, RAccess> accessJsonMapper;

    public StationInformationJsonMapper() {
        contactJsonMapper = new ContactJsonMapper();
        accessJsonMapper = new AccessJsonMapper();
    }

    @Override
    public Information map(StationServiceResponse raw) {
        if (raw == null) {
            return null;
        }

        Information information = new Information();

        // Unlike the service groups, the contact record is passed without a null check, so a
        // response with no contact reaches ContactJsonMapper.map with null and whatever it returns
        // is stored.
        information.setContact(contactJsonMapper.map(raw.contact));

        // Each group is guarded here because the helpers read fields of their argument directly
        // and would throw NullPointerException if handed null.
        if (raw.accessServices != null) {
            information.setAccessService(getAccessService(raw.accessServices));
        }

        if (raw.otherStationServices != null) {
            information.setOtherStationService(getOtherStationService(raw.otherStationServices));
        }

        if (raw.parkingServices != null) {
            information.setParkingServices(getParkingService(raw.parkingServices));
        }

        if (raw.rentalServices != null) {
            information.setRentalService(getRentalService(raw.rentalServices));
        }

        if (raw.receptionServices != null) {
            information.setReceptionService(getReceptionService(raw.receptionServices));
        }

        if (raw.shoppingStationServices != null) {
            information.setShoppingStationService(getShoppingService(raw.shoppingStationServices));
        }

        if (raw.sncfCommercialStationServices != null) {
            information.setSncfCommercialStationService(getSncfService(raw.sncfCommercialStationServices));
        }

        if (raw.taxiServices != null) {
            information.setTaxiService(getTaxiService(raw.taxiServices));
        }

        if (raw.transportServices != null) {
            information.setTransportService(getTransportService(raw.transportServices));
        }

        // Groups absent from the response leave their fields at the Information defaults; callers
        // must handle those being unset rather than empty.
        return information;
    }

    /**
     * The access group has a single list, so the result holds at most one key. Example: two
     * RAccess entries give {"access.access" -> [a1, a2]}; a null or empty list gives an empty map.
     */
    private StationService getAccessService(RAccessService r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.access != null && !r.access.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.access) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            // These key strings are the only link between each list and whatever reads the
            // accesses map later. A reader must use them exactly as written, case included, and
            // changing one changes what a reader finds.
            accessMap.put("access.access", accessList);
        }

        // The map is always set, even when empty, so a StationService produced here never carries
        // a null accesses map from this code.
        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Other services carry six optional lists, each stored under its own "other." key only when it
     * has entries. Example: one check-room entry, null distributors and an empty toilets list give
     * a map with the single key "other.checkrooms".
     */
    private StationService getOtherStationService(ROtherStationServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.checkRooms != null && !r.checkRooms.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.checkRooms) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.checkrooms", accessList);
        }

        if (r.distributors != null && !r.distributors.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.distributors) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.distributors", accessList);
        }

        if (r.foundObjects != null && !r.foundObjects.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.foundObjects) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.foundObjects", accessList);
        }

        if (r.policeStation != null && !r.policeStation.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.policeStation) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.policeStation", accessList);
        }

        if (r.postOffice != null && !r.postOffice.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.postOffice) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.postOffice", accessList);
        }

        if (r.toilets != null && !r.toilets.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.toilets) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("other.toilets", accessList);
        }

        // HashMap gives no iteration order, so any fixed display order for these categories has to
        // come from the reader, not from this map.
        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Parking services carry four optional lists (bike, car, motorbike and one-minute parking).
     * Each is mapped entry by entry and stored under its own key when non-empty.
     */
    private StationService getParkingService(RParkingServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.bikePark != null && !r.bikePark.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.bikePark) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("park.bike", accessList);
        }

        if (r.carPark != null && !r.carPark.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.carPark) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("park.car", accessList);
        }

        // Motorbike parking follows the same rule: skipped when null or empty, otherwise every
        // entry mapped in order.
        if (r.motorbikePark != null && !r.motorbikePark.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.motorbikePark) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("park.motorbike", accessList);
        }

        if (r.oneMinuteParking != null && !r.oneMinuteParking.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.oneMinuteParking) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("parkoneMinute", accessList);
        }

        // A parking group with no non-empty lists still yields a StationService, just with an
        // empty map.
        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Rental services carry three optional lists (bike, car, motorbike), giving at most three
     * "rentals." keys. Example: only car entries present gives {"rentals.car" -> [...]}.
     */
    private StationService getRentalService(RRentalServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.bike != null && !r.bike.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.bike) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("rentals.bike", accessList);
        }

        if (r.car != null && !r.car.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.car) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("rentals.car", accessList);
        }

        if (r.motorbike != null && !r.motorbike.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.motorbike) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("rentals.motorbike", accessList);
        }

        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Reception services carry eight optional lists, covering accessibility drop-off, equipment
     * and reception points, meeting points, general receptions, traveller assistance, halls and
     * waiting rooms. Each non-empty list becomes one "reception." key, so the map holds zero to
     * eight keys.
     */
    private StationService getReceptionService(RReceptionServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.handicappedDropOff != null && !r.handicappedDropOff.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.handicappedDropOff) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.handicappedDropOff", accessList);
        }

        if (r.handicappedEquipements != null && !r.handicappedEquipements.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.handicappedEquipements) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.handicappedEquipements", accessList);
        }

        if (r.handicappedReceptions != null && !r.handicappedReceptions.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.handicappedReceptions) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.handicappedReceptions", accessList);
        }

        if (r.meetingPoints != null && !r.meetingPoints.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.meetingPoints) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.meetingPoints", accessList);
        }

        // General receptions get their own key, separate from the accessibility reception list
        // above; the two are never merged.
        if (r.receptions != null && !r.receptions.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.receptions) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.receptions", accessList);
        }

        if (r.sosTravellers != null && !r.sosTravellers.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.sosTravellers) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.sosTravellers", accessList);
        }

        if (r.travelersHalls != null && !r.travelersHalls.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.travelersHalls) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.travelersHalls", accessList);
        }

        if (r.waitingRooms != null && !r.waitingRooms.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.waitingRooms) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("reception.waitingRooms", accessList);
        }

        // Keys absent from the map mean the source list was null or empty; the two cases are not
        // distinguished after mapping.
        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Shopping services carry three optional lists (drugstores, press/tobacco, restaurants), each
     * under a "shopping." key when it has entries.
     */
    private StationService getShoppingService(RShoppingStationServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.drugstores != null && !r.drugstores.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.drugstores) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("shopping.drugstores", accessList);
        }

        if (r.pressTabacco != null && !r.pressTabacco.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.pressTabacco) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("shopping.pressTabacco", accessList);
        }

        if (r.restaurants != null && !r.restaurants.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.restaurants) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("shopping.restaurants", accessList);
        }

        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Commercial sales services carry six optional lists, from automatic machines to a unique sale
     * space, each under an "sncf." key when non-empty. Example: a station reporting only a ticket
     * office and automatic machines yields a two-key map.
     */
    private StationService getSncfService(RSncfCommercialStationServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.automaticMachines != null && !r.automaticMachines.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.automaticMachines) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.automaticMachines", accessList);
        }

        if (r.dayDepartureSales != null && !r.dayDepartureSales.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.dayDepartureSales) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.dayDepartureSales", accessList);
        }

        if (r.internationalSales != null && !r.internationalSales.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.internationalSales) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.internationalSales", accessList);
        }

        if (r.regionalSales != null && !r.regionalSales.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.regionalSales) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.regionalSales", accessList);
        }

        if (r.ticketOffice != null && !r.ticketOffice.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.ticketOffice) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.ticketOffice", accessList);
        }

        // The last sales list follows the same guard; adding a new list to this group means adding
        // another block of this shape with its own key.
        if (r.uniqueSaleSpace != null && !r.uniqueSaleSpace.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.uniqueSaleSpace) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("sncf.uniqueSaleSpace", accessList);
        }

        service.setAccesses(accessMap);

        return service;
    }

    /**
     * The taxi group has one list, so its map is either empty or holds the single key "taxi.taxi".
     */
    private StationService getTaxiService(RTaxiServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.taxi != null && !r.taxi.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.taxi) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("taxi.taxi", accessList);
        }

        service.setAccesses(accessMap);

        return service;
    }

    /**
     * Transport services carry five optional lists (bus, RER, shuttle, subway, tramway), each
     * mapped in source order under a "transport." key when it has entries.
     */
    private StationService getTransportService(RTransportServices r) {
        StationService service = new StationService();

        Map<String, List<Access>> accessMap = new HashMap<>();

        if (r.bus != null && !r.bus.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.bus) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("transport.bus", accessList);
        }

        if (r.rer != null && !r.rer.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.rer) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("transport.rer", accessList);
        }

        if (r.shuttle != null && !r.shuttle.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.shuttle) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("transport.shuttle", accessList);
        }

        if (r.subway != null && !r.subway.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.subway) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("transport.subway", accessList);
        }

        if (r.tramway != null && !r.tramway.isEmpty()) {
            List<Access> accessList = new ArrayList<>();
            for (RAccess rAccess : r.tramway) {
                accessList.add(accessJsonMapper.map(rAccess));
            }
            accessMap.put("transport.tramway", accessList);
        }

        // As with every helper, entries inside each list keep the order they had in the response.
        service.setAccesses(accessMap);

        return service;
    }

}
