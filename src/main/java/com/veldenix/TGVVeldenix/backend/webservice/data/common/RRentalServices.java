/*
 * Rental offers by vehicle kind (car, motorbike, bike), each a List<RAccess> that is null when
 * absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RRentalServices {
	@SerializedName("car")
	public List<RAccess> car;

	@SerializedName("motorbike")
	public List<RAccess> motorbike;

	@SerializedName("bike")
	public List<RAccess> bike;
}
