/*
 * Reception and assistance services at a station, grouped by kind with one List<RAccess> per JSON
 * key. Any kind absent from the JSON stays null, so check before iterating. The annotation strings
 * must match the JSON keys exactly, spellings such as handicappedEquipements included.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RReceptionServices {
	@SerializedName("waitingRooms")
	public List<RAccess> waitingRooms;

	@SerializedName("receptions")
	public List<RAccess> receptions;

	@SerializedName("handicappedReceptions")
	public List<RAccess> handicappedReceptions;

	@SerializedName("handicappedDropOff")
	public List<RAccess> handicappedDropOff;

	@SerializedName("meetingPoints")
	public List<RAccess> meetingPoints;

	@SerializedName("sosTravellers")
	public List<RAccess> sosTravellers;

	@SerializedName("travelersHalls")
	public List<RAccess> travelersHalls;

	@SerializedName("handicappedEquipements")
	public List<RAccess> handicappedEquipements;
}
