/*
 * Error object of a reply: Gson maps JSON key errCode to errorCode and binds defaultWording under
 * its own name.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
	@SerializedName("errCode")
	public String errorCode;

	@SerializedName("defaultWording")
	public String defaultWording;
}
