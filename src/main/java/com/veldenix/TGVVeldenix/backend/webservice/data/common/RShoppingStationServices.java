/*
 * Shops at a station by kind (press and tobacco, drugstores, restaurants), each a List<RAccess>
 * bound to its JSON key.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RShoppingStationServices {
	@SerializedName("pressTabacco")
	public List<RAccess> pressTabacco;

	@SerializedName("drugstores")
	public List<RAccess> drugstores;

	@SerializedName("restaurants")
	public List<RAccess> restaurants;
}
