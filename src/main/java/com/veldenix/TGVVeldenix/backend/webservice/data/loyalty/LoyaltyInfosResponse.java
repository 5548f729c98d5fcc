/*
 * Loyalty account details decoded by Gson. Every value, including points and dates, arrives as a
 * raw String, so any number or date parsing is left to the code that reads it.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.loyalty;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class LoyaltyInfosResponse extends BasicResponse
{
    @SerializedName("qrCode")
    public String qrCode;
    @SerializedName("qrImage")
    public String qrImage;
    @SerializedName("email")
    public String email;
    /**
     * The Java name differs from the JSON key mobilePhone: renaming the field keeps the mapping,
     * but editing the annotation changes it.
     */
    @SerializedName("mobilePhone")
    public String phone;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("name")
    public String name;
    @SerializedName("birthDate")
    public String birthdate;
    @SerializedName("loyaltyStatus")
    public String loyaltyStatus;
    @SerializedName("moneyPoints")
    public String moneyPoints;
    @SerializedName("endValidityDate")
    public String endValidityDate;
}
