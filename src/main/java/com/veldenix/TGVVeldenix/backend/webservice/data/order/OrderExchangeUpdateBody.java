/*
 * Request body with userId and email; its key is camelCase userId, unlike userID in
 * OrderCancelBody.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;

public class OrderExchangeUpdateBody
{
    @SerializedName("userId")
    public String userId;
    @SerializedName("email")
    public String email;
}
