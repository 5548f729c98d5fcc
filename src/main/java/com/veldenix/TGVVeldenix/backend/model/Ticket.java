/*
 * Mutable holder implementing Model for one passenger's ticket in an order. It links to other
 * records in two ways: by id strings (passengerId, segmentIds) and by held objects (segments,
 * amount, paymentMean). Nothing here keeps segmentIds and segments in step. The price is an Amount
 * holding a whole long total and a currency code.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * A passenger's ticket in an order, covering the segments listed by id.
 */
public class Ticket implements Model {

    private String tcn;
    private String passengerId;
    /**
     * Primitive flag, so it reads false when never set.
     */
    private boolean ticketless;
    private List<String> segmentIds;
    /**
     * Plain strings; this class defines no set of allowed values for them.
     */
    private List<String> supportKindEligibilities;
    /**
     * Segment objects held by reference next to segmentIds; either one may be filled without the
     * other.
     */
    private List<Segment> segments;
    private String barCodeUrl;
    private Amount amount;
    private PaymentMean paymentMean;

    public String getTcn() {
        return tcn;
    }

    public void setTcn(String tcn) {
        this.tcn = tcn;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public boolean isTicketless() {
        return ticketless;
    }

    public void setTicketless(boolean ticketless) {
        this.ticketless = ticketless;
    }

    public List<String> getSegmentIds() {
        return segmentIds;
    }

    public void setSegmentIds(List<String> segmentIds) {
        this.segmentIds = segmentIds;
    }

    public List<String> getSupportKindEligibilities() {
        return supportKindEligibilities;
    }

    public void setSupportKindEligibilities(List<String> supportKindEligibilities) {
        this.supportKindEligibilities = supportKindEligibilities;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public PaymentMean getPaymentMean() {
        return paymentMean;
    }

    public void setPaymentMean(PaymentMean paymentMean) {
        this.paymentMean = paymentMean;
    }
}
