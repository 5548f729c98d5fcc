/*
 * One station access or service point: descriptive strings from JSON plus a list of RAccessLine
 * entries. The station-service container classes group these by kind in List<RAccess> fields.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RAccess {
	@SerializedName("name")
	public String name;

	@SerializedName("category")
	public String category;

	@SerializedName("informations")
	public String informations;

	@SerializedName("phoneNumber")
	public String phoneNumber;

	@SerializedName("provider")
	public String provider;
	
	@SerializedName("lines")
	public List<RAccessLine> lines;
}
