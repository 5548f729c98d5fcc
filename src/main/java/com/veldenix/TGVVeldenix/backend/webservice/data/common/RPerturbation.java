/*
 * Disruption on a light segment: integer delay, cause, type and an allStopsConcerned flag. A
 * missing delay reads as 0.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RPerturbation {

	@SerializedName("delay")
	public int delay;

	@SerializedName("cause")
	public String cause;
	
	@SerializedName("allStopsConcerned")
	public boolean allStopsConcerned;

	@SerializedName("type")
	public String type;
	
}
