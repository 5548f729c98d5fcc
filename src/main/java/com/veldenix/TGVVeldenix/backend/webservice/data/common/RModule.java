/*
 * One module by name, with an enabled flag that is false when the key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RModule {
	@SerializedName("name")
	public String name;

	@SerializedName("enabled")
	public boolean enabled;
}
