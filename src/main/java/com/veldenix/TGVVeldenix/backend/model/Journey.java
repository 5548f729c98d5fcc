/*
 * Mutable holder implementing Model for one journey of an order: its dates, end stations, duration
 * and type, with a list of AfterSaleOperation and a list of Segment, each stored and returned by
 * reference. The setters do no checks, so nothing ensures that arrival follows departure or that
 * the segments run from origin to destination.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;
import java.util.List;

/**
 * One way of an order (outbound or return), made of segments, with the after-sale operations it
 * allows.
 */
public class Journey implements Model {

    private Date departureDate;
    private Date arrivalDate;
    private String origin;
    private String destination;
    /**
     * Primitive int, so an unset duration reads 0; this class fixes no unit for it.
     */
    private int duration;
    /**
     * Free-form string; no enum limits its values here.
     */
    private String journeyType;
    private List<AfterSaleOperation> afterSaleOperations;
    /**
     * Both lists stay null until set, so callers must check before iterating getSegments or
     * getAfterSaleOperations.
     */
    private List<Segment> segments;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public List<AfterSaleOperation> getAfterSaleOperations() {
        return afterSaleOperations;
    }

    public void setAfterSaleOperations(List<AfterSaleOperation> afterSaleOperations) {
        this.afterSaleOperations = afterSaleOperations;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }
}
