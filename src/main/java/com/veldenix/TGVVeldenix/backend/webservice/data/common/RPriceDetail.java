/*
 * Price figures for a journey, held as floats with one currency string; any figure missing from
 * the JSON reads as 0.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RPriceDetail {
	@SerializedName("amount")
	public float amount;

	@SerializedName("balance")
	public float balance;

	@SerializedName("currency")
	public String currency;

	@SerializedName("fees")
	public float fees;

	@SerializedName("initialAmount")
	public float initialAmount;
}
