/*
 * Groups station services of several kinds, one List<RAccess> per kind bound to the matching JSON
 * key. A kind absent from the JSON stays null rather than empty.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ROtherStationServices {
	@SerializedName("toilets")
	public List<RAccess> toilets;

	@SerializedName("policeStation")
	public List<RAccess> policeStation;

	@SerializedName("foundObjects")
	public List<RAccess> foundObjects;

	@SerializedName("postOffice")
	public List<RAccess> postOffice;

	@SerializedName("distributors")
	public List<RAccess> distributors;

	@SerializedName("checkRooms")
	public List<RAccess> checkRooms;
}
