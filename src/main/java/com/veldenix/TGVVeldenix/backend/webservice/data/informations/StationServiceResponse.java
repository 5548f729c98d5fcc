/*
 * Collects the service blocks Gson reads for one station into one response, beside the fields
 * BasicResponse carries. Each block is its own type from the common package, and any block whose
 * key is missing is left null, so callers must check each one before use. Taxi access lives in
 * taxiServices while the other transport modes sit in transportServices, both built on RAccess
 * lists.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.informations;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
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

public class StationServiceResponse extends BasicResponse {
    /**
     * Echoes the station the blocks below describe, as sent by the server.
     */
    @SerializedName("stationCode")
    public String stationCode;
    //liste de services
    @SerializedName("accessServices")
    public RAccessService accessServices;
    @SerializedName("contact")
    public RContact contact;
    @SerializedName("otherStationServices")
    public ROtherStationServices otherStationServices;
    @SerializedName("parkingServices")
    public RParkingServices parkingServices;
    @SerializedName("receptionServices")
    public RReceptionServices receptionServices;
    @SerializedName("rentalServices")
    public RRentalServices rentalServices;
    @SerializedName("shoppingStationServices")
    public RShoppingStationServices shoppingStationServices;
    @SerializedName("sncfCommercialStationServices")
    public RSncfCommercialStationServices sncfCommercialStationServices;
    /**
     * Taxi is kept apart from transportServices, though both hold RAccess lists.
     */
    @SerializedName("taxiServices")
    public RTaxiServices taxiServices;
    /**
     * Bus, tramway, subway, rer and shuttle lists; see RTransportServices.
     */
    @SerializedName("transportServices")
    public RTransportServices transportServices;
}
