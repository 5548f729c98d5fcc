/*
 * A code and label pair listed under an RFare's micro-conditions.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RMicroCondition {
	@SerializedName("code")
	public String code;

	@SerializedName("label")
	public String label;
}
