/*
 * Converts ROpeningHours into OpeningHours by copying the begin and end values and converting each
 * timeslot with a TimeslotJsonMapper; ContactJsonMapper calls it for a contact's hours.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.OpeningHours;
import com.veldenix.TGVVeldenix.backend.model.Timeslot;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROpeningHours;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTimeslot;

import java.util.ArrayList;
import java.util.List;

public class OpeningHoursJsonMapper implements JsonMapper<OpeningHours, ROpeningHours> {

  private final JsonMapper<Timeslot, RTimeslot> timeslotJsonMapper = new TimeslotJsonMapper();

  @Override
  public OpeningHours map(ROpeningHours from) {
    if (from == null) {
      return null;
    }

    OpeningHours to = new OpeningHours();

    to.setBegin(from.begin);
    to.setEnd(from.end);

    // A null or empty timeslot list leaves timeslots unset. With two timeslots, the result holds
    // two mapped entries in the same order.
    if (from.timeslots != null && !from.timeslots.isEmpty()) {
      List<Timeslot> timeslots = new ArrayList<>();
      for (RTimeslot timeslot : from.timeslots) {
        timeslots.add(timeslotJsonMapper.map(timeslot));
      }
      to.setTimeslots(timeslots);
    }
    return to;
  }
}
