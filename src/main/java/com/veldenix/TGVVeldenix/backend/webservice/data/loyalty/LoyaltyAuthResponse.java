/*
 * Response to loyalty authentication that adds a token string to BasicResponse; token stays null
 * if the JSON omits it.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.loyalty;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class LoyaltyAuthResponse extends BasicResponse
{
    @SerializedName("token")
    public String token;
}
