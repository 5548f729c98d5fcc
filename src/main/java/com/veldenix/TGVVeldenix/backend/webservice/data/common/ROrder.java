/*
 * A booked order. It is itself a BasicResponse, so it carries error, warnings and headers next to
 * its id, reference, journeys, tickets and passengers.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

import java.util.List;

public class ROrder extends BasicResponse {
	@SerializedName("id")
	public String id;

	@SerializedName("pnrReference")
	public String pnrReference;

	@SerializedName("demat")
	public boolean demat;

	@SerializedName("journeys")
	public List<RJourney> journeys;

	@SerializedName("tickets")
	public List<RTicket> tickets;

	@SerializedName("passengers")
	public List<RPassenger> passengers;

	/**
	 * Not annotated, so Gson matches it by field name; it is false unless set.
	 */
	public boolean isLoyalty;
}
