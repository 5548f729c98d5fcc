/*
 * The user's orders, decoded from JSON key orders into RUserOrder items; null when the key is
 * missing from the response.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.user;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RUserOrder;

import java.util.List;

public class UserOrderResponse extends BasicResponse
{
    @SerializedName("orders")
    public List<RUserOrder> orders;
}
