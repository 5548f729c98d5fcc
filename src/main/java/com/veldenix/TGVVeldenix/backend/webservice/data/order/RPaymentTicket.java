/*
 * Payment receipt nested in OrderExchangeCartResponse, decoded from snake_case JSON keys into
 * camelCase fields. It also extends BasicResponse, so it carries whatever fields that class adds.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAmount;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPaymentMean;

public class RPaymentTicket extends BasicResponse
{
    @SerializedName("transaction_date")
    public String transactionDate;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("amount")
    public RAmount amount;
    @SerializedName("payment_mean")
    public RPaymentMean paymentMean;
    /**
     * The JSON key spells authorisation while the field spells authorization; keep the annotation
     * unchanged when renaming the field.
     */
    @SerializedName("bank_authorisation_id")
    public String bankAuthorizationId;
    @SerializedName("merchant_name")
    public String merchantName;
    @SerializedName("merchant_id")
    public String merchantId;
}
