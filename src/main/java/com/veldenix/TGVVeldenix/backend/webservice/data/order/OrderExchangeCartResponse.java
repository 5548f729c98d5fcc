/*
 * Cart state of an exchange: order and exchange ids, a payment status string and an RPaymentTicket
 * decoded from the nested paymentTicket object, which is null when that key is absent.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class OrderExchangeCartResponse extends BasicResponse
{
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("exchangeId")
    public String exchangeId;
    @SerializedName("paymentStatus")
    public String paymentStatus;
    @SerializedName("paymentTicket")
    public RPaymentTicket paymentTicket;
}
