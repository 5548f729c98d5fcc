/*
 * Builds a Passenger from an RPassenger. The birth-date text is parsed with a reused
 * SimpleDateFormat, and the single fid information is wrapped into a one-element list via
 * FidInformationJsonMapper.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.FidInformation;
import com.veldenix.TGVVeldenix.backend.model.Passenger;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RFidInformation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPassenger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PassengerJsonMapper implements JsonMapper<Passenger, RPassenger> {

  private final JsonMapper<FidInformation, RFidInformation> fidInformationJsonMapper = new FidInformationJsonMapper();
  /**
   * SimpleDateFormat keeps mutable parsing state, so one instance must not parse from several
   * threads at once.
   */
  private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
      Locale.getDefault());

  @Override
  public Passenger map(RPassenger from) {
    if (from == null) {
      return null;
    }

    Passenger to = new Passenger();

    to.setId(from.id);
    if (from.birthDate != null) {
      try {
        // "1990-05-17" gives midnight of that day in the default time zone. Trailing text after a
        // valid date is ignored, and text that fails to parse leaves birthDate null.
        Date birthDate = simpleDateFormat.parse(from.birthDate);
        to.setBirthDate(birthDate);
      } catch (ParseException e) {
        to.setBirthDate(null);
      }
    }
    to.setEmailAddress(from.emailAddress);
    to.setFirstName(from.firstname);
    to.setLastName(from.lastname);
    // The source field mobilePhoneNumber fills the model's phoneNumber.
    to.setPhoneNumber(from.mobilePhoneNumber);
    if (from.fidInformation != null) {
      List<FidInformation> fidInformations = new ArrayList<>();
      fidInformations.add(fidInformationJsonMapper.map(from.fidInformation));
      to.setFidInformations(fidInformations);
    }
    return to;
  }
}
