/*
 * Copies an RTimeslot's begin hour, end hour and days into a new Timeslot model field by field,
 * returning null for a null input.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Timeslot;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTimeslot;

public class TimeslotJsonMapper implements JsonMapper<Timeslot, RTimeslot> {

    @Override
    public Timeslot map(RTimeslot raw) {
        if (raw == null) {
            return null;
        }

        Timeslot timeslot = new Timeslot();

        timeslot.setBeginHour(raw.beginHour);
        timeslot.setEndHour(raw.endHour);

        timeslot.setDays(raw.days);

        return timeslot;
    }

}
