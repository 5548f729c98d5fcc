/*
 * Money amount: JSON key value lands in the float field total, next to a currency string.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RAmount {
	@SerializedName("value")
	public float total;
	@SerializedName("currency")
	public String currency;
}
