/*
 * Parking options by vehicle kind, each a List<RAccess> bound to its JSON key and null when that
 * key is missing.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RParkingServices {
	@SerializedName("oneMinuteParking")
	public List<RAccess> oneMinuteParking;

	@SerializedName("carPark")
	public List<RAccess> carPark;

	@SerializedName("motorbikePark")
	public List<RAccess> motorbikePark;

	@SerializedName("bikePark")
	public List<RAccess> bikePark;
}
