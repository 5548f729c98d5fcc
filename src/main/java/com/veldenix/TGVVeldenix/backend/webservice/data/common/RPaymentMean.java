/*
 * Payment mean: type, card brand and masked card number, bound from snake_case JSON keys, unlike
 * the other classes here.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RPaymentMean {
	@SerializedName("type")
	public String type;

	@SerializedName("card_brand")
	public String cardBrand;

	@SerializedName("obfuscated_card_number")
	public String obfuscatedCardNumber;
}
