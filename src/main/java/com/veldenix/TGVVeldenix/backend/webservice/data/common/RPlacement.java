/*
 * One placement: coach and place numbers, position and space type strings, a business-space flag
 * and a passengerId string.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RPlacement {

	@SerializedName("businessSpace")
	public boolean businessSpace;

	@SerializedName("coachNumber")
	public String coachNumber;

	@SerializedName("passengerId")
	public String passengerId;

	@SerializedName("placeNumber")
	public String placeNumber;

	@SerializedName("position")
	public String position;

	@SerializedName("spaceType")
	public String spaceType;
}
