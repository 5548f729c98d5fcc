/*
 * Gson-serialized account creation body of four strings; the caller must format the birthdate,
 * because no Date is kept here.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.user;

import com.google.gson.annotations.SerializedName;

/**
 * Account creation body; birthdate is a yyyy-MM-dd string.
 */
public class UserCreateBody
{
    @SerializedName("email")
    public String email;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
}
