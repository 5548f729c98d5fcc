/*
 * Reply whose JSON key androidVersion is bound to the version field as a string, beside the
 * inherited error fields.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.application;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class VersionResponse extends BasicResponse {
	@SerializedName("androidVersion")
	public String version;
}
