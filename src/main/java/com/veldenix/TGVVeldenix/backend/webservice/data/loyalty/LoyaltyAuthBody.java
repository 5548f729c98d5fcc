/*
 * Request body for loyalty authentication; Gson maps the three fields to the JSON keys named in
 * their annotations.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.loyalty;

import com.google.gson.annotations.SerializedName;

public class LoyaltyAuthBody
{
    @SerializedName("loyaltyNumber")
    public String number;
    @SerializedName("loyaltyPassword")
    public String password;
    @SerializedName("encryptedLoyaltyPassword")
    public String encryptedPassword;
}
