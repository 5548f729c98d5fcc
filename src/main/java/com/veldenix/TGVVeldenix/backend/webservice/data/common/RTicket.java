/*
 * Gson target for one ticket: payment identifiers, merchant, payment mean and amount, plus the
 * passenger and segment ids it links to by string rather than by object.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RTicket {
    @SerializedName("tcn")
    public String tcn;
    @SerializedName("transaction_id")
    public String transactionId;
    @SerializedName("bank_authorisation_id")
    public String bankAuthorisationId;
    /**
     * A primitive, so an absent key reads as false.
     */
    @SerializedName("ticketless")
    public boolean ticketless;
    @SerializedName("merchant_id")
    public String merchantId;
    @SerializedName("merchant_name")
    public String merchantName;
    @SerializedName("payment_mean")
    public RPaymentMean paymentMean;
    /**
     * Kept as the raw string the server sends; nothing here converts it to a date.
     */
    @SerializedName("transaction_date")
    public String transactionDate;// non parsé
    @SerializedName("amount")
    public RAmount amount;
    @SerializedName("passengerId")
    public String passengerId;
    @SerializedName("segmentIds")
    public List<String> segmentIds;
    @SerializedName("supportKindEligibilities")
    public List<String> supportKindEligibilities;

}
