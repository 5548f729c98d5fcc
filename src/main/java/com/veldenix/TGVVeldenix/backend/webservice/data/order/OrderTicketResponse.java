/*
 * Ticket data for an order: tcn, supportKind, orderId and url as plain strings. WebServiceError's
 * supportKind message names PDF and BARCODE_2D as the expected kinds.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.order;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;

public class OrderTicketResponse extends BasicResponse
{
    @SerializedName("tcn")
    public String tcn;
    @SerializedName("supportKind")
    public String supportKind;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("url")
    public String url;
}
