/*
 * Request body carrying the callbackUrl sent when starting an exchange payment.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;

public class OrderExchangePaymentBody
{
    @SerializedName("callbackUrl")
    public String callbackUrl;
}
