/*
 * Gson-mapped response that adds a user's email and names to BasicResponse; a field missing from
 * the JSON stays null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.user;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class RUser extends BasicResponse
{
    @SerializedName("email")
    public String email;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
}
