/*
 * Opening hours as begin and end strings plus a list of RTimeslot entries, used by RContact.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ROpeningHours {
	@SerializedName("begin")
	public String begin;

	@SerializedName("end")
	public String end;

	@SerializedName("timeslots")
	public List<RTimeslot> timeslots;
}
