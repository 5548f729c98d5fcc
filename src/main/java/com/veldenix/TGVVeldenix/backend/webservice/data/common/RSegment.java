/*
 * One train leg of a journey: stations with ids and references, dates, duration, fares,
 * placements, services, train data and disruption details, plus a local isCancel flag. Gson fills
 * it through the no-argument constructor, and RJourney's light-form constructor builds one per
 * RLightSegment through the converting constructor. RJourney reads the first segment's
 * departureDate and the last segment's arrivalDate and arrivalStation.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RSegment {
	@SerializedName("arrivalDate")
    public Date arrivalDate;

	@SerializedName("arrivalStation")
    public String arrivalStation;

	/**
	 * JSON key arrivalStationID; the light form's arrivalStationCode also lands here.
	 */
	@SerializedName("arrivalStationID")
    public String arrivalStationId;

	@SerializedName("arrivalStationReference")
    public RStationReference arrivalStationReference;

	@SerializedName("carrierCode")
    public String carrierCode;

	@SerializedName("departureDate")
	public Date departureDate;

	@SerializedName("departureStation")
    public String departureStation;

	@SerializedName("departureStationID")
    public String departureStationId;

	@SerializedName("departureStationReference")
	public RStationReference departureStationReference;

	@SerializedName("duration")
	public int duration;

	@SerializedName("fares")
	public List<RFare> fares;

	@SerializedName("fullTrainIndicator")
	public RTrainIndicator fullTrainIndicator;

	@SerializedName("id")
    public String id;

	@SerializedName("onBoardServices")
	public List<ROnBoardService> onBoardServices;

	@SerializedName("placements")
	public List<RPlacement> placements;

	@SerializedName("rank")
	public String rank;

	@SerializedName("trainNumber")
    public String trainNumber;

	@SerializedName("trainType")
	public String trainType;

	@SerializedName("trainPerturbation")
	public RTrainPerturbation trainPerturbation;

	@SerializedName("travelClass")
    public String travelClass;

	@SerializedName("wharfInformation")
	public RWharfInformation wharfInformation;

    public boolean isCancel = false;

    /**
     * Copies a light segment's fields under their full-form names: the times become the dates and
     * the station codes become the station ids. References, carrier code, fares, placements, id,
     * rank, class, disruption and wharf data stay null.
     */
    public RSegment(RLightSegment segment) {
        this.arrivalDate = segment.arrivalTime;
        this.arrivalStation = segment.arrivalStation;
        this.arrivalStationId = segment.arrivalStationCode;
        this.departureDate = segment.departureTime;
        this.departureStation = segment.departureStation;
        this.departureStationId = segment.departureStationCode;
        // Whole minutes by integer division: 150,000 ms / 60 = 2500, then / 1000 = 2, the same as
        // dividing by 60,000 once.
        this.duration = segment.durationInMillis/60/1000;
        // Assigns the same list, so changes through either object show in the other.
        this.onBoardServices = segment.onBoardServices;
        // Without trainInfo, trainNumber and trainType stay null.
        if (segment.trainInfo != null) {
            this.trainNumber = segment.trainInfo.trainNumber;
            this.trainType = segment.trainInfo.trainType;
        }
    }

    public RSegment() { }

    /**
     * Parameters follow the field order except trainType, which comes last, after isCancel. Many
     * String parameters sit side by side, so a swapped argument still compiles. Lists and
     * references are stored as given.
     */
    public RSegment(Date arrivalDate, String arrivalStation, String arrivalStationId, RStationReference arrivalStationReference, String carrierCode, Date departureDate, String departureStation, String departureStationId, RStationReference departureStationReference, int duration, List<RFare> fares, RTrainIndicator fullTrainIndicator, String id, List<ROnBoardService> onBoardServices, List<RPlacement> placements, String rank, String trainNumber, RTrainPerturbation trainPerturbation, String travelClass, RWharfInformation wharfInformation, boolean isCancel, String trainType) {
        this.arrivalDate = arrivalDate;
        this.arrivalStation = arrivalStation;
        this.arrivalStationId = arrivalStationId;
        this.arrivalStationReference = arrivalStationReference;
        this.carrierCode = carrierCode;
        this.departureDate = departureDate;
        this.departureStation = departureStation;
        this.departureStationId = departureStationId;
        this.departureStationReference = departureStationReference;
        this.duration = duration;
        this.fares = fares;
        this.fullTrainIndicator = fullTrainIndicator;
        this.id = id;
        this.onBoardServices = onBoardServices;
        this.placements = placements;
        this.rank = rank;
        this.trainNumber = trainNumber;
        this.trainPerturbation = trainPerturbation;
        this.travelClass = travelClass;
        this.wharfInformation = wharfInformation;
        this.isCancel = isCancel;
        this.trainType = trainType;
    }
}
