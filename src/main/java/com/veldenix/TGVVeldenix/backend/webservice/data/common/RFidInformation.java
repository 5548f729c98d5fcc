/*
 * A fidNumber with status and statusName strings, attached to an RPassenger.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RFidInformation {
	@SerializedName("fidNumber")
	public String fidNumber;

	@SerializedName("status")
	public String status;

	@SerializedName("statusName")
	public String statusName;
}
