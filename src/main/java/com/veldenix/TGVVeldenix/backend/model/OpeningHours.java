package com.veldenix.TGVVeldenix.backend.model;

import java.util.List;

/**
 * Opening hours of a station contact: a validity period and its timeslots.
 */
public class OpeningHours implements Model {

    private String begin;
    private String end;
    private List<Timeslot> timeslots;

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public List<Timeslot> getTimeslots() {
        return timeslots;
    }

    public void setTimeslots(List<Timeslot> timeslots) {
        this.timeslots = timeslots;
    }
}
