/*
 * One journey of an order: dates, endpoints, duration, price detail and its ordered RSegment list.
 * Gson fills it from JSON through the no-argument constructor. A second constructor builds it from
 * the reduced RLightJourney form, and a third sets every field directly.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RJourney {
	@SerializedName("afterSaleOperations")
	public List<RAfterSaleOperation> afterSaleOperations;

	@SerializedName("arrivalDate")
	public Date arrivalDate;

	@SerializedName("departureDate")
	public Date departureDate;

	@SerializedName("destination")
	public String destination;

	@SerializedName("duration")
	public int duration;

	@SerializedName("journeyType")
	public String journeyType;

	@SerializedName("origin")
	public String origin;

	@SerializedName("priceDetail")
	public RPriceDetail priceDetail;

	@SerializedName("proposalId")
	public String proposalId;

	@SerializedName("segments")
	public List<RSegment> segments;

    public RJourney() { }

	/**
	 * Builds a journey from the light form. journey and journey.segments must be non-null, or the
	 * loop throws NullPointerException. After-sale operations, journey type, price detail and
	 * proposal id stay null.
	 */
	public RJourney(RLightJourney journey) {
        // Gives whole minutes, truncated: 5,399,999 ms becomes 5399 s, then 89 min.
        this.duration = journey.durationInMillis/1000/60;
        this.segments = new ArrayList<>();
        for (RLightSegment segment : journey.segments) {
            this.segments.add(new RSegment(segment));
        }
        // With no segments, the dates and destination stay null. Otherwise departure comes from
        // the first segment, and arrival and destination come from the last.
        if (!this.segments.isEmpty()) {
            this.departureDate = this.segments.get(0).departureDate;
            this.arrivalDate = this.segments.get(this.segments.size() - 1).arrivalDate;
            this.destination = this.segments.get(this.segments.size() - 1).arrivalStation;
        }
    }

    public RJourney(List<RAfterSaleOperation> afterSaleOperations, Date arrivalDate, Date departureDate, String destination, int duration, String journeyType, String origin, RPriceDetail priceDetail, String proposalId, List<RSegment> segments) {
        this.afterSaleOperations = afterSaleOperations;
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.destination = destination;
        this.duration = duration;
        this.journeyType = journeyType;
        this.origin = origin;
        this.priceDetail = priceDetail;
        this.proposalId = proposalId;
        this.segments = segments;
    }
}
