/*
 * One traveller on an order: id, names, birth date, contact email and mobile number, and optional
 * RFidInformation.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

public class RPassenger {
	@SerializedName("id")
	public String id;

	@SerializedName("lastname")
	public String lastname;

	@SerializedName("firstname")
	public String firstname;

	/**
	 * Kept as a raw string, unlike the Date fields elsewhere in this package.
	 */
	@SerializedName("birthDate")
	public String birthDate;

	@SerializedName("emailAddress")
	public String emailAddress;

	@SerializedName("mobilePhoneNumber")
	public String mobilePhoneNumber;

	@SerializedName("fidInformation")
	public RFidInformation fidInformation;
}
