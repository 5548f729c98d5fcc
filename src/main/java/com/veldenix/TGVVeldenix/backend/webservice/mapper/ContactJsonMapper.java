/*
 * Converts an RContact into a Contact by copying its category, flags, postal address and station
 * name. The nested opening hours go through an OpeningHoursJsonMapper, which in turn maps their
 * timeslots.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Contact;
import com.veldenix.TGVVeldenix.backend.model.OpeningHours;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RContact;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROpeningHours;

public class ContactJsonMapper implements JsonMapper<Contact, RContact> {

  private final JsonMapper<OpeningHours, ROpeningHours> openingHoursJsonMapper = new OpeningHoursJsonMapper();

  @Override
  public Contact map(RContact from) {
    if (from == null) {
      return null;
    }

    Contact to = new Contact();

    to.setCategory(from.category);
    to.setIs3635(from.is3635);
    to.setPostalAddress(from.postalAddress);
    to.setStationNameRIHO(from.stationNameRIHO);
    // No null check is needed here: the opening-hours mapper returns null for null, so the model
    // simply receives null.
    to.setOpeningHours(openingHoursJsonMapper.map(from.openingHours));

    return to;
  }
}
