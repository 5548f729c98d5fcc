/*
 * Holds a begin hour, a days string and an end hour, all raw Strings set through setters.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class Timeslot implements Model {

    /**
     * The hours are plain text, so nothing here parses them or checks that begin comes before end.
     */
    private String beginHour;
    private String days;
    private String endHour;

    public String getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(String beginHour) {
        this.beginHour = beginHour;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }
}
