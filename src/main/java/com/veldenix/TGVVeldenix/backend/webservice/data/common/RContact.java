/*
 * Contact details for a category: postal address, is3635 flag, ROpeningHours and a stationNameRIHO
 * string, each mapped from the JSON key of the same name.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RContact {
	@SerializedName("category")
	public String category;

	@SerializedName("postalAddress")
	public String postalAddress;

	@SerializedName("is3635")
	public boolean is3635;

	@SerializedName("openingHours")
	public ROpeningHours openingHours;
	
	@SerializedName("stationNameRIHO")
	public String stationNameRIHO;
}
