/*
 * Reply carrying one status string from JSON key status, beside the inherited error, warnings and
 * headers.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.application;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class ModuleStateResponse extends BasicResponse {
	@SerializedName("status")
	public String status;
}
