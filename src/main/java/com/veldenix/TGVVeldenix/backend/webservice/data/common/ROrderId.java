/*
 * Minimal object holding only an order's id string.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class ROrderId {
	@SerializedName("id")
	public String id;
}
