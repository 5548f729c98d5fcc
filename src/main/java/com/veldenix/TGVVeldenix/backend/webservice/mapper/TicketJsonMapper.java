/*
 * Converts an RTicket into a Ticket model, copying passenger, segment and eligibility fields
 * directly. The amount and payment mean are mapped through child mappers created once in the
 * constructor. A null input yields null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Amount;
import com.veldenix.TGVVeldenix.backend.model.PaymentMean;
import com.veldenix.TGVVeldenix.backend.model.Ticket;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAmount;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPaymentMean;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTicket;

public class TicketJsonMapper implements JsonMapper<Ticket, RTicket> {

    private final JsonMapper<Amount, RAmount> amountJsonMapper;
    private final JsonMapper<PaymentMean, RPaymentMean> paymentMeanJsonMapper;

    public TicketJsonMapper() {
        this.amountJsonMapper = new AmountJsonMapper();
        this.paymentMeanJsonMapper = new PaymentMeanJsonMapper();
    }

    @Override
    public Ticket map(RTicket raw) {
        if (raw == null) {
            return null;
        }

        Ticket ticket = new Ticket();

        ticket.setPassengerId(raw.passengerId);
        ticket.setSegmentIds(raw.segmentIds);
        ticket.setSupportKindEligibilities(raw.supportKindEligibilities);
        ticket.setTcn(raw.tcn);
        ticket.setTicketless(raw.ticketless);

        // Amount is mapped only when present, so the amount mapper is never called with null here.
        if (raw.amount != null) {
            ticket.setAmount(amountJsonMapper.map(raw.amount));
        }

        // The card-number field is overwritten on the caller's own RTicket payment-mean object,
        // not on a copy, so the caller sees the empty string after map returns. The payment mapper
        // therefore never receives the original value.
        if (raw.paymentMean != null) {
            // The card number is blanked before the payment mean is mapped
            raw.paymentMean.obfuscatedCardNumber = "";
            ticket.setPaymentMean(paymentMeanJsonMapper.map(raw.paymentMean));
        }

        return ticket;
    }

}
