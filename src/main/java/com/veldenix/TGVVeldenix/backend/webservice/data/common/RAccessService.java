/*
 * Wrapper binding the JSON key access to a list of RAccess.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RAccessService {
	@SerializedName("access")
	public List<RAccess> access;
}
