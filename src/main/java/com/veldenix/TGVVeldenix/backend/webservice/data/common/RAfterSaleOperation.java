/*
 * Single after-sale operation value, listed per journey in RJourney.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RAfterSaleOperation {
	@SerializedName("value")
	public String value;
}
