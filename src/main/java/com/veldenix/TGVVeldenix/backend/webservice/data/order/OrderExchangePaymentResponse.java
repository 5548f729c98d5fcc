/*
 * Response to an exchange payment request, giving the paymentUrl string on top of BasicResponse.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class OrderExchangePaymentResponse extends BasicResponse
{
    @SerializedName("paymentUrl")
    public String paymentUrl;
}
